/*
 * Shows the outcome of a payment. onCreate sets the title and image from the "state" extra. Each
 * onResume, if a "from_bankabc_param" extra is present, takes an order number from it and posts it
 * with the user token to the notice endpoint, then sets the outcome from the reply. The isNotice
 * flag stops that request once a reply has been handled. The toolbar back button, the return
 * button and the system back key all open MainActivityNew.
 */
package com.fenvaza.fenvaza.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.BaseHttpActivity;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.http.DialogCallback;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;

public class PayStateActivity extends BaseHttpActivity {

    @BindView(R.id.btn_tb_back)
    ImageButton btnTbBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.retern)
    Button retern;
    @BindView(R.id.iv)
    ImageView iv;
    /**
     * Set true only in onSuccess, so after an onError the next onResume sends the request again.
     */
    private boolean isNotice = false;
    private String state = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paystate);
        ButterKnife.bind(this);
        // Only "ok" and "err" change the screen; any other or missing value leaves the layout's
        // default title and image.
        if (!TextUtils.isEmpty(state = getIntent().getStringExtra("state"))) {
            if (state.equals("ok")) {
                tvToolbarTitle.setText("支付成功");
                iv.setImageResource(R.mipmap.pay_ok);

                SaveUserInfo.getCancj(this);
            }
            if (state.equals("err")) {
                tvToolbarTitle.setText("支付失败");
                iv.setImageResource(R.mipmap.pay_err);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isNotice == true) {
            return;
        }
        String str = getIntent().getStringExtra("from_bankabc_param");
        String orderNum = "";
        if (TextUtils.isEmpty(str)) {
            return;
        } else {
            // Takes the text after the first '=' in the part before the first '&', so
            // "orderNum=123&x=1" yields "123". The extra must contain '=' in that first part.
            orderNum = str.split("&")[0].split("=")[1];
        }
        OkGo.<String>post(API.NH_NOTICE)
                .tag(this)
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                .params("orderNum", orderNum)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        // The whole body must equal the fixed literal; any other body, including
                        // an empty one, takes the failure branch.
                        if (!TextUtils.isEmpty(s) && s.equals("<xml><return_code><!")) {//支付成功
                            tvToolbarTitle.setText("支付成功");
                            iv.setImageResource(R.mipmap.pay_ok);

                            SaveUserInfo.getCancj(PayStateActivity.this);
                        } else {
                            tvToolbarTitle.setText("支付失败");
                            iv.setImageResource(R.mipmap.pay_err);
                        }
                        // Set after any handled reply, success or failure, so later resumes do not
                        // repeat the request.
                        isNotice = true;
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        tvToolbarTitle.setText("支付失败");
                        iv.setImageResource(R.mipmap.pay_err);
                    }
                });
    }

    @OnClick({R.id.btn_tb_back, R.id.retern})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tb_back:
                if (SaveUserInfo.getCancj(this)) {
                    goActivity(MainActivityNew.class);
                } else {
                    goActivity(MainActivityNew.class);
                }
                break;
            case R.id.retern:
                if (SaveUserInfo.getCancj(this)) {
                    goActivity(MainActivityNew.class);
                } else {
                    goActivity(MainActivityNew.class);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        goActivity(MainActivityNew.class);
    }

}
