/*
 * Hosts an external payment page in a WebView and reports the result. onCreate loads the intent's
 * url with JavaScript enabled. The WebViewClient set in setListener checks each page start; when
 * the page being loaded is the intent's ljurl, it posts the two order numbers to the notice
 * endpoint and closes the screen. The response decides whether the state is ok or err. That state
 * goes to PayWaterStateActivity when the intent carried water 1, and to PayStateActivity
 * otherwise.
 */
package com.fenvaza.fenvaza.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.BaseHttpActivity;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.http.JsonCallback;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;

public class WebActivity extends BaseHttpActivity {

    @BindView(R.id.btn_tb_back)
    ImageButton btnTbBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.wv)
    WebView wv;
    /**
     * The address the payment page moves to when it is done. Starting to load it ends the web
     * flow.
     */
    private String ljurl;
    private String myorder;
    private String nhorder;
    private int water;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        start();

        String url = getIntent().getStringExtra("url");
        ljurl = getIntent().getStringExtra("ljurl");
        myorder = getIntent().getStringExtra("myorder");
        nhorder = getIntent().getStringExtra("nhorder");
        // Defaults to -1 when the extra is absent, which routes results to PayStateActivity.
        water = getIntent().getIntExtra("water", -1);

        wv.setWebChromeClient(new WebChromeClient());
        wv.getSettings().setJavaScriptEnabled(true);
        wv.loadUrl(url);


    }

    @Override
    public void setTitle() {
        tvToolbarTitle.setText(getString(R.string.nh_pay));

    }
    @Override
    public void setListener() {
        btnTbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Matched on page start, so the notice is sent before the return page renders.
                // finish() runs at once and does not wait for the response.
                if (url.equals(ljurl)) {
                    post();
                    finish();
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }


    private void post() {
        // myorder is sent as prepayId and nhorder as orderNum. This request sets no tag and shows
        // no dialog.
        OkGo.<String>post(API.NH_NOTICE)
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                .params("prepayId", myorder)
                .params("orderNum", nhorder)
                .execute(new JsonCallback<String>(String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("okgo", String.valueOf(body));
                        // Only a body exactly equal to this text counts as success. An empty body
                        // or any other text reports err.
                        if (!TextUtils.isEmpty(body)&&body.equals("<xml><return_code><!")) {
                            Intent intent = new Intent();
                            intent.putExtra("state", "ok");
                            if (water == 1) {
                                goActivity(PayWaterStateActivity.class, intent);
                            } else {
                                goActivity(PayStateActivity.class, intent);
                            }
                        }else{
                            Intent intent = new Intent();
                            intent.putExtra("state", "err");
                            if (water == 1) {
                                goActivity(PayWaterStateActivity.class, intent);
                            } else {
                                goActivity(PayStateActivity.class, intent);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network or parse failure also reports err to the same destination that
                        // the water flag selects.
                        super.onError(response);
                        Intent intent = new Intent();
                        intent.putExtra("state", "err");
                        if (water == 1) {
                            goActivity(PayWaterStateActivity.class, intent);
                        } else {
                            goActivity(PayStateActivity.class, intent);
                        }
                    }
                });

    }
}
