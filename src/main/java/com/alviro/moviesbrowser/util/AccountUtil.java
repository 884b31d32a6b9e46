package com.alviro.moviesbrowser.util;

import com.blankj.utilcode.util.n;

/**
 * Account-wide switches, kept in the "account" preferences as 1 or 0.
 */
public class AccountUtil {
    private static final String account = "account";
    private static final String ad = "ad";
    private static final String appRecomm = "app_recomm";
    private static final String agreement = "agreement";

    /**
     * The backend's "ad" switch as last received; off until the splash has asked.
     */
    public static boolean isAdEnabled() {
        return n.a(account).b(ad, 0) == 1;
    }

    public static void setAd(boolean enabled) {
        n.a(account).c(ad, enabled ? 1 : 0);
    }

    public static void setAppRecomm(boolean enabled) {
        n.a(account).c(appRecomm, enabled ? 1 : 0);
    }

    public static boolean isLogin() {
        return PreferenceHelper.getInstance().isLogin();
    }

    /**
     * True until the user has agreed to the terms once.
     */
    public static boolean shouldShowAgreement() {
        return n.a(account).b(agreement, 1) == 1;
    }

    public static void setFlag(boolean showAgreement) {
        n.a(account).c(agreement, showAgreement ? 1 : 0);
    }
}
