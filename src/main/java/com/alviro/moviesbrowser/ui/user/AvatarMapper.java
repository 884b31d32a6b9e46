/*
 * RxJava mapping step for a successful avatar update. It saves the new avatar value to
 * preferences, posts "changeUserInfo" on RxBus, which UserInfoActivity listens for, and then
 * passes the server reply on unchanged.
 */
package com.alviro.moviesbrowser.ui.user;

import com.alviro.moviesbrowser.model.bean.base.BaseMsgBean;
import com.alviro.moviesbrowser.util.PreferenceHelper;
import com.norvitra.library.rx.RxBus;

public final class AvatarMapper implements io.reactivex.functions.Function {
    private final String avatar;

    public AvatarMapper(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public final Object apply(Object t) throws Exception {
        // The cast expects BaseMsgBean from upstream; any other type throws ClassCastException,
        // and RxJava turns that into an error, so nothing is saved.
        BaseMsgBean msgBean = (BaseMsgBean) t;
        PreferenceHelper.getInstance().saveAvatar(this.avatar);
        RxBus.getInstance().post("changeUserInfo");
        return msgBean;
    }
}
