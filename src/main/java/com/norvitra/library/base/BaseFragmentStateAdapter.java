/*
 * Pager adapter that reads its pages and titles from fields filled by subclass or package code;
 * fragments has no default, so it must be set before the pager calls getCount or getItem.
 */
package com.norvitra.library.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norvitra.library.utils.ListUtil;

import java.util.List;

public class BaseFragmentStateAdapter extends FragmentStatePagerAdapter {
    List<Fragment> fragments;
    private List<String> titles;

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing or empty title list gives an empty string.
        return !ListUtil.isListEmpty(titles) ? titles.get(position) : "";
    }

    protected BaseFragmentStateAdapter(FragmentManager fm) {
        super(fm);
    }
}
