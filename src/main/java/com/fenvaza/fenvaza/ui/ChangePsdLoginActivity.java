/*
 * Resets a user's password in two chained network calls, gated by a countdown on the code button.
 * The code button checks the phone number, starts a 60-second countdown that locks the button, and
 * requests a verification code. The reset button checks the code length, that both passwords
 * match, and then `checkInput`. It then sends a signed login request that uses the phone and code
 * as credentials. The token from that login goes with the lowercased MD5 of the new password to
 * the get-back-password endpoint, and success logs the user out and returns to login. `timeCount`
 * is built in `initData` and cancelled in `onDestroy`.
 */
package com.fenvaza.fenvaza.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.BaseHttpActivity;
import com.fenvaza.fenvaza.Constants;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.bean.CommonResponse;
import com.fenvaza.fenvaza.bean.LoginRespon;
import com.fenvaza.fenvaza.http.DialogCallback;
import com.fenvaza.fenvaza.http.GetCodeResponse;
import com.fenvaza.fenvaza.http.JsonCallback;
import com.fenvaza.fenvaza.util.AppMD5Util;
import com.fenvaza.fenvaza.util.RandomUtil;
import com.fenvaza.fenvaza.util.SHA256Util;
import com.fenvaza.fenvaza.util.StringUtil;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;
import com.fenvaza.fenvaza.widget.ClearEditText;

