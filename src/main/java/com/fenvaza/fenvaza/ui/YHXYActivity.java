/*
 * Shows one of several agreement or policy pages in a WebView, picked by the string extra "type"
 * from the starting Intent. onCreate binds the views, sets a default title and wires the back
 * button to finish the activity. It then compares type against five fixed values, and a match sets
 * the toolbar title and loads either a page bundled in the app's assets or, for "regist", a page
 * from API.HOST.
 */
package com.fenvaza.fenvaza.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.BaseHttpActivity;
import com.fenvaza.fenvaza.R;

public class YHXYActivity extends BaseHttpActivity {


    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.btn_tb_back)
    ImageButton btnTbBack;

    @BindView(R.id.wv)
    WebView wv;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        // This stays as the title when type matches none of the five values below, and in that
        // case no page is loaded.
        tvToolbarTitle.setText("用户协议");
        String type = getIntent().getStringExtra("type");
        btnTbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Set before any loadUrl call so scripts in whichever page is chosen can run.
        wv.getSettings().setJavaScriptEnabled(true);

        // These are separate ifs, but the five values differ, so at most one branch runs.
        if (type.equals("warm")){
            tvToolbarTitle.setText("用热协议");
            wv.loadUrl("file:///android_asset/html_yr.html");
        }
        if (type.equals("ele")){
            tvToolbarTitle.setText("供电合同");
            wv.loadUrl("file:///android_asset/html_yd.html");
        }
        if (type.equals("regist")){
            tvToolbarTitle.setText("隐私政策");
            // Unlike the other cases, this page comes from the server at API.HOST rather than from
            // the app's assets.
            wv.loadUrl(API.HOST + "yszc/privacypolicy.html");

        }
        if (type.equals("yhxy")){
            tvToolbarTitle.setText("用户协议");
            wv.loadUrl("file:///android_asset/yhxy.html");
        }
        if (type.equals("cns")){
            tvToolbarTitle.setText("本人承诺书");
            wv.loadUrl("file:///android_asset/html_cns.html");

        }

    }
}
