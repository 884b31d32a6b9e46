/*
 * Shows the open windows, taken from FragmentTabManager's titles, in a two-column grid, with the
 * current tab passed to the adapter from the "selectTab" extra. Picking a window keeps the tapped
 * image, sets itemChosen and finishes with the exit transition. The add button posts "addWindow"
 * and finishes at once. The enter transition is postponed in initData and handed to a pre-draw
 * listener and a shared-element callback, both given this activity.
 */
package com.alviro.moviesbrowser.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alviro.moviesbrowser.R;
import com.alviro.moviesbrowser.adapter.ChangeWindowAdapter;
import com.alviro.moviesbrowser.adapter.FragmentTabManager;
import com.norvitra.library.base.BaseActivity;
import com.norvitra.library.base.BaseRvAdapter;
import com.norvitra.library.rx.RxBus;
import com.norvitra.library.utils.StatusBarUtil;

import java.util.ArrayList;

public class ChangeWindowActivity extends BaseActivity {

    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;

    private ChangeWindowAdapter adapter;

    /**
     * Package-private, so the same-package listener and callback objects that hold this activity
     * can reach them.
     */
    boolean itemChosen;
    ImageView selectedImage;

    private int selectedTab;

    @Override
    public void initData() {
        StatusBarUtil.setDarkStatusBar(this);
        // 推迟进入过渡，等列表绘制前再继续
        postponeEnterTransition();
        mRecyclerview.getViewTreeObserver().addOnPreDrawListener(new ChangeWindowPreDrawListener(this));
        setEnterSharedElementCallback(new ChangeWindowSharedElementCallback(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_window;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Falls back to tab 0 when the extra is missing; Navigator writes it under this same key.
        selectedTab = getIntent().getIntExtra("selectTab", 0);
        ArrayList<String> windows = FragmentTabManager.getInstance().getTitles();
        mRecyclerview.setLayoutManager(new GridLayoutManager(context, 2));
        adapter = new ChangeWindowAdapter(context, windows, selectedTab);
        mRecyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener<ImageView>() {
            @Override
            public void onItemClick(ImageView view, int adapterPosition) {
                selectedImage = view;
                onItemChosen(adapterPosition);
            }
        });
    }

    @OnClick(R.id.add)
    public void onViewClicked(View view) {
        // Only the add button is handled; the new window itself is created by whoever receives the
        // "addWindow" event.
        if (view.getId() == R.id.add) {
            RxBus.getInstance().post("addWindow", true);
            finish();
        }
    }

    /**
     * index is not stored here: the adapter's ChangeWindowClickListener has already posted it as
     * "changeWindow". Only the flag is set before the exit transition runs.
     */
    public void onItemChosen(int index) {
        this.itemChosen = true;
        finishAfterTransition();
    }
}
