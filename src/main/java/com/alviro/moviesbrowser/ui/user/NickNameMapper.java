/*
 * RxJava mapping step for a successful nickname update. It saves the new nickname to preferences,
 * posts "changeUserInfo" on RxBus so UserInfoActivity reloads its header, and then passes the
 * server reply on unchanged.
 */
package com.alviro.moviesbrowser.ui.user;

import com.alviro.moviesbrowser.model.bean.base.BaseMsgBean;
import com.alviro.moviesbrowser.util.PreferenceHelper;
import com.norvitra.library.rx.RxBus;

public final class NickNameMapper implements io.reactivex.functions.Function {
    private final String nickName;

    public NickNameMapper(String nickName) {
        this.nickName = nickName;
    }

    @Override
    public final Object apply(Object t) throws Exception {
        // The cast expects BaseMsgBean; any other type throws, RxJava turns that into an error,
        // and neither the save nor the event happens.
        BaseMsgBean msgBean = (BaseMsgBean) t;
        PreferenceHelper.getInstance().saveNickName(nickName);
        RxBus.getInstance().post("changeUserInfo");
        return msgBean;
    }
}
