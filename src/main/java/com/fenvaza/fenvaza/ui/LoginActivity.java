/*
 * Shows the login screen: a ViewPager holding the username/password form, two tab buttons above
 * it, and an agree-to-terms toggle. The isAgree flag gates the login button. It is set either by
 * the toggle or by accepting the terms dialog, which onCreate shows until the "isxsxy" preference
 * is stored. A login tap validates the input, then sendRequestLoginUserNamePsd posts the hashed
 * password with a time-based signature through OkGo. A zero result code saves the returned user,
 * records version data on MyApplication and moves to MainActivityNew. Page changes and tab-button
 * taps both go through setBtn, which restyles the buttons and their indicator images.
 */
package com.fenvaza.fenvaza.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.BaseHttpActivity;
import com.fenvaza.fenvaza.Constants;
import com.fenvaza.fenvaza.GuideViewPagerAdapter;
import com.fenvaza.fenvaza.MyApplication;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.ToastUtil;
import com.fenvaza.fenvaza.bean.LoginRespon;
import com.fenvaza.fenvaza.bean.UserInfo;
import com.fenvaza.fenvaza.http.DialogCallback;
import com.fenvaza.fenvaza.util.AppMD5Util;
import com.fenvaza.fenvaza.util.RandomUtil;
import com.fenvaza.fenvaza.util.SHA256Util;
import com.fenvaza.fenvaza.util.SharedPreferencesUtil;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;
import com.fenvaza.fenvaza.widget.ClearEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * 登录
 */
