/*
 * Lists browsing history from HistoryManager with a HistoryAdapter in a vertical list and offers a
 * confirm dialog that deletes it. It uses the same fragment_history layout as the collection list
 * and differs only in its data source and dialog text.
 */
package com.alviro.moviesbrowser.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.alviro.moviesbrowser.R;
import com.alviro.moviesbrowser.adapter.HistoryAdapter;
import com.alviro.moviesbrowser.dialog.ConfirmDialog;
import com.alviro.moviesbrowser.model.HistoryManager;
import com.alviro.moviesbrowser.model.bean.HistoryBean;
import com.norvitra.library.base.BaseFragment;
import com.norvitra.library.utils.ListUtil;

import java.util.List;

/**
 * 标签 历史-历史记录
 */
public class HistoryFragment extends BaseFragment {

    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;

    private HistoryAdapter adapter;


    public static HistoryFragment newInstance() {
        return new HistoryFragment();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        List<HistoryBean> historyBeenList = HistoryManager.getHistory();
        // Even when empty, the adapter is still created with the list, so the empty layout and the
        // recycler are both set up.
        if (ListUtil.isListEmpty(historyBeenList)) {
            // 显示空布局
            statusLayout.showEmpty();
        }
        mRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new HistoryAdapter(context, historyBeenList);
        mRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new HistoryItemClickListener(this));
    }

    public void showClearDialog() {
        // Confirming clears HistoryManager's data before nulling the adapter's data and showing
        // the empty layout, so storage and screen agree.
        new ConfirmDialog(context, getString(R.string.clear_history)).setCallBack(v -> {
            HistoryManager.clear();
            adapter.setData((List) null);
            statusLayout.showEmpty();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history;
    }

    @Override
    public void initData() {

    }

    /**
     * Overridden empty, so nothing is shown for the loading state in this fragment.
     */
    @Override
    protected void showLoadingStatus() {

    }

}
