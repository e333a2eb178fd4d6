/*
 * Runs a change-password screen that needs an SMS code. A tap on get-code checks the phone, starts
 * a 60-second lock on the button and asks for the code. A tap on reset checks the code length,
 * that both new passwords match, and the inherited checkInput. It then logs in with phone and code
 * to get a token and, only if that login returns code 0, sends the old and new passwords as
 * lowercase MD5 hashes with that token. A successful change clears the saved user and goes back to
 * the login screen. The timer is shared between taps and cancelled in onDestroy.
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

public class SetNewPsdLoginActivity extends BaseHttpActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_code)
    ClearEditText etCode;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.et_old_psd)
    ClearEditText etOldPsd;
    @BindView(R.id.et_new_psd)
    ClearEditText etNewPsd;
    @BindView(R.id.et_psd_again)
    ClearEditText etPsdAgain;
    @BindView(R.id.btn_reset_psd)
    Button btnResetPsd;
    @BindView(R.id.imageView)
    ImageView imageView;
    /**
     * Locks btnGetCode for a minute after a code request. It is built in initData.
     */
    TimeCount timeCount;
    /**
     * Filled just before each login request. If the package lookup fails it keeps its old value,
     * which starts at 0.
     */
    private int versionCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_psd_reset);
        ButterKnife.bind(this);
        start();
    }

    @Override
    public void initData() {
        timeCount = new TimeCount(60000, 1000);//总计1分钟,间隔1秒
    }

    @Override
    public void setTitle() {
        tvToolbarTitle.setText(getString(R.string.change_password));
    }

    @OnClick({R.id.btn_tb_back, R.id.btn_get_code, R.id.btn_reset_psd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tb_back:
                finish();
                break;
            case R.id.btn_get_code://获取验证码
                String phone = etPhone.getText().toString().trim();
                // A bad phone returns before the timer starts, so the button stays clickable.
                if(!StringUtil.isPhone(phone)){
                    showMsg("请输入正确手机号");
                    return;
                }
                // The timer starts before any answer comes back, so a failed request still locks
                // the button for a minute.
                timeCount.start();
                getCodeRequest(phone);
                break;
            case R.id.btn_reset_psd://重置密码
                // Only phone, code and old password are read here. The two new-password fields are
                // read inside resetPassword.
                String s_phone=etPhone.getText().toString().trim();
                String s_code=etCode.getText().toString().trim();
                String s_oldPsd=etOldPsd.getText().toString().trim();
                resetPassword(s_phone,s_code,s_oldPsd);
                break;
        }
    }
    /***
     * 获取验证码
     *  @param :phone
     */
    private void getCodeRequest(String phone) {
        OkGo.<GetCodeResponse>get(API.GET_CODE)
                .tag(this)
                .params("phone", phone)
                .execute(new DialogCallback<GetCodeResponse>(this, GetCodeResponse.class) {
                    @Override
                    public void onSuccess(Response<GetCodeResponse> response) {
                        handleResponse(response);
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

    /***
     * 重置密码：先用验证码登录取得token，再提交MD5后的旧密码和新密码
     * @param: phone:
     * @param:sms: 验证码
     * @param:oldPsd: 旧密码
     */
    private void resetPassword(final String phone, final String sms, final String oldPsd) {
        // The trimmed code must be exactly 4 characters. "123" and "12345" are both refused, and
        // nothing is sent.
        if(sms.length()!=4){
            showMsg("验证码格式错误");
            return;
        }
        final String newPsd = etNewPsd.getText().toString().trim();
        String newPsdAgain = etPsdAgain.getText().toString().trim();
        // Both fields are compared after trimming, so "abc " and "abc" count as the same.
        if(!newPsd.equals(newPsdAgain)){
            showMsg("两次输入的密码不一致");
            return;
        }
        // checkInput is called with the new password, not the old one. If it returns false, this
        // method just returns.
        if(!checkInput(phone,newPsd)){
            return;
        }
        // A 6-character random string and the current time in milliseconds. Each is sent as a
        // parameter and also goes into the sign.
        String num= RandomUtil.getRndStr(6);
        long time=System.currentTimeMillis();
        PackageManager manager = this.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(
                    this.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The first request logs in with the SMS code and does not change the password. Its token
        // is needed by the second request.
        OkGo.<LoginRespon>post(API.LOGIN)
                .tag(this)
                .params("phone", phone)
                .params("userPwd", sms)
                .params("time", time)
                .params("num", num)
                .params("sign", SHA256Util.SHA256("appID="+ API.APP_ID
                        +"&time="+time
                        + "&num="+ num
                        + "&key="+ API.APP_KEY))
                .params("loginMode", "1")
                .params("appID", API.APP_ID)
                .params("appVersion", versionCode)
                .execute(new JsonCallback<LoginRespon>(LoginRespon.class) {
                    @Override
                    public void onSuccess(Response<LoginRespon> response) {
                        // The password change is sent only when the login returns code 0. Any
                        // other code shows the server's message, even when SHOW_MSG is off.
                        if(response.body().getCode()==0){//认证成功
                            String token=response.body().getToken();
                            // Both passwords are hashed and lowercased here, the same way
                            // RegisterActivity hashes its password. The final fields (phone,
                            // oldPsd, newPsd) let this callback use them.
                            String srcpwd = AppMD5Util.MD5(oldPsd).toLowerCase();
                            String newpwd = AppMD5Util.MD5(newPsd).toLowerCase();
                            OkGo.<CommonResponse>post(API.GETBACK_PWD)//重置密码
                                    .tag(this)
                                    .params("token", token)
                                    .params("userName", phone)
                                    .params("srcUserPwd", srcpwd)
                                    .params("newUserPwd", newpwd)
                                    .execute(new DialogCallback<CommonResponse>(SetNewPsdLoginActivity.this,CommonResponse.class) {
                                        @Override
                                        public void onSuccess(Response<CommonResponse> response) {
                                            if (Constants.SHOW_MSG) {
                                                showMsg(response.body().getMsg());
                                            }
                                            // On code 0 the saved user is cleared before leaving,
                                            // so the login screen does not see the old session.
                                            if(response.body().getCode()==0){//重置密码成功
                                                //退出登录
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
                        }else{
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

    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Puts the button text back and unlocks it after the 60 seconds run out.
            btnGetCode.setText("重新获取");
            btnGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            btnGetCode.setClickable(false);
            // Integer seconds, for example 42800 ms shows "42秒后重发".
            btnGetCode.setText(millisUntilFinished / 1000 + "秒后重发");
        }
    }

}
