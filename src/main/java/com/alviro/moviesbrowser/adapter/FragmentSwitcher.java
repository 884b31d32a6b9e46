/*
 * Keeps a list of fragments in one container and shows only one at a time, hiding the others. Each
 * new fragment is attached hidden and then becomes the visible one. currentIndex records which
 * fragment was last shown.
 */
package com.alviro.moviesbrowser.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

public class FragmentSwitcher {

    private int containerId;
    private FragmentManager fragmentManager;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private int currentIndex;

    public FragmentSwitcher(FragmentManager fragmentManager, int containerId,Fragment fragment) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        addFragment(fragment);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
        FragmentManager fragmentManager = this.fragmentManager;
        // The fragment is attached hidden first; showFragment then reveals only the newest one, at
        // the last index.
        fragmentManager.beginTransaction().add(containerId, fragment).hide(fragment).commit();
        showFragment(fragments.size() - 1);
    }

    public Fragment getCurrentFragment() {
        return fragments.get(currentIndex);
    }

    public int getCount() {
        return fragments.size();
    }

    /**
     * 显示第一个碎片
     */
    public void showFirst() {
        // With no fragments there is nothing to show, so the call returns without touching
        // currentIndex.
        if (fragments.size() == 0) {
            return;
        }
        showFragment(0);
    }

    public void showSecond() {
        showFragment(1);
    }

    private void showFragment(int index) {
        // Opens and commits one transaction per fragment: the fragment at index is shown and every
        // other fragment is hidden.
        for (int i = 0; i < fragments.size(); i++) {
            FragmentTransaction fragmentTransaction = this.fragmentManager.beginTransaction();
            Fragment fragment = fragments.get(i);
            if (i == index) {
                fragmentTransaction.show(fragment);
            } else {
                fragmentTransaction.hide(fragment);
            }
            fragmentTransaction.commit();
        }
        currentIndex = index;
    }


}
