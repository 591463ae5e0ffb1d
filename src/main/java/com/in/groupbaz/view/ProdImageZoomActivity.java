/*
 * Shows a full-screen, swipeable gallery of images whose URLs arrive in the launching Intent.
 * onCreate sets the window flags, binds the views, reads the "imageUrlList" and "clickPos" extras
 * into fields, and then calls initUI. initUI attaches SamplePagerAdapter, jumps to the tapped
 * image and keeps an "n/total" label in step with swipes. The adapter is a static nested class
 * that reads the static imageUrlList, so that list must be set before the adapter is attached.
 * Each page is a PhotoView that Glide fills, with a placeholder shown until the image arrives.
 */
package com.in.groupbaz.view;

import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.in.groupbaz.R;
import com.in.groupbaz.photoview.SwipeBackLayout;
import com.in.groupbaz.photoview.view.PhotoView;

import java.util.ArrayList;

public class ProdImageZoomActivity extends BaseActivity {

    /**
     * Static so that the static SamplePagerAdapter can reach it; every onCreate replaces it with
     * the new Intent's list.
     */
    static ArrayList<String> imageUrlList;
    /**
     * Zero-based index of the image to open first, read from the "clickPos" extra with a default
     * of 0.
     */
    int clickPos = 0;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tvPageNum)
    TextView tvPageNum;
    @BindView(R.id.swipeBackLayout)
    SwipeBackLayout swipeBackLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_prod_image_zoom;
    }

    /**
     * The Intent must carry a non-null "imageUrlList" extra, because initUI and the adapter both
     * call size() on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //hide the status bar
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //keeps the screen on while the user is in this activity
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        // Binding has to come before initUI, which uses mViewPager and tvPageNum.
        ButterKnife.bind(this);
        if (getIntent() != null) {
            imageUrlList = getIntent().getStringArrayListExtra("imageUrlList");
            clickPos = getIntent().getIntExtra("clickPos", 0);
            initUI();
        }
    }

    /**
     * Setting the offscreen limit to the list size keeps every page alive, so destroyItem is not
     * reached while swiping and each PhotoView keeps its loaded image.
     */
    public void initUI() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mViewPager.getLayoutParams();
        layoutParams.addRule(RelativeLayout.BELOW, R.id.close_btn);
        mViewPager.setAdapter(new SamplePagerAdapter());
        mViewPager.setOffscreenPageLimit(imageUrlList.size());
        // Converts the zero-based index to a one-based label; with clickPos 2 and 5 URLs it reads
        // "3/5".
        tvPageNum.setText(String.valueOf((clickPos + 1)) + "/" + imageUrlList.size());
        // This needs the adapter already attached, because before that the pager has no pages to
        // move to.
        mViewPager.setCurrentItem(clickPos);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The listener is added after setCurrentItem, so the first label is written by
                // hand above and this only covers later page changes.
                tvPageNum.setText(String.valueOf((position + 1)) + "/" + imageUrlList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @OnClick(R.id.close_btn)
    public void closeActivity() {
        finish();
    }

    /**
     * Provides one page per entry in imageUrlList, in list order.
     */
    public static class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageUrlList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key is its own view, because instantiateItem returns the PhotoView
            // itself.
            return view == object;
        }

        /**
         * Builds a fresh PhotoView, starts an asynchronous Glide load into it with no_image as the
         * placeholder, adds it to the pager at full size, and returns it as the page key.
         */
        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            new SurfaceView(container.getContext());
            DrawableImageViewTarget viewTarget = new DrawableImageViewTarget(photoView);
            Glide.with(container.getContext())
                    .load(imageUrlList.get(position))
                    .apply(new RequestOptions().placeholder(R.drawable.no_image))
                    .into(viewTarget);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the PhotoView returned by instantiateItem, so removing it takes that page
            // out of the pager.
            container.removeView((View) object);
        }
    }
}
