/*
 * Serves a fixed list of fragments to a ViewPager, with optional tab titles. The first constructor
 * leaves titles null, so every page title comes back empty. getItemPosition keeps the default from
 * FragmentPagerAdapter.
 */
package com.rs.xmc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MainFragmentPagerAdapter extends FragmentPagerAdapter {


    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;

    public MainFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }
    public MainFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns an empty title when titles is null or has no entry for the page. For example,
        // with 2 titles and 3 fragments, page 2 gets "".
        if(titles != null && titles.size() > position)
            return titles.get(position);
        else
            return "";
    }
}
