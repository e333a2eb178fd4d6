/*
 * History screen that shows every question the user has asked, with any reply, as one block of
 * text. initData starts a GET to the same endpoint and under the same "customerMessage" cache key
 * as OnlineCustomerActivity. FIRST_CACHE_THEN_REQUEST lets a cached copy render through
 * onCacheSuccess before the network result arrives in onSuccess. A network result of code 0 clears
 * the text and rewrites it; other codes show the server message, and 401 also calls exit().
 */
package com.fenvaza.fenvaza.ui;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.BaseHttpActivity;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.bean.OnlineCustomerResponse;
import com.fenvaza.fenvaza.http.DialogCallback;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 名称：在线客服——查看聊天记录
 */
public class OnlineCustomerListActivity extends BaseHttpActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.text_show)
    TextView textShow;

    /**
     * Refilled from each cached or network response before the text is rebuilt.
     */
    List<OnlineCustomerResponse.OnlineCustomerBean> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_customer_list);
        ButterKnife.bind(this);
        start();
    }

    @Override
    public void initData() {
        super.initData();
        // The history load starts here, after the base initialization.
        getCustomerMessage();
    }


    /**
     * Left empty, so no intent extras are read.
     */
    @Override
    public void initIntentData() {

    }

    @Override
    public void setTitle() {
        // Sets the toolbar title from the history string resource.
        tvToolbarTitle.setText(getString(R.string.history));
    }


    @OnClick({R.id.btn_tb_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tb_back:
                finish();
                break;
        }
    }


    private void getCustomerMessage() {
        GetRequest<OnlineCustomerResponse> request = OkGo.<OnlineCustomerResponse>get(API.GET_CUSTOMER)
                .tag(this).cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey("customerMessage")
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                .params("phone", SaveUserInfo.getLoginUser(mContext).getPhone());
        request.execute(new DialogCallback<OnlineCustomerResponse>(this, OnlineCustomerResponse.class) {
            @Override
            public void onSuccess(Response<OnlineCustomerResponse> response) {
                if (response.body().getCode() == 0) {
                    // Clearing first lets the network result replace whatever the cached render
                    // appended. For example, 3 cached entries are shown and then replaced by 4
                    // fresh ones.
                    textShow.setText("");
                    datas.clear();
                    datas.addAll(response.body().getData());

                    for (OnlineCustomerResponse.OnlineCustomerBean data : datas) {
                        if (TextUtils.isEmpty(data.getAnswer())) {
                            textShow.append("提问时间：" + data.getCreateTime() + "\n问题详情：" + data.getQuestion() + "\n" + "\n");
                        } else {
                            textShow.append("提问时间：" + data.getCreateTime() + "\n问题详情：" + data.getQuestion() + "\n");
                            textShow.append(Html.fromHtml("<font color='red'>回复内容：" + data.getAnswer() + "</font>"));
                            textShow.append("\n" + "\n");
                        }
                    }
                } else {
                    showMsg(response.body().getMsg());

                    if (response.body().getCode() == 401) {
                        exit();
                    }
                }
            }

            @Override
            public void onCacheSuccess(com.lzy.okgo.model.Response<OnlineCustomerResponse> response) {
                super.onCacheSuccess(response);
                // A cached body with a non-zero code is ignored here, with no message and no exit.
                if (response.body().getCode() == 0) {
                    datas.clear();
                    datas.addAll(response.body().getData());
                    for (OnlineCustomerResponse.OnlineCustomerBean data : datas) {
                        if (TextUtils.isEmpty(data.getAnswer())) {
                            textShow.append("提问时间：" + data.getCreateTime() + "\n问题详情：" + data.getQuestion() + "\n" + "\n");
                        } else {
                            textShow.append("提问时间：" + data.getCreateTime() + "\n问题详情：" + data.getQuestion() + "\n");
                            textShow.append(Html.fromHtml("<font color='red'>回复内容：" + data.getAnswer() + "</font>"));
                            textShow.append("\n" + "\n");
                        }
                    }
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<OnlineCustomerResponse> response) {
                super.onError(response);
                // Calls super before handleError, so the callback's own error handling runs first.
                handleError(response);
            }
        });
    }
}
