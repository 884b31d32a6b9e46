/*
 * Shows a two-page screen, collections first and history second, in a ViewPager tied to a
 * SlidingTabLayout taken from the title bar's custom center view. The Intent extra "tab" picks the
 * opening page and defaults to 0. The title bar's left button finishes the activity, and the right
 * one asks the fragment now on screen to show its clear dialog.
 */
package com.alviro.moviesbrowser.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.flyco.tablayout.SlidingTabLayout;
import com.alviro.moviesbrowser.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.norvitra.library.base.BaseActivity;
import com.norvitra.library.base.BaseFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecordActivity extends BaseActivity {
    @Bind(R.id.titlebar) CommonTitleBar mTitlebar;
    @Bind(R.id.viewpager) ViewPager mViewpager;

    private SlidingTabLayout tabLayout;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    private void refreshCurrentFragment() {
        // Indexes by the pager's current position, so fragments must keep the order they were
        // added in: position 0 is the CollectionFragment, 1 the HistoryFragment.
        Fragment currentFragment = fragments.get(mViewpager.getCurrentItem());
        if (currentFragment instanceof HistoryFragment) {
            ((HistoryFragment) currentFragment).showClearDialog();
        }
        if (currentFragment instanceof CollectionFragment) {
            ((CollectionFragment) currentFragment).showClearDialog();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_record;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        int tab = getIntent().getIntExtra("tab", 0);
        mTitlebar.getLeftImageButton().setOnClickListener(v -> finish());
        mTitlebar.getRightImageButton().setOnClickListener(v -> refreshCurrentFragment());
        // The tab strip is inside the title bar's custom center view, so it is looked up there.
        tabLayout = mTitlebar.getCenterCustomView().findViewById(R.id.stlMenuTab);
        CollectionFragment collectionFragment = CollectionFragment.newInstance();
        fragments.add(collectionFragment);
        HistoryFragment historyFragment = HistoryFragment.newInstance();
        fragments.add(historyFragment);

        // Titles must line up with fragments by index, because the adapter pairs them by position.
        titles.add(getString(R.string.collection));
        titles.add(getString(R.string.history));

        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        mViewpager.setAdapter(adapter);
        //设置要与SlidingTabLayout绑定的viewpager
        tabLayout.setViewPager(mViewpager);
        // Runs after the adapter is set, so the pager already has both pages; e.g. tab 1 opens on
        // history.
        mViewpager.setCurrentItem(tab);
    }

    @Override
    public void initData() {

    }
}
