/*
 * Feeds a ViewPager with one image page per URL. Each page loads its image with Glide and handles
 * taps in one of two ways, chosen by the action type. The value "zoom" opens the zoom screen with
 * the whole URL list and the tapped index. Any other value forwards the matching home-page group's
 * link, name and id to the home fragment. Pages are built on demand, and each is removed from the
 * pager when the pager discards it.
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
import com.in.groupbaz.entity.HomePageGroupEntity;
import com.in.groupbaz.fragments.HomeFragment;
import com.in.groupbaz.utils.ProportionalImageView;
import com.in.groupbaz.view.ProdImageZoomActivity;

import java.util.ArrayList;
import java.util.List;

public class SlidingImageAdapter extends PagerAdapter {
    private ArrayList<String> imagesList;
    private Context context;
    private String actionType;
    /**
     * Read only on the non-zoom tap path, indexed by page position, so outside zoom mode it needs
     * an entry for every image, and the fragment must be non-null.
     */
    private List<HomePageGroupEntity> homePageGroupEntity;
    private HomeFragment homeFragment;


    public SlidingImageAdapter(ArrayList<String> imagesList, Context context, String actionType, List<HomePageGroupEntity> homePageGroupEntity, HomeFragment homeFragment) {
        this.imagesList = imagesList;
        this.homeFragment = homeFragment;
        this.context = context;
        this.actionType = actionType;
        this.homePageGroupEntity = homePageGroupEntity;

    }

    @Override
    public int getCount() {
        return imagesList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, final int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.slidingimages_layout, viewGroup, false);
        final ProportionalImageView proportionalImageView = view.findViewById(R.id.prodImage);
        // The page goes in at child index 0; the pager tracks pages through the returned view
        // object rather than through child order.
        viewGroup.addView(view, 0);
        //Clicking on image
        proportionalImageView.setOnClickListener(view1 -> {
            // The comparison ignores case, and a null action type falls through to the banner
            // path.
            if (actionType!=null && actionType.equalsIgnoreCase("zoom")){
                Intent intent=new Intent(context, ProdImageZoomActivity.class);
                intent.putStringArrayListExtra("imageUrlList",imagesList);
                intent.putExtra("clickPos",position);
                context.startActivity(intent);
            }else {
                homeFragment.bannerClick(homePageGroupEntity.get(position).getLinkInfo(),homePageGroupEntity.get(position).getGroupName(),homePageGroupEntity.get(position).getGroupId());
            }

        });
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    Glide.with(context).load(imagesList.get(position)).into(proportionalImageView);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

        // The returned view also serves as the page key: isViewFromObject matches it by equality,
        // and destroyItem removes it.
        return view;
    }

    public void setHeight(int height){
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }


}
