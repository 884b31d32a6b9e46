/*
 * Shows a titled screen whose text comes from a format string filled with the app's contact email.
 */
package com.alviro.moviesbrowser.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.alviro.moviesbrowser.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.norvitra.library.base.BaseActivity;

public class ContactDeveloperActivity extends BaseActivity {

    @Bind(R.id.titlebar)
    CommonTitleBar mTitleBar;
    @Bind(R.id.content)
    TextView content;

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitleBar(mTitleBar, getString(R.string.contact_developer));
        String email = getResources().getString(R.string.app_email);
        String format = getResources().getString(R.string.contact_developer_content);
        // The same address is passed three times so the format can place it in up to three spots;
        // String.format ignores any argument the format does not use.
        content.setText(String.format(format, email, email, email));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_developer;
    }

    @Override
    public void initData() {

    }
}