public class ChangePsdLoginActivity extends BaseHttpActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.et_code)
    ClearEditText etCode;
    @BindView(R.id.et_new_psd)
    ClearEditText etNewPsd;
    @BindView(R.id.et_psd_again)
    ClearEditText etPsdAgain;
    @BindView(R.id.btn_reset_psd)
    Button btnResetPsd;
    @BindView(R.id.imageView)
    ImageView imageView;
    /**
     * Read from the "isFromLogin" intent extra, defaulting to false when the extra is missing; it
     * only decides which toolbar title is shown.
     */
    private boolean isFromLogin;
    /**
     * Shared by the click handler, which starts it, and `onDestroy`, which cancels it; it is
     * created in `initData`, so it is null before that runs.
     */
    TimeCount timeCount;
    /**
     * Filled from the package info just before each login request; if the lookup throws, it keeps
     * its earlier value, which is 0 on the first attempt.
     */
    private int versionCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_psd_login);
        // Views are bound before `start()` so that anything it triggers finds the annotated fields
        // already set.
        ButterKnife.bind(this);
        start();
    }

    @Override
    public void initIntentData() {

        isFromLogin = getIntent().getBooleanExtra("isFromLogin", false);
    }

    @Override
    public void initData() {
        // 60000 ms in total with 1000 ms ticks, so the button counts down from about 59 seconds
        // before `onFinish` makes it clickable again.
        timeCount = new TimeCount(60000, 1000);

    }

    @Override
    public void setTitle() {
        if (isFromLogin) {
            tvToolbarTitle.setText(getString(R.string.password_reset));
        }else {
            tvToolbarTitle.setText(getString(R.string.change_password));

        }
    }

    @OnClick({R.id.btn_get_code, R.id.btn_reset_psd, R.id.btn_tb_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tb_back:
                finish();
                break;
            case R.id.btn_get_code:
                // Trimmed so that spaces around the number do not make `isPhone` fail.
                String phone = etPhone.getText().toString().trim();
                if (!StringUtil.isPhone(phone)) {
                    showMsg(getString(R.string.input_confirm_phone));
                    break;
                }
                // The countdown starts before the request is sent and is not stopped on error, so
                // the button stays locked for the full minute even if the request fails.
                timeCount.start();
                getCodeRequest(phone);

                break;
            case R.id.btn_reset_psd:
                String phoneStr = etPhone.getText().toString().trim();
                String codeStr = etCode.getText().toString().trim();
                // Only the raw fields are read here; every check happens inside `resetPassword`.
                resetPassword(phoneStr, codeStr);
                break;
        }
    }

    //获取验证码
    private void getCodeRequest(String phone) {
        OkGo.<GetCodeResponse>get(API.GET_CODE).tag(this).params("phone", phone).execute(new DialogCallback<GetCodeResponse>(this, GetCodeResponse.class) {
            @Override
            public void onSuccess(Response<GetCodeResponse> response) {
                handleResponse(response);
                // Server messages are shown only when `Constants.SHOW_MSG` is on; `handleResponse`
                // runs either way.
                if (Constants.SHOW_MSG) {
                    showMsg(response.body().getMsg());
                }
            }

            @Override
            public void onError(Response<GetCodeResponse> response) {
                super.onError(response);
                handleError(response);
            }
        });


    }

    //登录获取token后根据token修改密码
    private void resetPassword(final String phone, String code) {
        // The code must be exactly 4 characters after trimming, so "123" and "12345" are both
        // rejected before the passwords are looked at.
        if (code.length() != 4) {
            showMsg(getString(R.string.verification_code_format_error));
            return;
        }

        String newPwd = etNewPsd.getText().toString().trim();
        String pwdAgain = etPsdAgain.getText().toString().trim();
        // Both fields are trimmed before the comparison, so a trailing space in only one field
        // does not count as a mismatch.
        if (!newPwd.equals(pwdAgain)) {
            showMsg(getString(R.string.passwords_entered_twice_are_inconsistent));
            return;
        }
        // When `checkInput` returns false this method stops silently, so any message for that case
        // has to come from `checkInput` itself.
        if (!checkInput(phone, newPwd)) {
            return;
        }
        // Only this lowercased MD5 hex of the new password is sent later; the typed password never
        // goes into a request.
        String md5 = AppMD5Util.MD5(newPwd).toLowerCase();
        String num = RandomUtil.getRndStr(6); //随机数
        long currentTimeMillis = System.currentTimeMillis();


        // Joins appID, time, the 6-character random num and APP_KEY in this fixed order and hashes
        // the result with SHA-256. The key never goes out as its own parameter. The same `time`
        // and `num` values are sent alongside the hash, so they must not be regenerated between
        // signing and sending.
        String sign = "appID=" + API.APP_ID + "&time=" + currentTimeMillis + "&num=" + num + "&key=" + API.APP_KEY;
        String shaSign = SHA256Util.SHA256(sign);


        PackageManager pm = getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(getPackageName(), 0); //获取版本信息
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        //登录获取token
        OkGo.<LoginRespon>post(API.LOGIN).tag(this)
                .params("phone", phone)
                .params("userPwd", code)
                .params("time", currentTimeMillis)
                .params("num", num)
                .params("sign", shaSign)
                .params("loginMode", "1")
                .params("appID", API.APP_ID)
                .params("appVersion", versionCode).isMultipart(true).execute(new JsonCallback<LoginRespon>(LoginRespon.class) {
            @Override
            public void onSuccess(Response<LoginRespon> response) {
                // Code 0 means the phone and code were accepted; the password change is sent only
                // inside this branch, with the token from this response.
                if (response.body().getCode() == 0) {
                    String token = response.body().getToken();
                    // `tag(this)` here refers to the enclosing `JsonCallback` instance, not to the
                    // activity, because it is written inside the anonymous class.
                    OkGo.<CommonResponse>post(API.GETBACK_PWD).tag(this).params("token", token).
                            params("userName", phone).params("newUserPwd", md5).isMultipart(true).execute(new DialogCallback<CommonResponse>(ChangePsdLoginActivity.this, CommonResponse.class) {
                        @Override
                        public void onSuccess(Response<CommonResponse> response) {
                            // A 401 logs out and opens login without returning, so the message
                            // display and the code-0 check below still run for that response.
                            if (response.body().getCode() == 401) {
                                SaveUserInfo.logoutUser(ChangePsdLoginActivity.this);
                                goActivity(LoginActivity.class);
                                finish();
                            }

                            if (Constants.SHOW_MSG) {
                                showMsg(response.body().getMsg());
                            }
                            // On success the stored user is logged out before `exitToLogin`, so
                            // the next session has to start from login.
                            if (response.body().getCode() == 0) {

                                SaveUserInfo.logoutUser(mContext);
                                exitToLogin(LoginActivity.class);
                            }
                        }

                        @Override
                        public void onError(Response<CommonResponse> response) {
                            super.onError(response);
                            handleError(response);
                        }
                    });

                } else {
                    // Any non-zero login code shows the server message, and no password change is
                    // sent.
                    showMsg(response.body().getMsg());

                }
            }

            @Override
            public void onError(Response<LoginRespon> response) {
                super.onError(response);
                handleError(response);

            }
        });


    }


    @Override
    protected void onDestroy() {
        // 离开页面时停止倒计时，不再更新已关闭页面的按钮
        timeCount.cancel();
        super.onDestroy();
    }

    /**
     * An inner non-static class, so its callbacks can reach `btnGetCode` and `getString` of the
     * enclosing activity.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            btnGetCode.setText(getString(R.string.reacquire));
            btnGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The button is made unclickable on every tick; only `onFinish` makes it clickable
            // again, together with the reacquire text.
            btnGetCode.setClickable(false);
            // Integer division floors the remaining time, so 45500 ms shows as "45".
            btnGetCode.setText(millisUntilFinished / 1000 + "秒后重发");

        }
    }
}
