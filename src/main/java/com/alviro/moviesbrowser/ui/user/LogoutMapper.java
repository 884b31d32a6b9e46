/*
 * Stateless RxJava mapping step for the logout reply. It clears the stored user, waits 300 ms,
 * posts "logout" on RxBus and returns the reply unchanged.
 */
package com.alviro.moviesbrowser.ui.user;

import com.alviro.moviesbrowser.model.bean.base.BaseMsgBean;
import com.alviro.moviesbrowser.util.PreferenceHelper;
import com.norvitra.library.rx.RxBus;

public final class LogoutMapper implements io.reactivex.functions.Function {
    /**
     * A single shared instance is enough because apply keeps no state; UserInfoActivity.logout
     * uses it.
     */
    public static final LogoutMapper INSTANCE = new LogoutMapper();

    private LogoutMapper() {
    }

    @Override
    public final Object apply(Object t) throws Exception {
        BaseMsgBean msgBean = (BaseMsgBean) t;
        // The user is cleared before the event is posted, so "logout" listeners that check
        // preferences find no stored user.
        PreferenceHelper.getInstance().clearUser();
        Thread.sleep(300);
        RxBus.getInstance().post("logout");
        return msgBean;
    }
}
