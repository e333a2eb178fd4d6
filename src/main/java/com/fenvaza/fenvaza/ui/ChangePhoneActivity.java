/*
 * Screen for moving the account to a new phone number. Tapping the get-code button checks the new
 * number's format, starts a one-minute countdown that locks that button, and requests a code for
 * that number from API.GET_CODE. Tapping submit checks both numbers, then posts the stored login
 * token, the old number, the new number and the code field to API.CHANGE_PHONE. On code 0 the
 * saved user record takes the new number and the screen closes; on 401 the user is logged out and
 * sent to login. timeCount is created only in initData, so clicks and onDestroy rely on initData
 * having run first.
 */
package com.fenvaza.fenvaza.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.fenvaza.fenvaza.bean.CommonResponse;
import com.fenvaza.fenvaza.http.DialogCallback;
import com.fenvaza.fenvaza.http.GetCodeResponse;
import com.fenvaza.fenvaza.util.StringUtil;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;
import com.fenvaza.fenvaza.widget.ClearEditText;

public class ChangePhoneActivity extends BaseHttpActivity {
    @BindView(R.id.btn_tb_back)
    ImageButton btnTbBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.et_old_phone)
    ClearEditText etOldPhone;
    @BindView(R.id.et_new_phone)
    ClearEditText etNewPhone;
    @BindView(R.id.et_code)
    ClearEditText etCode;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.btn_summit)
    Button btnSubmit;

    /**
     * One countdown shared by every get-code request, created in initData and read by the click
     * handler and onDestroy.
     */
    TimeCount timeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        // Views are bound before start() so the view fields are non-null for anything start()
        // triggers.
        ButterKnife.bind(this);
        start();
    }

    @Override
    public void setTitle() {
        tvToolbarTitle.setText(getString(R.string.change_bind_phone));
    }

    @Override
    public void initData() {
        // 60000 ms in total with a 1000 ms step, so the button's label updates about once a second
        // for one minute.
        timeCount = new TimeCount(60000, 1000);
    }

    @OnClick({R.id.btn_tb_back, R.id.btn_get_code, R.id.btn_summit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tb_back:
                finish();
                break;
            case R.id.btn_get_code:
                // Only the new number is sent for a code; the old number is not checked on this
                // path.
                String phone = etNewPhone.getText().toString().trim();
                //判断手机号是否正确
                if (!StringUtil.isPhone(phone)) {
                    showMsg(getString(R.string.input_confirm_phone));
                    return;
                }
                // The countdown starts before the request is sent, so the button stays locked for
                // the full minute whatever the request returns.
                timeCount.start();
                getCodeRequest(phone);
                break;
            case R.id.btn_summit:
                String oldPhone = etOldPhone.getText().toString().trim();
                String newPhone = etNewPhone.getText().toString().trim();
                // Checks run in this order: old empty, new empty, new format, old format. The
                // first one that fails shows its message and stops, so an empty old number reports
                // emptiness, not a format error.
                if (TextUtils.isEmpty(oldPhone)) {
                    showMsg(getString(R.string.input_old_phone));
                    return;
                }
                if (TextUtils.isEmpty(newPhone)) {
                    showMsg(getString(R.string.input_new_phone));
                    return;
                }
                if (!StringUtil.isPhone(newPhone)) {
                    showMsg(getString(R.string.new_phone_format_error));
                    return;
                }
                if (!StringUtil.isPhone(oldPhone)) {
                    showMsg(getString(R.string.old_phone_format_error));
                    return;
                }
                changePhoneRequest();
                break;
        }
    }

    private void changePhoneRequest() {
        // Read once into a final local so the success callback saves the number that was
        // submitted, even if the field changes while the request is in flight.
        final String newPhone = etNewPhone.getText().toString().trim();
        OkGo.<CommonResponse>post(API.CHANGE_PHONE)
                .tag(this)
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                .params("oldPhone", etOldPhone.getText().toString().trim())
                .params("newPhone", etNewPhone.getText().toString().trim())
                .params("password", etCode.getText().toString().trim())
                .isMultipart(true)
                .execute(new DialogCallback<CommonResponse>(this, CommonResponse.class) {
                    @Override
                    public void onSuccess(Response<CommonResponse> response) {
                        // After this branch the message and success checks below still run for the
                        // same response.
                        if (response.body().getCode() == 401) {
                            SaveUserInfo.logoutUser(ChangePhoneActivity.this);
                            goActivity(LoginActivity.class);
                            finish();
                        }
                        if (Constants.SHOW_MSG) {
                            showMsg(response.body().getMsg());
                        }
                        // Code 0 counts as success. The saved user record is updated before the
                        // screen closes, so later screens read the new number.
                        if (response.body().getCode() == 0) {
                            SaveUserInfo.changePhone(mContext, newPhone);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<CommonResponse> response) {
                        super.onError(response);
                        // Receives the failed response after DialogCallback's own onError has run.
                        handleError(response);
                    }
                });
    }

    private void getCodeRequest(final String phone) {
        OkGo.<GetCodeResponse>get(API.GET_CODE)
                .tag(this)
                .params("phone", phone)
                .execute(new DialogCallback<GetCodeResponse>(this, GetCodeResponse.class) {
                    @Override
                    public void onSuccess(Response<GetCodeResponse> response) {
                        // The base-class handler sees the response first; the server message is
                        // shown only when Constants.SHOW_MSG is on.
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

    @Override
    protected void onDestroy() {
        // 离开页面时停止倒计时，不再更新已关闭页面的按钮
        timeCount.cancel();
        super.onDestroy();
    }

    /**
     * Controls the get-code button's label and clickability through btnGetCode, so it depends on
     * the view binding still being in place while it ticks.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            // At the end the button can be clicked again and reads as a prompt to fetch a new
            // code.
            btnGetCode.setText("重新获取");
            btnGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btnGetCode.setClickable(false);
            // Remaining time is cut down to whole seconds: with 42,700 ms left, 42700 / 1000 = 42,
            // followed by the resend suffix.
            btnGetCode.setText(millisUntilFinished / 1000 + "秒后重发");
        }
    }
}
