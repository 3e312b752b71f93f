/*
 * Feeds a pager from a fragment list that setList replaces by reference, with one page per entry
 * in list order.
 */
package com.belnero.merchant.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the home screen's tabs, one fragment each.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> list = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setList(List<Fragment> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        // A null list passed to setList yields zero pages here, while getItem still reads the list
        // directly.
        return list == null ? 0 : list.size();
    }
}
