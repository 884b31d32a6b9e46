/*
 * Process-wide singleton that holds the browser's window fragments in one container, plus a title
 * list kept at the same length and indices. init must run first, because it supplies the fragment
 * manager and container id that adding and removing use. A newly added fragment becomes current.
 * Removing one adjusts currentIndex and shows whichever fragment is then current.
 */
package com.alviro.moviesbrowser.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

public class FragmentTabManager {

    private int containerId;
    private FragmentManager fragmentManager;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private volatile static FragmentTabManager instance;
    private int currentIndex;
    private ArrayList<String> titles = new ArrayList<>();

    private FragmentTabManager() {

    }

    /**
     * Uses double-checked locking on the class together with the volatile field, so only one
     * instance is created across threads.
     */
    public static FragmentTabManager getInstance() {
        if (instance == null) {
            synchronized (FragmentTabManager.class) {
                if (instance == null) {
                    instance = new FragmentTabManager();
                }
            }
        }
        return instance;
    }

    public void init(FragmentManager fragmentManager, int containerId, Fragment fragment) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        addFragment(fragment);
    }

    /**
     * 显示指定的Fragment，并隐藏其他的Fragment
     * @param index 要显示的Fragment下标
     */
    public void showFragment(int index){
        for (int i = 0; i < fragments.size(); i++) {
            FragmentTransaction ft = this.fragmentManager.beginTransaction();
            Fragment f = fragments.get(i);
            if (i == index){
                ft.show(f);
            }else{
                ft.hide(f);
            }
            ft.commit();
        }
        currentIndex = index;
    }

    public int getCurrentIndex(){
        return currentIndex;
    }

    /**
     * Returns the live fragment list, while getTitles hands out a copy.
     */
    public ArrayList<Fragment> getFragments(){
        return fragments;
    }

    public ArrayList<String> getTitles(){
        return new ArrayList<>(titles);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
        titles.add("");
        FragmentManager fragmentManager = this.fragmentManager;
        // Unlike showFragment, the new fragment is added without hiding the others; only
        // currentIndex moves to it.
        fragmentManager.beginTransaction().add(containerId, fragment).commit();
        currentIndex = fragments.size() - 1; //当前显示为最新添加的窗口
    }

    public void removeFragment(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction().remove(fragments.get(index));
        fragments.remove(index);
        titles.remove(index);
        // The current window keeps its place; when it was the one removed, its neighbour is shown.
        if (index < currentIndex || currentIndex == fragments.size()) {
            currentIndex--;
        }
        // The show is committed in the same transaction as the remove, and commitAllowingStateLoss
        // lets it go through even after the activity has saved its state.
        transaction.show(fragments.get(currentIndex)).commitAllowingStateLoss();
    }

    public Fragment getCurrentFragment() {
        return fragments.get(currentIndex);
    }

    /**
     * Only the in-memory lists are emptied; the fragment manager and currentIndex are left as they
     * are.
     */
    public void clear(){
        fragments.clear();
        titles.clear();
    }

    public void setTitle(String title){
        // The title is stored at the current window's index.
        titles.set(getCurrentIndex(),title);
    }
}
