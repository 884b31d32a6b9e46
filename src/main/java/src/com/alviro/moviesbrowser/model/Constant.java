/*
 * Holds shared constants: a URL-matching pattern, ad slot ids, the permissions the app requests
 * and two cache directory paths under k.b().
 */
package com.alviro.moviesbrowser.model;

import android.Manifest;

import com.blankj.utilcode.util.k;

import java.io.File;

public class Constant {

    /**
     * An optional scheme (http, https, ftp or file plus ://, allowed any number of times) is
     * followed by URL characters. The last character must come from a narrower set without ?, !,
     * :, comma, period or semicolon, so a trailing period is not part of the match.
     */
    public static final String regex_url =
            "^((https?|ftp|file)://)*[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]";

    public static final String csj_id = "YOUR_CSJ_APP_ID";
    public static final String csj_kp = "YOUR_CSJ_SPLASH_AD_ID"; //开屏广告
    public static final String csj_dialog_enter = "YOUR_CSJ_DIALOG_ENTER_AD_ID";
    public static final String csj_dialog_exit = "YOUR_CSJ_DIALOG_EXIT_AD_ID";
    public static final String csj_banner_home = "YOUR_CSJ_BANNER_HOME_AD_ID"; //首页横幅

    //权限
    public static final String[] mNecessaryPermissions =
            new String[]{Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final String windowsPicsCache =
            k.b() + File.separator + "windows" + File.separator; //窗口快照缓存目录
    public static final String historyPicsCache =
            k.b() + File.separator + "history" + File.separator; //历史缓存目录

}
