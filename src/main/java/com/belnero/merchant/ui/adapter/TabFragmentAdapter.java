/*
 * Pages a fixed list of fragments in a ViewPager and titles each tab with the name of the
 * CouponsTypeBean at the same index. The page count comes from titles, so fragments must hold at
 * least as many entries as titles.
 */
package com.belnero.merchant.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belnero.merchant.model.CouponsTypeBean;

import java.util.List;

public class TabFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments; 
    private List<CouponsTypeBean> titles;
    private Context context;

    public TabFragmentAdapter(List<Fragment> fragments, List<CouponsTypeBean> titles, FragmentManager fm, Context context) {
        super(fm);
        this.context=context;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter builds each fragment's tag from this id, so keying it on the
        // fragment instance rather than the index lets a different fragment at the same position
        // be added instead of the old one being reused.
        return fragments.get(position).hashCode();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).getName();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone makes the ViewPager drop and rebuild its pages on each
        // notifyDataSetChanged.
        return POSITION_NONE;
    }
}
