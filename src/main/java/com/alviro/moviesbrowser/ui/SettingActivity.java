/*
 * Settings screen: it shows the saved default search engine, lets the user pick another from a
 * dialog, opens the contact screen, and opens the privacy and terms pages in
 * ProblemWebviewActivity. A pick flows from the dialog's index to a name from
 * SearchEngine.getValues, then to an id saved through SearchEngineManager, and finally to the
 * label.
 */
package com.alviro.moviesbrowser.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alviro.moviesbrowser.R;
import com.alviro.moviesbrowser.model.SearchEngine;
import com.alviro.moviesbrowser.model.SearchEngineManager;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.norvitra.library.base.BaseActivity;
import com.norvitra.library.view.SelectorDialog;

public class SettingActivity extends BaseActivity {

    @Bind(R.id.titlebar) CommonTitleBar mTitlebar;
    @Bind(R.id.tv_default) TextView mTvDefault;
    @Bind(R.id.tv_yinsishengming) TextView tv_yinsishengming;
    @Bind(R.id.tv_yonghuxieyi) TextView tv_yonghuxieyi;

    private SelectorDialog engineDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    private void showEngineDialog() {
        // A new dialog is built on each tap. The listener reads the list again and takes the name
        // at the chosen index, so both reads must return the same order.
        engineDialog = new SelectorDialog(context, SearchEngine.getValues());
        engineDialog.setOnItemSelectorListener(i -> {
            String engine = SearchEngine.getValues().get(i);
            // The id, not the display name, is saved; initView maps a saved id back to its name
            // with SearchEngine.getEngine.
            SearchEngineManager.saveEngine(SearchEngine.getEngineId(engine));
            setDefaultEngineName(engine);
        });
        engineDialog.show();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitleBar(mTitlebar, getString(R.string.setting));
        // Reads the saved id and shows its engine's name, so the label matches the last pick when
        // the screen opens.
        String engine = SearchEngine.getEngine(SearchEngineManager.getEngine()).getName();
        setDefaultEngineName(engine);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.ll_engine, R.id.tv_developer, R.id.tv_yinsishengming, R.id.tv_yonghuxieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_engine:
                showEngineDialog();
                break;
            case R.id.tv_developer:
                Navigator.getInstance().startContactDeveloperActivity(this);
                break;
            case R.id.tv_yinsishengming:
                // "URL" and "Title" are the extra keys ProblemWebviewActivity reads to load the
                // page and set its title.
                Intent intent = new Intent(this, ProblemWebviewActivity.class);
                intent.putExtra("URL", "http://privacy.appsite.example/");
                intent.putExtra("Title", "隐私声明");
                startActivity(intent);
                break;
            case R.id.tv_yonghuxieyi:
                Intent intent1 = new Intent(this, ProblemWebviewActivity.class);
                intent1.putExtra("URL", "http://terms.appsite.example/");
                intent1.putExtra("Title", "用户协议");
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    private void setDefaultEngineName(String engine) {
        mTvDefault.setText(engine);
    }
}
