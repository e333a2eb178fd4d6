/*
 * Displays a QR code built from the "codeurl" extra and, when the pay button is tapped, polls the
 * server for the payment result of the "ordernum" order. Each poll posts the stored token and the
 * order number. A body containing the SUCCESS return-code marker opens PayStateActivity with state
 * "ok". Otherwise it waits three seconds and polls again, giving up with state "err" after the
 * fourth attempt, and a network error gives up at once. A loading dialog stays up for the whole
 * polling chain.
 */
package com.fenvaza.fenvaza.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.lzy.okgo.request.PostRequest;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.BaseHttpActivity;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.http.JsonCallback;
import com.fenvaza.fenvaza.util.CodeUtils;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

public class WXCodePayActivity extends BaseHttpActivity {

    @BindView(R.id.btn_tb_back)
    ImageButton btnTbBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.pay_now)
    Button payNow;
    /**
     * Order number from the intent, sent as orderNo on every poll.
     */
    private String ordernum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxcode_pay);
        ButterKnife.bind(WXCodePayActivity.this);
        start();
        String codeurl = getIntent().getStringExtra("codeurl");
        ordernum = getIntent().getStringExtra("ordernum");
        // Renders the codeurl extra with CodeUtils as a black-on-white bitmap in the image view.
        iv.setImageBitmap(CodeUtils.createQRCodeBitmap(codeurl, 800, 800, "UTF-8", "H", "1", Color.BLACK, Color.WHITE));

    }


    @Override
    public void setTitle() {
        tvToolbarTitle.setText("扫码支付");
    }

    @OnClick({R.id.btn_tb_back, R.id.pay_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tb_back:
                finish();
                break;
            case R.id.pay_now:
                // Each tap makes a new loading dialog and starts a separate polling chain at
                // attempt 1.
                mLoadingDialog = new LoadingDialog(this);
                mLoadingDialog.setLoadingText("查询中...");
                mLoadingDialog.show();
                gopay(1);
                break;
        }
    }


    /**
     * i counts attempts. Starting from 1, attempts 1 to 3 each schedule a retry with i+1, and a
     * failed attempt 4 reports "err". That gives at most four requests, with three 3-second waits
     * between them.
     */
    private void gopay(final int i) {
        @SuppressWarnings("rawtypes")
        PostRequest request = OkGo.post(API.WX_NOTICE);
        request.params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                .params("orderNo", ordernum)
                .execute(new JsonCallback<String>(String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        //微信支付
                        String wxstring = response.body();
                        Log.i("okgo", String.valueOf(wxstring));
                        // Success is judged by substring only: the body must contain the XML
                        // return_code SUCCESS marker, and an empty or null body counts as not yet
                        // paid.
                        if (!TextUtils.isEmpty(wxstring) && wxstring.contains("<xml><return_code>SUCCESS")) {
                            mLoadingDialog.close();
                            Intent intent = new Intent();
                            intent.putExtra("state", "ok");
                            goActivity(PayStateActivity.class, intent);
                        } else {
                            if (i > 3) {
                                mLoadingDialog.close();
                                Intent intent = new Intent();
                                intent.putExtra("state", "err");
                                goActivity(PayStateActivity.class, intent);
                            } else {
                                // The wait runs on a plain thread so the UI thread is not blocked,
                                // then runOnUiThread issues the next request from the main thread.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Thread.sleep(3000);
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    gopay(i + 1);
                                                }
                                            });
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).start();
                            }

                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A transport error ends polling immediately with "err", whatever the
                        // attempt number.
                        mLoadingDialog.close();
                        Intent intent = new Intent();
                        intent.putExtra("state", "err");
                        goActivity(PayStateActivity.class, intent);
                    }
                });
    }
}
