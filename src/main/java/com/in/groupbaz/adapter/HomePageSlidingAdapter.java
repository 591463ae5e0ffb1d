/*
 * Supplies a ViewPager with one image page per URL in imagesList, loading each image with Glide.
 * Taps behave in one of two modes set by actionType. "zoom" opens ProdImageZoomActivity with the
 * full URL list and the tapped index. Any other value, or null, passes the matching
 * InnerBannerEntity to the fragment's bannerClick with the tag "Sliding" and group id 0. Pages are
 * added to the container in instantiateItem and removed in destroyItem, and the returned view
 * itself is the key that ViewPager uses to match them.
 */
package com.in.groupbaz.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.in.groupbaz.R;
import com.in.groupbaz.entity.InnerBannerEntity;
import com.in.groupbaz.fragments.CategoryTabGeneralFragment;
import com.in.groupbaz.utils.ProportionalImageView;
import com.in.groupbaz.view.ProdImageZoomActivity;

import java.util.ArrayList;
import java.util.List;

public class HomePageSlidingAdapter extends PagerAdapter {

    /**
     * Image URLs, one per page; the whole list is also sent to the zoom screen.
     */
    private ArrayList<String> imagesList;
    private Context context;
    /**
     * Used only outside zoom mode, so this and innerBannerEntity may be null when actionType is
     * "zoom".
     */
    private CategoryTabGeneralFragment categoryTabGeneralFragment;
    private List<InnerBannerEntity> innerBannerEntity;
    private String actionType;

    public HomePageSlidingAdapter(ArrayList<String> imagesList, Context context, String actionType, List<InnerBannerEntity> innerBannerEntity, CategoryTabGeneralFragment categoryTabGeneralFragment) {
        this.imagesList = imagesList;
        this.categoryTabGeneralFragment = categoryTabGeneralFragment;
        this.context = context;
        this.actionType = actionType;
        this.innerBannerEntity = innerBannerEntity;
    }

    @Override
    public int getCount() {
        // The page count comes only from imagesList. In banner mode, innerBannerEntity must hold
        // at least as many entries, because it is indexed by the same position.
        return imagesList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page is keyed by its own view, so matching compares the view with the key.
        return view.equals(o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.slidingimages_layout, container, false);
        ProportionalImageView imageView = itemView.findViewById(R.id.prodImage);

        // The page has to be added to the container here, because ViewPager does not add it
        // itself.
        container.addView(itemView, 0);

        imageView.setOnClickListener(view -> {
            // Null, or any value other than "zoom" in any letter case, falls through to the banner
            // branch.
            if (actionType != null && actionType.equalsIgnoreCase("zoom")) {
                Intent intent = new Intent(context, ProdImageZoomActivity.class);
                intent.putStringArrayListExtra("imageUrlList", imagesList);
                // The index of the tapped page.
                intent.putExtra("clickPos", position);
                context.startActivity(intent);
            } else {
                // Indexes innerBannerEntity by the page position and passes group id 0 for every
                // sliding banner.
                categoryTabGeneralFragment.bannerClick(innerBannerEntity.get(position).getLinkInfo(), innerBannerEntity.get(position).getGroupName(), "Sliding", 0);
            }
        });

        ((Activity) this.context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A load failure thrown here is only printed, and the page stays without an
                    // image.
                    Glide.with(context).load(imagesList.get(position)).into(imageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return itemView;
    }

    public void setHeight(int height) {
        ((Activity) this.context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Removes the page view that instantiateItem returned; the cast requires the container to be a
     * ViewPager.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }
}
