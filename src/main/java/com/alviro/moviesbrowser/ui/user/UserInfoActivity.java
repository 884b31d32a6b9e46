/*
 * Profile screen that shows the stored user's avatar and nickname and lets the user change either
 * or log out. A picked image arrives in onActivityResult and is uploaded through
 * UploadImagePresenter. updateAvatar and updateNickName send the new values to the user center,
 * and their mappers save each value locally and post "changeUserInfo"; initData subscribes to that
 * event so refreshUserInfo redraws the header. Logout goes through LogoutMapper, which clears the
 * stored user.
 */
package com.alviro.moviesbrowser.ui.user;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.alviro.moviesbrowser.R;
import com.alviro.moviesbrowser.http.ApiFactory;
import com.alviro.moviesbrowser.http.HostType;
import com.alviro.moviesbrowser.model.UploadImagePresenter;
import com.alviro.moviesbrowser.model.bean.base.BaseMsgBean;
import com.alviro.moviesbrowser.model.bean.user.UserBean;
import com.alviro.moviesbrowser.util.ImageLoader;
import com.alviro.moviesbrowser.util.PreferenceHelper;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.norvitra.library.base.BaseActivity;
import com.norvitra.library.rx.RxUtils;
import com.norvitra.library.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 用户详情
 * <p>
 */
public class UserInfoActivity extends BaseActivity {

    /**
     * View fields filled by UserInfoActivity$$ViewBinder.bind and cleared to null by its unbind.
     */
    @Bind(R.id.titlebar)
    CommonTitleBar mTitlebar;
    @Bind(R.id.iv_avatar)
    ImageView mIvAvatar;
    @Bind(R.id.tv_nick)
    TextView mTvNick;

    /**
     * Holds the dialog returned by the most recent showNickNameDialog call.
     */
    private MaterialDialog dialog;

    /**
     * Sends {"nickName": nickname} as JSON. NickNameMapper runs only when the call emits a reply,
     * so a failed request neither saves the name nor posts changeUserInfo.
     */
    void updateNickName(String nickname) {
        Map<String, String> map = new HashMap<>();
        map.put("nickName", nickname);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonUtil.getGson().toJson(map));

        ApiFactory.getService(HostType.UserCenter)
                .updateNickName(body)
                .map(new NickNameMapper(nickname))
                .compose(RxUtils.transformer())
                .subscribe(new NickNameCallback(this, context, rxManager, true));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_userinfo;
    }

    @Override
    public void initData() {
        // Every "changeUserInfo" post, for example from AvatarMapper or NickNameMapper, reloads
        // the header from preferences.
        rxManager.register("changeUserInfo", o -> refreshUserInfo());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitleBar(mTitlebar, getString(R.string.text_mine_info));
        // Draws the saved user once at start; later changes arrive through the changeUserInfo
        // event.
        refreshUserInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the picture selector's CHOOSE_REQUEST is handled; every
        // other result only goes to the base class.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            // A null or empty selection does nothing; otherwise only the first item is used.
            if (list == null || list.size() <= 0) {
                return;
            }
            LocalMedia media = list.get(0);
            String path = media.getPath();
            // Path priority is the compressed path if compressed, else the cropped path if
            // cropped, else the original path; a cropped and compressed image uploads its
            // compressed file.
            String realPath = media.isCut() ? media.getCutPath() : path;
            realPath = media.isCompressed() ? media.getCompressPath() : realPath;
            uploadAvatar(realPath);
        }
    }

    @OnClick({R.id.llt_avatar, R.id.llt_nick, R.id.btn_logout})
    public void onViewClicked(View view) {
        // The three bound targets arrive here, and the view id picks between permission-then-pick,
        // the nickname dialog and logout.
        switch (view.getId()) {
            case R.id.llt_avatar:
                requestStoragePermission();
                break;
            case R.id.llt_nick:
                showNickNameDialog();
                break;
            case R.id.btn_logout:
                logout();
                break;
            default:
                break;
        }
    }

    private void showNickNameDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(R.string.dialog_nick_name);
        builder.inputType(1);
        // Accepted nickname length is 2 to 10 characters.
        builder.inputRange(2, 10);
        builder.content(R.string.dialog_nick_name_hint);
        builder.widgetColor(ContextCompat.getColor(this, R.color.colorPrimary));
        builder.negativeText(R.string.dialog_cancel);
        // The prefill is empty, and NickNameInputCallback, built with this activity, receives the
        // submitted text.
        builder.input(getString(R.string.dialog_submit), "",
                new NickNameInputCallback(this));
        dialog = builder.show();
    }

    /**
     * Sends {"avatar": avatarPath} as JSON; after a successful reply AvatarMapper saves the same
     * value locally and posts changeUserInfo, which redraws the header.
     */
    void updateAvatar(String avatarPath) {
        Map<String, String> map = new HashMap<>();
        map.put("avatar", avatarPath);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonUtil.getGson().toJson(map));

        ApiFactory.getService(HostType.UserCenter)
                .updateAvatar(body)
                .map(new AvatarMapper(avatarPath))
                .compose(RxUtils.transformer())
                .subscribe(new AvatarCallback(this, context, rxManager));
    }

    /**
     * Shows the server's message, then deletes the files in the picture selector's cache
     * directory.
     */
    public void onAvatarUploaded(BaseMsgBean msgBean) {
        showMessage(msgBean.getMessgae());
        PictureFileUtils.deleteCacheDirFile(this);
    }

    public void showMessage(String msg) {
        showToast(msg);
    }

    /**
     * Closes the screen after a nickname change, once the message has been shown.
     */
    public void onNickNameUpdated(BaseMsgBean msgBean) {
        showMessage(msgBean.getMessgae());
        finish();
    }

    public void onAvatarUpdated(BaseMsgBean msgBean) {
        showMessage(msgBean.getMessgae());
    }

    /**
     * The logout request has no body; LogoutMapper clears the user and posts "logout" only when
     * the call emits a reply.
     */
    private void logout() {
        ApiFactory.getService(HostType.UserCenter)
                .logout()
                .map(LogoutMapper.INSTANCE)
                .compose(RxUtils.transformer())
                .subscribe(new LogoutCallback(this, context, rxManager, true));
    }

    /**
     * Uploads the chosen file under the "avatar" label, and UploadAvatarCallback receives the
     * result.
     */
    private void uploadAvatar(String avatarPath) {
        UploadImagePresenter.getInstance().uploadImage("avatar", avatarPath, new UploadAvatarCallback(this, context, rxManager, true));
    }

    /**
     * Requests read and write external storage together, and StoragePermissionObserver receives
     * the combined outcome.
     */
    private void requestStoragePermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new StoragePermissionObserver(this));
    }

    private void refreshUserInfo() {
        // Reads the stored user on every call, so the header matches preferences; getUser has to
        // return a user here, or the calls below throw NullPointerException.
        UserBean user = PreferenceHelper.getInstance().getUser();
        ImageLoader.getInstance().loadImage(context, user.getAvatar(), mIvAvatar);
        mTvNick.setText(user.getNickName());
    }
}
