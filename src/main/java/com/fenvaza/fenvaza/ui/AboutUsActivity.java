/*
 * Shows an about screen with two agreement links and a version line built from the installed
 * package's version name and last update time. After ButterKnife binds the views, onCreate wires
 * the links, fills the version text and then calls start(); setTitle sets the toolbar title, and
 * the back button closes the screen.
 */
package com.fenvaza.fenvaza.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvaza.fenvaza.MyBaseActivity;
import com.fenvaza.fenvaza.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 关于我们
 */
public class AboutUsActivity extends MyBaseActivity {

    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_yhxy)
    TextView tvYhxy;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.btn_tb_back)
    ImageButton btnTbBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);


        tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Both links open YHXYActivity and differ only in the "type" extra: "regist" here,
                // "yhxy" for the other link.
                intent.putExtra("type", "regist");
                goActivity(YHXYActivity.class, intent);
            }
        });
        tvYhxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("type", "yhxy");
                goActivity(YHXYActivity.class, intent);
            }
        });
        try {
            PackageInfo info = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);
            // lastUpdateTime is in milliseconds since the epoch; SimpleDateFormat.format accepts
            // it as a Number and renders it in the device's default time zone as a "yyyy-MM-dd
            // HH:mm:ss" string.
            long lastUpdateTime = info.lastUpdateTime;
            SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                String lastUpdateTimeStr = sd.format(sd.parse(sd.format(lastUpdateTime)));
                version.setText("版本号：" + info.versionName + "  " + lastUpdateTimeStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Reached only if the package manager cannot find this app's own package, in which
            // case the version view keeps its layout text.
            Log.e("", e.getMessage());
        }
        start();

    }

    @Override
    public void setTitle() {
        tvToolbarTitle.setText(getString(R.string.about));

    }

    @OnClick(R.id.btn_tb_back)
    public void onViewClicked() {
        finish();


    }

}
