/*
 * Hub screen for the electricity-knowledge topics, driven by one click handler. The back button
 * finishes the screen. The five topic buttons open KnowledgeSubActivity, passing the chosen topic
 * label as the "title" extra. The ibt_zfbz button opens ElePriceActivity, and the search button
 * calls waitToComeTrue. The first switch only turns the clicked id into a label in subTitle, and
 * the second switch acts on that label, so the two must stay in this order. Views are bound in
 * onCreate before start() runs.
 */
package com.fenvaza.fenvaza.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvaza.fenvaza.MyBaseActivity;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.widget.ClearEditText;

/**
 * 用电知识
 */
public class KnowledgeActivity extends MyBaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    /**
     * Label of the last tapped topic; the first switch writes it and the second switch reads it
     * during the same click.
     */
    private String subTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge);
        ButterKnife.bind(this);
        start();
    }

    @Override
    public void setTitle() {
        tvToolbarTitle.setText(getString(R.string.energy_access));
    }

    @OnClick({R.id.btn_tb_back, R.id.ibt_search, R.id.ibt_fwzn, R.id.ibt_zfbz, R.id.ibt_fwcn, R.id.ibt_ydcs,
            R.id.ibt_ydflfg, R.id.ibt_ydcjwt})
    public void onViewClicked(View view) {
        Intent intent;
        // Each of the five topic ids sets subTitle here, so the equals call further down never
        // sees null for those ids.
        switch (view.getId()) {
            case R.id.ibt_fwcn://服务承诺
                subTitle = getString(R.string.ibt_fwcn);
                break;
            case R.id.ibt_ydcs://用电常识
                subTitle = getString(R.string.ibt_ydcs);
                break;
            case R.id.ibt_ydflfg://用电法律法规
                subTitle =getString(R.string.ibt_ydflfg);
                break;
            case R.id.ibt_ydcjwt://用电常见问题
                subTitle = getString(R.string.ibt_ydcjwt);
                break;
            case R.id.ibt_fwzn://服务指南
                subTitle = getString(R.string.service_guide);
                break;
        }
        switch (view.getId()) {
            case R.id.btn_tb_back:
                finish();
                break;
            case R.id.ibt_fwzn:
            case R.id.ibt_fwcn:
            case R.id.ibt_ydcs:
            case R.id.ibt_ydflfg:
            case R.id.ibt_ydcjwt:
                // Compares the topic label with the ibt_zfbz label; only when the two resource
                // strings are equal does a topic button open the price screen instead of the
                // article list.
                if(subTitle.equals(getString(R.string.ibt_zfbz))){
                    intent = new Intent();
                    goActivity(ElePriceActivity.class, intent);
                }else {
                    intent = new Intent();
                    // KnowledgeSubActivity reads this "title" extra both for its toolbar and for
                    // the article query type.
                    intent.putExtra("title", subTitle);
                    goActivity(KnowledgeSubActivity.class, intent);
                }
                break;
            case R.id.ibt_zfbz://资费标准
                intent = new Intent();
                goActivity(ElePriceActivity.class, intent);
                break;
            case R.id.ibt_search:
               waitToComeTrue();
                break;

        }
    }
}
