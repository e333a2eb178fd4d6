/*
 * Lists notices for the logged-in user. On create it binds views, sets the title, makes the back
 * button call finish, and requests API.GET_HOST_MESSAGE with the saved token and a page size of
 * 1000. Code 0 passes the returned list to a vertical RecyclerView through MainHomeAdapter; any
 * other code shows the server's message.
 */
package com.fenvaza.fenvaza.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.BaseHttpActivity;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.adapter.MainHomeAdapter;
import com.fenvaza.fenvaza.bean.UpLoadSubscriptionParameter;
import com.fenvaza.fenvaza.http.DialogCallback;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;

import java.util.List;

public class NoticeActivity extends BaseHttpActivity {
    @BindView(R.id.btn_tb_back)
    ImageButton btnTbBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rv)
    RecyclerView rv;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ButterKnife.bind(this);
        tvToolbarTitle.setText(getString(R.string.info_send));
        // The back listener is set here by hand and not through a click annotation.
        btnTbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getData();
    }

    private void getData() {

        OkGo.<UpLoadSubscriptionParameter>get(API.GET_HOST_MESSAGE)
                .tag(this)
                .params("token", SaveUserInfo.getLoginUser(NoticeActivity.this).getToken())
                .params("onePageCount", 1000)
                .execute(new DialogCallback<UpLoadSubscriptionParameter>(NoticeActivity.this, UpLoadSubscriptionParameter.class) {
                    @Override
                    public void onSuccess(Response<UpLoadSubscriptionParameter> response) {
                        // Only code 0 fills the list; otherwise the list stays empty and the
                        // message is shown.
                        if (response.body().getCode() == 0) {
                            setRV(response.body().getData());
                        } else {
                            showMsg(response.body().getMsg());
                        }

                    }

                    @Override
                    public void onError(Response<UpLoadSubscriptionParameter> response) {
                        super.onError(response);
                        handleError(response);
                    }
                });
    }

    /**
     * Builds a new layout manager and adapter on each call; getData calls it once per successful
     * load.
     */
    private void setRV(List<UpLoadSubscriptionParameter.PowerCutInfo> data) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        MainHomeAdapter adapter = new MainHomeAdapter(data, this);
        rv.setAdapter(adapter);
    }
}
