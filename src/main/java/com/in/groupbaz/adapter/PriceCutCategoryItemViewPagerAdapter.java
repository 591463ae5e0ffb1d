/*
 * Supplies one PriceCutCategoryTabGeneralFragment page per HomePageGroupEntity, and builds a
 * matching tab view that shows the group's icon. getItem passes the page position and the group's
 * id, as a string, to the fragment factory along with the context. getTabView inflates
 * price_cut_custom_tab and loads pcIconImg into it only when that value is non-empty. The page
 * count follows the size of the list held by reference.
 */
package com.in.groupbaz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bumptech.glide.Glide;
import com.in.groupbaz.R;
import com.in.groupbaz.entity.HomePageGroupEntity;
import com.in.groupbaz.fragments.PriceCutCategoryTabGeneralFragment;

import java.util.List;

public class PriceCutCategoryItemViewPagerAdapter extends FragmentStatePagerAdapter {

    Context context;
    List<HomePageGroupEntity> homePageGroupEntities;
    public PriceCutCategoryItemViewPagerAdapter(FragmentManager fm, Context context, List<HomePageGroupEntity> homePageGroupEntities) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page in the RESUMED state;
        // off-screen pages stay at most STARTED.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.homePageGroupEntities = homePageGroupEntities;
    }

    @Override
    public Fragment getItem(int position) {
        return PriceCutCategoryTabGeneralFragment.newInstance(position, String.valueOf(homePageGroupEntities.get(position).getGroupId()), context);
    }

    @Override
    public int getCount() {
        return homePageGroupEntities.size();
    }

    public View getTabView(int position) {
        // Inflated with no parent, so the layout params on the layout's root view are not applied
        // at this point.
        View v = LayoutInflater.from(context).inflate(R.layout.price_cut_custom_tab, null);
        ImageView iconImageView = v.findViewById(R.id.custom_tab_imageView);
        // A null or empty icon URL skips the load and leaves the image view as the layout defines
        // it.
        if (homePageGroupEntities.get(position).getPcIconImg()!=null && !homePageGroupEntities.get(position).getPcIconImg().equalsIgnoreCase("")){
            Glide.with(context).load(homePageGroupEntities.get(position).getPcIconImg()).into(iconImageView);
        }
        return v;
    }

    // Forces the pager to recreate all pages when the data set changes
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