public class LoginActivity extends BaseHttpActivity {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.btn_login_psd)
    Button btnLoginPsd;
    @BindView(R.id.imageView_t1)
    ImageView imageViewT1;
    @BindView(R.id.btn_login_code)
    Button btnLoginCode;
    @BindView(R.id.imageView_t2)
    ImageView imageViewT2;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private GuideViewPagerAdapter mPagerAdapter;
    /**
     * Pages shown by the ViewPager, in order. initData adds only the password form, so this list
     * holds one view, and updateTabs divides the current item by its size.
     */
    private ArrayList<View> pageViews = new ArrayList<>();
    @BindView(R.id.btn_agree)
    ImageButton btnAgree;
    @BindView(R.id.tv_yhxy)
    TextView tvYhxy;
    /**
     * Must be true before a login request is sent. It starts false on every launch. Once the
     * preference is stored and the dialog no longer appears, the user has to tap btn_agree to set
     * it.
     */
    Boolean isAgree = false;
    /**
     * Filled just before each login request. If the package lookup fails, the value from the
     * previous attempt, or 0, is sent as appVersion.
     */
    private int versionCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        start();
        // The dialog appears until its confirm button stores true under "isxsxy"; later launches
        // skip it.
        if (!SharedPreferencesUtil.getPrefBoolean(this, "isxsxy", false)) {
            showDialog();
        }
    }

    /**
     * Builds the terms dialog from dialog_ysxy. Back and outside touches cannot dismiss it, so the
     * user must either confirm or cancel. Confirming stores the preference and ticks the agree
     * toggle; cancelling closes this activity.
     */
    private void showDialog() {
        View layoutView = getLayoutInflater().inflate(R.layout.dialog_ysxy,
                null);
        final Dialog dialog = new Dialog(this, R.style.dialog);
        final Button btnSubmit = layoutView
                .findViewById(R.id.btn_summit);
        final Button btnCancel = layoutView
                .findViewById(R.id.btn_cancel);
        final TextView ysxy = layoutView.findViewById(R.id.ysxy);
        final TextView yhxy = layoutView.findViewById(R.id.yhxy);
        // Both links open YHXYActivity and differ only in the "type" extra. These are the same
        // extras that tv_agreement and tv_yhxy use in onViewClicked.
        ysxy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("type", "regist");
                goActivity(YHXYActivity.class, intent);

            }
        });
        yhxy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("type", "yhxy");
                goActivity(YHXYActivity.class, intent);
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferencesUtil.setPrefBoolean(LoginActivity.this, "isxsxy", true);
                // Sets the flag and the icon together so the toggle reflects the agreement given
                // here.
                isAgree=true;
                btnAgree.setImageResource(R.mipmap.choosed_blue);
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining closes the login screen itself, not just the dialog.
                LoginActivity.this.finish();
                dialog.dismiss();
            }
        });
        dialog.setContentView(layoutView);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void setListener() {

        viewPager.addOnPageChangeListener(new MyPageChangeListener());

    }

    @Override
    public void initData() {

        // Inflated with no parent; GuideViewPagerAdapter receives the list and supplies these
        // views as pages.
        View pwdView = getLayoutInflater().inflate(R.layout.login_pwd, null);
        pageViews.add(pwdView);
        mPagerAdapter = new GuideViewPagerAdapter(this, pageViews);
        viewPager.setAdapter(mPagerAdapter);

        final ClearEditText etUserName = pwdView.findViewById(R.id.et_user_name);
        final ClearEditText etPsd = pwdView.findViewById(R.id.et_psd);
        Button btnLogin = pwdView.findViewById(R.id.btn_login_psd);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user name is trimmed but the password is not, so leading or trailing spaces
                // in the password are part of what gets hashed.
                final String userName = etUserName.getText().toString().trim();
                final String psd = etPsd.getText().toString();
                // Agreement is checked before checkInput, so an unticked toggle shows the notice
                // even when both fields are empty.
                if(isAgree){
                    if (checkInput(userName, psd)) {
                        sendRequestLoginUserNamePsd(userName, psd);
                    }
                }else {
                    ToastUtil.showToastShort(mContext,"请阅读服务条款后确认是否同意条款");
                }


            }
        });

        Button btnForgetPsd = pwdView.findViewById(R.id.btn_forget_psd);
        btnForgetPsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("isFromLogin", true);
                goActivity(ChangePsdLoginActivity.class, intent);
            }
        });


        Button btnRegister = pwdView.findViewById(R.id.btn_register);
        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goActivity(RegisterActivity.class);
            }
        });


    }


    /**
     * Sends the login form. The password travels as the lowercase MD5 hex of the typed text. The
     * time (ms since epoch) and a 6-character random string are sent as params and are also fed,
     * with APP_ID and APP_KEY, into the SHA-256 sign, so the receiver can rebuild the same string
     * in the same field order. APP_KEY itself appears in no param.
     */
    private void sendRequestLoginUserNamePsd(final String userName, final String psd) {
        long time = System.currentTimeMillis();
        String randomStr = RandomUtil.getRndStr(6);
        String passWord = AppMD5Util.MD5(psd).toLowerCase();
        PackageManager packageManager = this.getPackageManager();
        try {
            versionCode = packageManager.getPackageInfo(this.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // tag(this) files the request under this activity so OkGo can cancel it by tag;
        // isMultipart(false) sends the params as a URL-encoded form.
        OkGo.<LoginRespon>post(API.LOGIN)

                .tag(this)
                .params("userName", userName)
                .params("userPwd", passWord)
                .params("time", time)
                .params("num", randomStr)
                .params("sign", SHA256Util.SHA256("appID=" + API.APP_ID + "&time=" + time + "&num=" + randomStr + "&key=" + API.APP_KEY))
                .params("loginMode", "0")
                .params("appID", API.APP_ID)
                .params("appVersion", versionCode)
                .isMultipart(false)
                .execute(new DialogCallback<LoginRespon>(this, LoginRespon.class) {
                    @Override
                    public void onSuccess(Response<LoginRespon> response) {
                        // A code of 0 means the login succeeded. Any other code is shown only when
                        // Constants.SHOW_MSG is set; otherwise nothing is reported and the user
                        // stays on this screen.
                        if (response.body().getCode() == 0) {

                            UserInfo loginUser = new UserInfo();
                            loginUser.setPhone(response.body().getPhone());
                            loginUser.setExpire(response.body().getExpire());
                            loginUser.setToken(response.body().getToken());
                            // The display name is set from the phone number.
                            loginUser.setName(response.body().getPhone());
                            loginUser.setAppUserId(response.body().getAppUserId());
                            loginUser.setIdentityCardNo(response.body().getIdentityCardNo());
                            loginUser.setBindUserCount(response.body().getBindUserCount());
                            loginUser.setSharedUserCount(response.body().getSharedUserCount());

                            // Saved before navigating because MainActivityNew reads the token from
                            // the saved user when it requests the OCR codes.
                            SaveUserInfo.saveLoginUser(mContext, loginUser);
                            MyApplication.getInstance().setAppVersion(response.body().getNewVersion());
                            MyApplication.getInstance().setDownLoadPath(response.body().getDownloadUrl());
                            goActivity(MainActivityNew.class);
                            // Finishing removes the login screen from the back stack, so Back from
                            // the main screen does not return here.
                            finish();
                        } else {
                            if (Constants.SHOW_MSG) {
                                showMsg(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LoginRespon> response) {
                        super.onError(response);
                        // Error handling is left to the base callback and then handleError.
                        handleError(response);
                    }
                });
    }


    /**
     * Only onPageSelected does anything; it keeps the tab buttons in step with swipes.
     */
    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            updateTabs();
        }
    }

    private void updateTabs() {
        // The modulo keeps the index within the number of pages. With the single page, item 0
        // gives 0 % 1 = 0.
        int currentPage = viewPager.getCurrentItem() % pageViews.size();
        setBtn(currentPage);

    }

    /**
     * Highlights the tab for currentPage. The selected button gets the filled white background and
     * primary-colour text; the other gets a white frame and white text. Only the selected button's
     * indicator image is visible, and INVISIBLE keeps the hidden image's space so the layout does
     * not shift. Values other than 0 and 1 change nothing.
     */
    private void setBtn(int currentPage) {
        if (currentPage == 0) {
            btnLoginPsd.setBackground(ContextCompat.getDrawable(this, R.drawable.background_white_round));
            btnLoginCode.setBackground(ContextCompat.getDrawable(this, R.drawable.background_round_white_frame));
            btnLoginPsd.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            btnLoginCode.setTextColor(ContextCompat.getColor(this, R.color.white));
            imageViewT1.setVisibility(View.VISIBLE);
            imageViewT2.setVisibility(View.INVISIBLE);
        } else if (currentPage == 1) {
            btnLoginCode.setBackground(ContextCompat.getDrawable(this, R.drawable.background_white_round));
            btnLoginPsd.setBackground(ContextCompat.getDrawable(this, R.drawable.background_round_white_frame));
            btnLoginPsd.setTextColor(ContextCompat.getColor(this, R.color.white));
            btnLoginCode.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            imageViewT1.setVisibility(View.INVISIBLE);
            imageViewT2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles the five views wired in LoginActivity_ViewBinding. The tab buttons move the pager
     * and call setBtn directly, because setCurrentItem on the page already shown does not trigger
     * onPageSelected.
     */
    @OnClick({R.id.btn_agree, R.id.btn_login_code, R.id.tv_yhxy, R.id.btn_login_psd,R.id.tv_agreement})
    public void onViewClicked(View view) {
        // Only the two link cases fill this intent.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_login_code:
                viewPager.setCurrentItem(1);
                setBtn(1);
                break;
            case R.id.btn_agree:
                // Flips isAgree and swaps the icon to match, so the flag and the image never
                // disagree.
                if (isAgree) {
                    isAgree = false;
                    btnAgree.setImageResource(R.mipmap.no_choose);

                } else {
                    isAgree = true;
                    btnAgree.setImageResource(R.mipmap.choosed_blue);
                }
                break;
            case R.id.tv_yhxy:
                intent.putExtra("type", "yhxy");
                goActivity(YHXYActivity.class, intent);
                break;
            case R.id.tv_agreement:
                intent.putExtra("type", "regist");
                goActivity(YHXYActivity.class, intent);
                break;
            case R.id.btn_login_psd:
                viewPager.setCurrentItem(0);
                setBtn(0);
                break;
        }
    }
}
