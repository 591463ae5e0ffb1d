/*
 * Supplies one MyCuttingTabGeneralFragment page per entry in nameList and builds the matching
 * custom tab views. getItem creates a new fragment whenever the pager asks for one, passing the
 * position and the tab name. Because of BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible
 * page is resumed.
 */
package com.in.groupbaz.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.in.groupbaz.R;
import com.in.groupbaz.fragments.MyCuttingTabGeneralFragment;

import java.util.ArrayList;

public class MyCuttingViewPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;
    private ArrayList<String> nameList = new ArrayList<>();

    public MyCuttingViewPagerAdapter(FragmentManager fm, Context context, ArrayList<String> nameList) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        this.context = context;
        this.nameList = nameList;
    }

    @Override
    public Fragment getItem(int position) {
        return MyCuttingTabGeneralFragment.newInstance(position,nameList.get(position),context);
    }

    @Override
    public int getCount() {
        return nameList.size();
    }

    public View getTabView(int position) {
        @SuppressLint("InflateParams") View v = LayoutInflater.from(context).inflate(R.layout.my_cutting_tab_item, null);

        TextView name_tv = v.findViewById(R.id.name_tv);
        name_tv.setText(nameList.get(position));

        // Only position 0 is drawn in black, and every other tab uses textColor, so the tabs start
        // with the first one highlighted.
        if (position==0) {
            name_tv.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            name_tv.setTextColor(context.getResources().getColor(R.color.textColor));
        }
        return v;
    }
}
