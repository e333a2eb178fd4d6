/*
 * Binds its views with ButterKnife and defines the base class hooks that fill them. initIntentData
 * reads the web extra, setTitle and setListener prepare the toolbar, and initData loads the stored
 * string into the WebView.
 */
package com.fenvaza.fenvaza.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvaza.fenvaza.MyBaseActivity;
import com.fenvaza.fenvaza.R;

/**
 * 首页下方轮播图的详情：显示 "web" 参数带来的正文（HTML 或纯文字）
 */
public class NewsWebActivity extends MyBaseActivity {

    @BindView(R.id.btn_tb_back)
    ImageButton btnTbBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.wv)
    WebView wv;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;

    private String web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Must follow setContentView, because binding searches the content just set. It must also
        // come before start, so that any hook touching the bound views finds them already set.
        ButterKnife.bind(this);
        start();
    }

    @Override
    public void initIntentData() {
        web = getIntent().getStringExtra("web");
    }

    @Override
    public void setTitle() {
        tvToolbarTitle.setText(getString(R.string.news_detail));
    }

    @Override
    public void setListener() {
        btnTbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // A null web, whether from a missing extra or from initData running before initIntentData,
        // shows a blank page instead of passing null to the WebView.
        wv.loadDataWithBaseURL(null, web == null ? "" : web, "text/html", "utf-8", null);
    }
}
