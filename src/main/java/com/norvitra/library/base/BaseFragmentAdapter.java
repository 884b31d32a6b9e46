/*
 * Pager adapter over a replaceable list of fragments with optional titles; setFragments serves
 * both the constructor and later page swaps.
 */
package com.norvitra.library.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import com.norvitra.library.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentAdapter extends FragmentPagerAdapter {
    List<Fragment> fragments = new ArrayList<>();
    private List<String> titles;

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.titles = titles;
        setFragments(fm, fragments, titles);
    }

    public void setFragments(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        this.titles = titles;
        if (this.fragments != null) {
            //在viewpager中清除存在的Fragment
            FragmentTransaction fragTransaction = fm.beginTransaction();
            for (Fragment f : this.fragments) {
                fragTransaction.remove(f);
            }
            // commitAllowingStateLoss lets the swap go ahead even after state is saved, and
            // executePendingTransactions completes the removal before the new list is announced,
            // so no old fragment is still attached when the pager asks for pages.
            fragTransaction.commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        // The caller's list is stored rather than copied, so later changes to it show through
        // getCount and getItem.
        List<Fragment> newData = fragments;
        this.fragments = newData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    /**
     * Every page is asked for again after setFragments, since the old fragments are gone.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or empty title list gives an empty title for every page.
        return !ListUtil.isListEmpty(titles) ? titles.get(position) : "";
    }
}
