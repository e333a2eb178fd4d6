/*
 * Shows the outcome of a water-fee payment and routes the user away from it. onCreate reads the
 * "state" and "nomalback" extras and reveals either the success panel or the failure panel. When
 * the intent carries a "from_bankabc_param" string, onResume posts its order number to the
 * NH_NOTICE endpoint and redraws the result from the reply. The isNotice flag, shared by onResume
 * and that callback, stops the notice from being posted again once onSuccess has run. Every leave
 * action, including the back key, either finishes this screen or opens MainActivityNew, depending
 * on normalBack.
 */
package com.fenvaza.fenvaza.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.CheckBLEPermissionsActivity;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.http.DialogCallback;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;

//水费状态页面
public class PayWaterStateActivity extends CheckBLEPermissionsActivity {

    @BindView(R.id.btn_tb_back)
    ImageButton btnTbBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.retern)
    Button retern;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.err_ll)
    RelativeLayout errLl;
    @BindView(R.id.gotoble)
    Button gotoble;
    @BindView(R.id.ok_ll)
    ScrollView okLl;
    @BindView(R.id.goback)
    Button goback;
    /**
     * Becomes true only in the notice callback's onSuccess; onError leaves it false, so the next
     * onResume posts the notice again.
     */
    private boolean isNotice = false;

    private String state = "";
    /**
     * When true, leaving just finishes this screen; when false (also the default if the extra is
     * absent), leaving opens MainActivityNew instead.
     */
    private boolean normalBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paywaterstate);
        ButterKnife.bind(this);
        state = getIntent().getStringExtra("state");
        normalBack = getIntent().getBooleanExtra("nomalback", false);
        // Only the exact values "ok" and "err" change the screen; a missing, empty or other state
        // leaves the title and both panels as the layout defines them.
        if (!TextUtils.isEmpty(state)) {
            if (state.equals("ok")) {
                tvToolbarTitle.setText("支付成功");
                okLl.setVisibility(View.VISIBLE);
                SaveUserInfo.getCancj(this);


            }
            if (state.equals("err")) {
                tvToolbarTitle.setText("支付失败");
                errLl.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to the screen, so this guard keeps a notice that already
        // got a reply from being posted twice.
        if (isNotice) {
            return;
        }
        String fromnh = getIntent().getStringExtra("from_bankabc_param");
        // Without the bank parameter there is nothing to report, and the screen keeps what
        // onCreate set.
        if (TextUtils.isEmpty(fromnh)) {
            return;
        }
        String[] split = fromnh.split("&");
        // Takes the value of the first &-separated pair, e.g. "orderNum=A1&x=2" gives "A1"; that
        // first pair must contain an "=" for index 1 to exist.
        String ordernum = split[0].split("=")[1];

        OkGo.<String>post(API.NH_NOTICE)
                .tag(this)
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                .params("orderNum", ordernum)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String body = response.body();

                        // Success requires the body to equal this fixed string exactly; any other
                        // body, including an empty one, takes the failure branch.
                        if (!TextUtils.isEmpty(body) && body.equals("<xml><return_code><!")) {

                            tvToolbarTitle.setText("支付成功");
                            okLl.setVisibility(View.VISIBLE);
                            // Hides the failure panel in case an earlier result had shown it.
                            errLl.setVisibility(View.GONE);
                            SaveUserInfo.getCancj(PayWaterStateActivity.this);
                        } else {
                            tvToolbarTitle.setText("支付失败");
                            errLl.setVisibility(View.VISIBLE);
                        }

                        isNotice = true;
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request shows the failure panel but leaves isNotice false, so
                        // the post is retried on the next resume.
                        tvToolbarTitle.setText("支付失败");
                        errLl.setVisibility(View.VISIBLE);
                    }
                });
    }

    @OnClick({R.id.btn_tb_back, R.id.retern, R.id.gotoble,R.id.goback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tb_back:
            case R.id.retern:
            case R.id.goback:
                // Whatever getCancj returns, leaving is decided by normalBack: finish when it is
                // true, otherwise open MainActivityNew.
                if (SaveUserInfo.getCancj(this)) {
                    if (normalBack) {
                        finish();
                    } else {
                        goActivity(MainActivityNew.class);
                    }
                } else {
                    if (normalBack) {
                        finish();
                    } else {
                        goActivity(MainActivityNew.class);
                    }
                }

                break;
            case R.id.gotoble:
                // isNeedCheck and needPermissions come from CheckBLEPermissionsActivity; the
                // permission prompt is shown only while that flag is set.
                if (isNeedCheck) {
                    //检查权限，显示权限框
                    checkPermissions(needPermissions);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The system back key follows the same normalBack rule as the leave buttons.
     */
    @Override
    public void onBackPressed() {
        if (normalBack) {
            finish();
        } else {
            goActivity(MainActivityNew.class);
        }
    }
}
