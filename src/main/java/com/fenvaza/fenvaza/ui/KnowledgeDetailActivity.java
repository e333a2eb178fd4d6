/*
 * Shows one text entry on its own screen. initIntentData puts the "content" extra into textShow
 * and keeps the "title" extra. setTitle then writes that title into the toolbar, so it depends on
 * initIntentData having run first. The back button finishes the screen.
 */
package com.fenvaza.fenvaza.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvaza.fenvaza.MyBaseActivity;
import com.fenvaza.fenvaza.R;

public class KnowledgeDetailActivity extends MyBaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.text_show)
    TextView textShow;
    private String subTitle;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_detail);
        ButterKnife.bind(this);
        start();
    }

    @Override
    public void initIntentData() {
        subTitle = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        // When the "content" extra is absent this passes null, and the text view shows nothing.
        textShow.setText(content);
    }

    @Override
    public void setTitle() {
        tvToolbarTitle.setText(subTitle);
    }

    @OnClick(R.id.btn_tb_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tb_back:
                finish();
                break;

        }
    }
}
