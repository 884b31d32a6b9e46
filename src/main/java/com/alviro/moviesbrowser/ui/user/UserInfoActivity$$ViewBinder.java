/*
 * ButterKnife binder for UserInfoActivity. bind fills the title bar, avatar image and nickname
 * text fields from required views, and attaches click listeners to the avatar row, nickname row
 * and logout button, which the binding descriptions tie to onViewClicked. unbind clears only the
 * three view fields.
 */
package com.alviro.moviesbrowser.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alviro.moviesbrowser.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView throws when an id is missing, so the layout must contain all six ids
        // looked up here.
        view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitlebar'");
        target.mTitlebar = (CommonTitleBar) finder.castView(view, R.id.titlebar, "field 'mTitlebar'");

        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = (ImageView) finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");

        view = finder.findRequiredView(source, R.id.tv_nick, "field 'mTvNick'");
        target.mTvNick = (TextView) finder.castView(view, R.id.tv_nick, "field 'mTvNick'");

        // The two rows and the logout button are click targets only; no fields keep them.
        view = finder.findRequiredView(source, R.id.llt_avatar, "method 'onViewClicked'");
        view.setOnClickListener(new AvatarClickListener(this, target));

        view = finder.findRequiredView(source, R.id.llt_nick, "method 'onViewClicked'");
        view.setOnClickListener(new NickNameClickListener(this, target));

        view = finder.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
        view.setOnClickListener(new LogoutClickListener(this, target));
    }

    @Override
    public void unbind(T target) {

        // Only the three fields set in bind are cleared; the click listeners stay attached to
        // their views.
        target.mTitlebar = null;
        target.mIvAvatar = null;
        target.mTvNick = null;
    }
}
