/*
 * Supplies one CategoryTabGeneralFragment per HomePageGroupEntity to a ViewPager and builds the
 * custom tab view for each group. Page i takes group i and the i-th entry of both banner lists, so
 * the three lists must share the same order, and each banner list must be at least as long as the
 * group list. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment is
 * resumed; the others stay started.
 */
package com.in.groupbaz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bumptech.glide.Glide;
import com.in.groupbaz.R;
import com.in.groupbaz.entity.HomePageGroupEntity;
import com.in.groupbaz.entity.InnerBannerEntity;
import com.in.groupbaz.fragments.CategoryTabGeneralFragment;

import java.util.ArrayList;
import java.util.List;

public class CategoryItemViewPagerAdapter extends FragmentStatePagerAdapter {
    ArrayList<HomePageGroupEntity> groupListEntity;
    Context context;
    private List<List<InnerBannerEntity>> runningBannerEntity;
    private List<List<InnerBannerEntity>> innerBannerEntity2;

    public CategoryItemViewPagerAdapter(FragmentManager fm, ArrayList<HomePageGroupEntity> groupListEntity, Context context, List<List<InnerBannerEntity>> runningBannerEntity, List<List<InnerBannerEntity>> innerBannerEntity2) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.groupListEntity = groupListEntity;
        this.context = context;
        this.runningBannerEntity = runningBannerEntity;
        this.innerBannerEntity2 = innerBannerEntity2;
    }

    @Override
    public Fragment getItem(int position) {

        // A new fragment is built on each call; the group id is passed as a string, and the banner
        // lists are taken by the same position.
        return CategoryTabGeneralFragment.newInstance(position, String.valueOf(groupListEntity.get(position).getGroupId()), context, runningBannerEntity.get(position), innerBannerEntity2.get(position));
    }

    @Override
    public int getCount() {
        // The page count follows the group list only; a shorter banner list makes getItem throw
        // for the later positions.
        return groupListEntity.size();
    }


    /**
     * The tab is inflated without a parent because the caller attaches it; text is set only when
     * the name is non-null, and the icon is loaded only when its URL is non-empty.
     */
    public View getTabView(int position) {
        // Given you have a custom layout in `res/layout/custom_tab.xml` with a TextView and ImageView
        View v = LayoutInflater.from(context).inflate(R.layout.custom_tab, null);
        TextView tv = v.findViewById(R.id.custom_tab_textView_count);
        if (groupListEntity.get(position).getGroupName() != null) {
            tv.setText(groupListEntity.get(position).getGroupName());
        }
        ImageView img = v.findViewById(R.id.custom_tab_imageView);
        if (groupListEntity.get(position).getIconImg() != null && !groupListEntity.get(position).getIconImg().equalsIgnoreCase("")) {
            Glide.with(context).load(groupListEntity.get(position).getIconImg()).into(img);
        }

        // Only "Y" in any case shows the name; null or any other value hides it. The icon below
        // follows the same rule.
        if (groupListEntity.get(position).getShowName() != null && groupListEntity.get(position).getShowName().equalsIgnoreCase("Y")) {
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }

        if (groupListEntity.get(position).getShowIcon() != null && groupListEntity.get(position).getShowIcon().equalsIgnoreCase("Y")) {
            img.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.GONE);
        }
        if (groupListEntity.get(position).getShowIcon() != null && groupListEntity.get(position).getShowIcon().equalsIgnoreCase("Y") && groupListEntity.get(position).getShowName() != null && groupListEntity.get(position).getShowName().equalsIgnoreCase("Y")){
            img.setVisibility(View.VISIBLE);
            tv.setVisibility(View.VISIBLE);
        }
        return v;
    }

}
