/*
 * Phone-number login screen that uses an SMS code. Three listeners, for the phone field, the code
 * field and the agreement checkbox, keep phoneValid and codeValid up to date and enable the login
 * button only when all three conditions hold. Tapping the code button checks the number format and
 * requests a code; SmsCodeCallback then starts a per-second countdown on that button and stores
 * requestId. Login sends phone, requestId and code together, saves the returned user and posts a
 * "login" RxBus event, and onLoginSuccess closes the screen.
 */
package com.alviro.moviesbrowser.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alviro.moviesbrowser.R;
import com.alviro.moviesbrowser.http.ApiFactory;
import com.alviro.moviesbrowser.http.HostType;
import com.alviro.moviesbrowser.model.bean.user.UserBean;
import com.alviro.moviesbrowser.ui.Navigator;
import com.alviro.moviesbrowser.util.PreferenceHelper;
import com.norvitra.library.base.BaseActivity;
import com.norvitra.library.rx.RxBus;
import com.norvitra.library.rx.RxUtils;
import com.norvitra.library.utils.GsonUtil;
import com.norvitra.library.utils.PhoneUtil;
import com.norvitra.library.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 登录页面
 * <p>
 */
public class LoginActivity extends BaseActivity {

    /**
     * View fields filled by LoginActivity$$ViewBinder.bind; they are null before binding and after
     * unbind.
     */
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.et_code)
    EditText mEtCode;
    @Bind(R.id.bt_code)
    TextView mBtCode;
    @Bind(R.id.bt_login)
    TextView mBtLogin;
    @Bind(R.id.cb)
    CheckBox mCb;

    /**
     * Set only when a code request passes the format check, and this is the number login sends;
     * editing the phone field afterwards does not change it.
     */
    private String phoneNumber;

    /**
     * Written by PhoneTextWatcher and CodeTextWatcher and read together with mCb.isChecked() by
     * all three listeners to decide whether mBtLogin is enabled.
     */
    boolean phoneValid = false;
    boolean codeValid = false;

    /**
     * Filled from the SMS code reply by SmsCodeCallback; it stays null until a code request
     * succeeds and is sent as-is in the login body.
     */
    String requestId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(this);

        // Both buttons start disabled, and the watchers enable them once the input lengths are
        // valid.
        mBtCode.setEnabled(false);
        mBtLogin.setEnabled(false);
    }

    @Override
    public void initData() {
        mEtPhone.addTextChangedListener(new PhoneTextWatcher(this));

        mEtCode.addTextChangedListener(new CodeTextWatcher(this));

        mCb.setOnCheckedChangeListener(new AgreementCheckListener(this));
    }

    @OnClick({R.id.bt_back, R.id.bt_code, R.id.bt_login, R.id.bt_service})
    public void onViewClicked(View view) {
        // The four bound click targets all arrive here, and the view id decides the action.
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.bt_code: {
                String number = mEtPhone.getText().toString().trim();
                // The watcher only checks for 11 characters; PhoneUtil.isPhoneNumber is the real
                // format check, and when it fails a toast is shown and phoneNumber keeps its
                // previous value.
                if (!PhoneUtil.isPhoneNumber(number)) {
                    showToast(R.string.toast_phone_format_error);
                    return;
                }
                phoneNumber = number;
                requestSmsCode(phoneNumber);
                // Focus moves to the code field as soon as the request is sent, without waiting
                // for the reply.
                mEtCode.requestFocus();
            }
            break;
            case R.id.bt_login: {
                String code = mEtCode.getText().toString().trim();
                login(phoneNumber, code);
            }
            break;
            case R.id.bt_service:
                Navigator.startYssmActivity(context);
                break;
            default:
                break;
        }
    }

    /**
     * status is the number of seconds left, from startCountdown: 0 enables the button and restores
     * its normal label, and any other value disables it and formats the countdown string with that
     * number, so 59 shows the countdown text for 59.
     */
    public void updateCodeButton(long status) {
        if (status == 0) {
            mBtCode.setEnabled(true);
            mBtCode.setText(getString(R.string.bt_code));
        } else {
            mBtCode.setEnabled(false);
            mBtCode.setText(String.format(getString(R.string.bt_code_countdown), status));
        }
    }

    /**
     * Sends {"phone": phone} as a JSON body; SmsCodeCallback handles both the reply and any
     * failure.
     */
    private void requestSmsCode(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonUtil.getGson().toJson(map));
        ApiFactory.getService(HostType.UserCenter)
                .acquireSmsCode(body)
                .compose(RxUtils.transformer())
                .subscribe(new SmsCodeCallback(this, context, rxManager));
    }

    /**
     * Counts down once per second, starting at once. interval yields 0, 1, 2 and so on, take keeps
     * time+1 values, and map turns n into time-n; for time 60 that gives 61 values from 60 down to
     * 0, delivered on the main thread.
     */
    public void startCountdown(long time) {
        io.reactivex.Observable.interval(0, 1, TimeUnit.SECONDS)
                .take((int) (time + 1))
                .map(aLong -> (time - aLong))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CountdownObserver(this));
    }

    public void onLoginSuccess(UserBean bean) {
        finish();
    }

    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * The JSON body carries phone, requestId and smsCode; phone is the number stored by the last
     * accepted code request.
     */
    private void login(String phone, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("requestId", requestId);
        map.put("smsCode", code);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonUtil.getGson().toJson(map));

        ApiFactory.getService(HostType.UserCenter)
                .phoneLogin(body)
                // A reply without a userId is skipped: no user is saved and no "login" event is
                // posted.
                .filter(bean -> !TextUtils.isEmpty(bean.getUserId()))
                .map(bean -> {
                    // The user is saved before the "login" event is posted, so a listener that
                    // reads PreferenceHelper when the event arrives sees the new user.
                    PreferenceHelper.getInstance().setUser(bean);
                    // Each sleep blocks the thread running this map step for 300 ms, so a
                    // successful login takes at least 600 ms longer before it reaches
                    // LoginCallback.
                    Thread.sleep(300);
                    RxBus.getInstance().post("login", bean);
                    Thread.sleep(300);
                    return bean;
                })
                .compose(RxUtils.transformer())
                .subscribe(new LoginCallback(this, context, rxManager, true, context.getString(R.string.text_loading)));
    }
}
