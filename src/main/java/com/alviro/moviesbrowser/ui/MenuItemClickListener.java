/*
 * Handles navigation menu item ids for MainActivity. Each id in the switch opens a screen through
 * Navigator, acts on the current fragment, or exits the app; ids not listed fall to default and do
 * nothing.
 */
package com.alviro.moviesbrowser.ui;

import com.alviro.moviesbrowser.util.PreferenceHelper;
import com.norvitra.library.base.BaseVPAdapter;
import com.norvitra.library.base.AppManager;

/**
 * Des: 导航栏菜单的点击事件
 */
class MenuItemClickListener implements BaseVPAdapter.OnItemClickListener {

    final MainActivity activity;

    MenuItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int id) {
        switch (id) {
            // These two ids share one branch: a user that PreferenceHelper reports as logged in
            // goes to the user info screen, and anyone else goes to login. The break inside the if
            // keeps the login call from also running.
            case 2131230900:
            case 2131231260:
                if (PreferenceHelper.getInstance().isLogin()) {
                    Navigator.getInstance().startUserInfoActivity(activity.context);
                    break;
                }
                Navigator.getInstance().startLoginActivity(activity.context);
                break;
            case 2131230970:
                activity.getCurrentFragment().resetCurrentPage();
                break;
            case 2131230972:
                AppManager.getInstance().exitApp();
                break;
            case 2131230973:
                // The two record ids differ only in the second argument, 1 here and 0 below.
                Navigator.getInstance().startRecordActivity(activity.context, 1);
                break;
            case 2131230975:
                Navigator.getInstance().startRecordActivity(activity.context, 0);
                break;
            case 2131230976:
                activity.getCurrentFragment().refreshPage();
                break;
            case 2131230977:
                Navigator.getInstance().startSettingActivity(activity.context);
                break;
            case 2131231254:
                Navigator.getInstance().startLoginActivity(activity.context);
                break;
            default:
                break;
        }
    }

}
