/*
 * Runs the sign-up screen, where the user gets an SMS code and then registers with phone, password
 * and code. onViewClicked handles every tap: it opens the agreement pages, flips the agreement
 * flag, starts the resend countdown and sends the code request, or, once the flag is set and
 * checkInput passes, sends the registration request. The timeCount and isAgree fields keep their
 * state between taps. Both requests are sent through OkGo. A successful registration (code 0)
 * closes the activity, and onDestroy cancels the countdown.
 */
package com.fenvaza.fenvaza.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageButton;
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
import com.fenvaza.fenvaza.ToastUtil;
import com.fenvaza.fenvaza.http.DialogCallback;
import com.fenvaza.fenvaza.http.GetCodeResponse;
import com.fenvaza.fenvaza.http.RegisterResponse;
import com.fenvaza.fenvaza.util.AppMD5Util;
import com.fenvaza.fenvaza.util.StringUtil;
import com.fenvaza.fenvaza.widget.ClearEditText;

/**
 * 用户注册
 * 1、发送验证码，2、注册
 */
public class RegisterActivity extends BaseHttpActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.et_test_code)
    ClearEditText etTestCode;
    @BindView(R.id.btn_get_code)
    android.widget.Button btnGetCode;
    /**
     * Countdown that locks the get-code button after a request. It is built in initData and
     * cancelled in onDestroy.
     */
    TimeCount timeCount;
    @BindView(R.id.btn_agree)
    ImageButton btnAgree;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_pwd)
    ClearEditText etPwd;
    @BindView(R.id.tv_yhxy)
    TextView tvYhxy;
    /**
     * Starts false, so registration is refused until the user taps btn_agree once. Each later tap
     * flips it back.
     */
    Boolean isAgree=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        start();
    }

    @Override
    public void initData() {
        // With 60000 ms in total and a 1000 ms interval, onTick fires about once per second until
        // onFinish.
        timeCount = new TimeCount(60000, 1000);//总计1分钟,间隔1秒
    }

    @Override
    public void setTitle() {
        tvToolbarTitle.setText(getString(R.string.user_register));
    }

    @OnClick({R.id.btn_tb_back, R.id.btn_get_code,R.id.tv_agreement,R.id.btn_register, R.id.btn_agree,R.id.tv_yhxy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tb_back:
                finish();
                break;
            case R.id.btn_register://注册
                // Both values are trimmed, so spaces typed before or after the phone or password
                // are never sent.
                String s_phone=etPhone.getText().toString().trim();
                String s_pwd=etPwd.getText().toString().trim();
                // The agreement flag is checked before the input, so with the box unticked only
                // the agreement toast appears and checkInput never runs.
                if(isAgree){
                    if(checkInput(s_phone,s_pwd)){
                        registerRequest(s_phone,s_pwd);
                    }
                }else{
                    ToastUtil.showToastShort(mContext,"请阅读服务条款后确认是否同意条款");
                }
                break;
            case R.id.tv_agreement://服务协议
                Intent intent =new Intent();
                // Both agreement links open YHXYActivity. Only the "type" extra differs: "regist"
                // here and "yhxy" in the next case.
                intent.putExtra("type","regist");
                goActivity(YHXYActivity.class,intent);
                break;
            case R.id.tv_yhxy://用户协议
                Intent intent1=new Intent();
                intent1.putExtra("type","yhxy");
                goActivity(YHXYActivity.class,intent1);
                break;
            case R.id.btn_agree://同意协议单选按钮
                if(isAgree){
                    isAgree=false;
                    btnAgree.setImageResource(R.mipmap.no_choose);
                }else{
                    isAgree=true;
                    btnAgree.setImageResource(R.mipmap.choosed_blue);
                }
                break;
            case R.id.btn_get_code://获取验证码
                String phone = etPhone.getText().toString().trim();
                // An invalid phone returns before timeCount.start(), so the button stays usable
                // and no request is sent.
                if (!StringUtil.isPhone(phone)) {
                    showMsg(getString(R.string.input_confirm_phone));
                    return;
                }
                // The countdown starts before the server answers, so the button is locked for the
                // full minute even if the request fails.
                timeCount.start();
                getCodeRequest(phone);
                break;
        }
    }

    /***
     * 获取验证码
     *
     */
    private void getCodeRequest( String phone) {
        OkGo.<GetCodeResponse>get(API.GET_CODE)
                .tag(this)
                .params("phone", phone)
                .execute(new DialogCallback<GetCodeResponse>(this, GetCodeResponse.class) {
                    @Override
                    public void onSuccess(Response<GetCodeResponse> response) {
                        handleResponse(response);
                        // The server's message is shown only when Constants.SHOW_MSG is on.
                        // handleResponse runs in every case.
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
     * 注册接口请求，code为0时关闭页面
     */
    private void registerRequest(String phone,String pwd){
        String code = etTestCode.getText().toString().trim();
        // The password goes out only as a lowercase MD5 hex string. Lowercasing makes the casing
        // the same whatever AppMD5Util returns.
        String password = AppMD5Util.MD5(pwd).toLowerCase();
        OkGo.<RegisterResponse>post(API.REGISTER)
                .tag(this)
                .params("userName", phone)
                .params("userPwd", password)
                .params("phone",phone)
                .params("password",code)
                .execute(new DialogCallback<RegisterResponse>(this,RegisterResponse.class) {
                    @Override
                    public void onSuccess(Response<RegisterResponse> response) {
                        handleResponse(response);
                        if (Constants.SHOW_MSG) {
                            showMsg(response.body().getMsg());
                        }
                        // Only code 0 closes the page. Any other code leaves the form filled so
                        // the user can try again.
                        if(response.body().getCode()==0){
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<RegisterResponse> response) {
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
     * Inner class so its callbacks can reach btnGetCode. The button is locked on each tick and
     * unlocked only in onFinish.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            btnGetCode.setText(getString(R.string.reacquire));
            btnGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            btnGetCode.setClickable(false);
            // Integer division drops the remainder. For example, 59400 ms left shows "59秒后重发".
            btnGetCode.setText(millisUntilFinished / 1000 + "秒后重发");
        }
    }
}
