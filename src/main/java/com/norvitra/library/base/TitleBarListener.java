/*
 * Title-bar callback for BaseActivity that finishes the activity when the action value is 2 and
 * ignores every other action.
 */
package com.norvitra.library.base;

import android.view.View;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

class TitleBarListener implements CommonTitleBar.b_2 {
    final BaseActivity activity;

    TitleBarListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View v, int action, String extra) {
        if (action == 2) {
            this.activity.finish();
        }
    }
}
