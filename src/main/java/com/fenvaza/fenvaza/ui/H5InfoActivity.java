/*
 * Opens a titled page in a WebView. startActivity packs the title, HTML content and address into
 * the intent, and onCreate reads them back. A non-empty address is loaded directly; otherwise the
 * content string is shown as HTML.
 */
package com.fenvaza.fenvaza.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.fenvaza.fenvaza.MyBaseActivity;
import com.fenvaza.fenvaza.R;

/**
 * 在应用内打开一个网页：标题 title，地址 url；没有地址时显示 content 的内容
 */
public class H5InfoActivity extends MyBaseActivity {

    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_CONTENT = "content";
    private static final String EXTRA_URL = "url";

    private WebView wv;

    /**
     * Any argument may be null. A null title leaves the toolbar blank, and a null or empty url
     * makes onCreate fall back to content.
     */
    public static void startActivity(Context context, String title, String content, String url) {
        Intent intent = new Intent(context, H5InfoActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_CONTENT, content);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        wv = findViewById(R.id.wv);
        TextView tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        tvToolbarTitle.setText(getIntent().getStringExtra(EXTRA_TITLE));
        findViewById(R.id.btn_tb_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        wv.getSettings().setJavaScriptEnabled(true);
        // 页面内的链接仍在本页打开
        wv.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra(EXTRA_URL);
        // TextUtils.isEmpty is true for both null and an empty string, so either case shows
        // content instead.
        if (!TextUtils.isEmpty(url)) {
            wv.loadUrl(url);
        } else {
            String content = getIntent().getStringExtra(EXTRA_CONTENT);
            // A null content becomes an empty string, which gives a blank page instead of passing
            // null to the WebView.
            wv.loadDataWithBaseURL(null, content == null ? "" : content, "text/html", "utf-8", null);
        }
    }
}
