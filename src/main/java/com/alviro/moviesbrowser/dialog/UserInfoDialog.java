/*
 * Bottom-anchored dialog that shows the user's avatar and nickname, or a not-logged-in state, plus
 * entries for favourites, history, settings, recommend, share and version. Construction inflates
 * the layout, places the window at the bottom and binds the views; unlike ConfirmDialog, it does
 * not show itself. Every view given a click handler routes to this dialog's onClick, which passes
 * the view id to the registered listener and then dismisses. In read-only mode, favourites and
 * history are disabled, get greyed icons and receive no click handler.
 */
package com.alviro.moviesbrowser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.noober.background.view.BLTextView;
import com.alviro.moviesbrowser.R;
import com.alviro.moviesbrowser.model.bean.user.UserBean;
import com.alviro.moviesbrowser.util.ImageLoader;
import com.alviro.moviesbrowser.util.PreferenceHelper;
import com.norvitra.library.base.BaseVPAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoDialog extends Dialog implements View.OnClickListener {

  CircleImageView avatarView;
  TextView nicknameView;
  BLTextView loginHint;
  /**
   * Receives the id of the tapped view through onItemClick(int).
   */
  private BaseVPAdapter.OnItemClickListener listener;

  private final Context context;
  /**
   * Fixed at construction, it decides whether favourites and history can be tapped.
   */
  private boolean readOnly;

  public UserInfoDialog(@NonNull Context context,boolean readOnly) {
    super(context, R.style.SettingTransparentDialog);
    this.context = context;
    this.readOnly = readOnly;
    initView();
  }

  private void initView() {
    LayoutInflater inflater = LayoutInflater.from(context);
    View view = inflater.inflate(R.layout.dialog_user_info, null);
    setContentView(view);
    setupWindow(view);
    bindViews(view);
  }

  private void setupWindow(View view) {
    int padding = SizeUtils.dp2px(16f);
    // The cast assumes FrameLayout parameters from setContentView; the margins are 16dp.
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
    params.leftMargin = padding;
    params.rightMargin = padding;
    params.bottomMargin = padding;
    view.setLayoutParams(params);

    Window window = getWindow();
    WindowManager.LayoutParams wl = window.getAttributes();
    context.getResources().getDisplayMetrics();
    wl.width = WindowManager.LayoutParams.MATCH_PARENT; //定义宽度
    wl.height = WindowManager.LayoutParams.WRAP_CONTENT; //定义高度
    // The window spans the full width and sits at the bottom edge.
    wl.gravity = Gravity.BOTTOM;
    window.setAttributes(wl);
    window.setWindowAnimations(R.style.DialogBottomAnim);
    window.setDimAmount(0.5f);
    //设置dialog是否能够取消
    setCanceledOnTouchOutside(true);
  }

  /**
   * Dismisses even when no listener is registered.
   */
  @Override
  public void onClick(View view) {
    if (listener != null) {
      listener.onItemClick(view.getId());
    }
    dismiss();
  }


  /**
   * It may be set after construction, because onClick reads it at click time.
   */
  public void setOnClickListener(BaseVPAdapter.OnItemClickListener listener) {
    this.listener = listener;
  }

  private void bindViews(View view) {
    avatarView = view.findViewById(R.id.iv_avatar);
    nicknameView = view.findViewById(R.id.nickname);
    loginHint = view.findViewById(R.id.loginHint);
    avatarView.setOnClickListener(this);
    nicknameView.setOnClickListener(this);
    loginHint.setOnClickListener(this);
    // The login state is read once, when the views are bound; an open dialog does not update if it
    // changes.
    if (PreferenceHelper.getInstance().isLogin() ){
      UserBean info = PreferenceHelper.getInstance().getUser();
      ImageLoader.getInstance()
          .loadImage(context, info.getAvatar(), avatarView);
      nicknameView.setText(info.getNickName());
      loginHint.setVisibility(View.GONE);
    }else{
      avatarView.setImageResource(R.mipmap.default_avatar);
      nicknameView.setText(R.string.not_login_yet);
      loginHint.setVisibility(View.VISIBLE);
    }
    TextView favor = view.findViewById(R.id.favor);
    TextView his = view.findViewById(R.id.his);
    View set = view.findViewById(R.id.set);
    // In read-only mode the two entries are disabled and get no listener, so tapping them does
    // nothing.
    if (readOnly){
      favor.setEnabled(false);
      his.setEnabled(false);
      Drawable drawable= context.getResources().getDrawable(R.mipmap.ic_private_fav_disabled);
      // Bounds must be set because setCompoundDrawables draws at the drawable's own bounds; the
      // intrinsic size is used here, and the icon sits on top.
      drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
      favor.setCompoundDrawables(null,drawable,null,null);
      Drawable drawable2= context.getResources().getDrawable(R.mipmap.ic_private_his_disabled);
      drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());
      his.setCompoundDrawables(null,drawable2,null,null);
    }else{
      favor.setEnabled(true);
      his.setEnabled(true);
      favor.setOnClickListener(this);
      his.setOnClickListener(this);
      Drawable drawable= context.getResources().getDrawable(R.mipmap.ic_private_fav);
      drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
      favor.setCompoundDrawables(null,drawable,null,null);
      Drawable drawable2= context.getResources().getDrawable(R.mipmap.ic_private_his);
      drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());
      his.setCompoundDrawables(null,drawable2,null,null);
    }
    // Settings, recommend, share and version are wired in both modes.
    set.setOnClickListener(this);
    view.findViewById(R.id.recommend).setOnClickListener(this);
    view.findViewById(R.id.share).setOnClickListener(this);
    view.findViewById(R.id.version).setOnClickListener(this);
  }

}
