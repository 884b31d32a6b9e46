/*
 * Keeps the token and the signed-in user, stored as a JSON string, under two keys of the "user"
 * preferences. isLogin needs both to be present, and each save method reads the user, changes one
 * field and writes the whole object back.
 */
package com.alviro.moviesbrowser.util;

import android.text.TextUtils;

import com.alviro.moviesbrowser.model.bean.user.UserBean;
import com.blankj.utilcode.util.n;
import com.norvitra.library.utils.GsonUtil;

/**
 * The signed-in user and the token, kept in the "user" preferences.
 */
public class PreferenceHelper {
    private static final PreferenceHelper instance = new PreferenceHelper();
    private static final String prefs = "user";
    private static final String token = "token";
    private static final String user = "user";

    private PreferenceHelper() {
    }

    public static PreferenceHelper getInstance() {
        return instance;
    }

    public String getToken() {
        return n.a(prefs).b(token);
    }

    public void setToken(String value) {
        n.a(prefs).b(token, value);
    }

    /**
     * Null when no user is stored.
     */
    public UserBean getUser() {
        String json = n.a(prefs).b(user);
        // An empty stored string counts as no user, and an empty string is what clearUser leaves
        // behind.
        return TextUtils.isEmpty(json) ? null : GsonUtil.getGson().fromJson(json, UserBean.class);
    }

    public void setUser(UserBean bean) {
        n.a(prefs).b(user, GsonUtil.getGson().toJson(bean));
    }

    /**
     * Logged in while both a token and a user are stored.
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(getToken()) && getUser() != null;
    }

    public void saveAvatar(String avatar) {
        // Needs a stored user, because getUser gives null when none is saved.
        UserBean bean = getUser();
        bean.setAvatar(avatar);
        setUser(bean);
    }

    public void saveNickName(String nickName) {
        UserBean bean = getUser();
        bean.setNickName(nickName);
        setUser(bean);
    }

    public void clearUser() {
        // Both keys are set to empty strings; getUser and isLogin treat an empty value as absent,
        // so the user then reads as logged out.
        n.a(prefs).b(token, "");
        n.a(prefs).b(user, "");
    }
}
