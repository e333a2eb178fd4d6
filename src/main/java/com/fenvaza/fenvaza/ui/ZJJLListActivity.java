/*
 * Fetches the logged-in user's prize record list and shows it in a vertical RecyclerView. onCreate
 * binds the views and starts the request once. The success callback passes the list to initRV when
 * the response code is 0. Any other code gets an empty list plus the server's message. Transport
 * failures go to handleError.
 */
package com.fenvaza.fenvaza.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.BaseHttpActivity;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.adapter.ZJJLListAdapter;
import com.fenvaza.fenvaza.bean.ZJJLListBean;
import com.fenvaza.fenvaza.http.DialogCallback;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;

import java.util.ArrayList;
import java.util.List;

public class ZJJLListActivity extends BaseHttpActivity {


    @BindView(R.id.btn_tb_back)
    ImageButton btnTbBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zjjlinfolist);
        ButterKnife.bind(this);
        tvToolbarTitle.setText("中奖纪录查询");
        btnTbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {finish();

            }
        });

        getlist();

    }

    private void getlist() {
        // Tagging the request with the activity lets it be cancelled by that tag. Token and phone
        // come from the stored login user, so a user must be saved before this screen opens.
        OkGo.<ZJJLListBean>get(API.GET_ZJRECORD)
                .tag(this)
                .params("token", SaveUserInfo.getLoginUser(this).getToken())
                .params("phone",SaveUserInfo.getLoginUser(this).getPhone())
                .execute(new DialogCallback<ZJJLListBean>(this,ZJJLListBean.class) {

            @Override
            public void onSuccess(Response<ZJJLListBean> response) {

                // Only code 0 counts as success. Every other code is treated as a failure reported
                // in msg.
                if (response.body().getCode()==0){
                    initRV(response.body().getData());
                }else {
                    // An empty adapter is still set on failure, so the list shows no rows rather
                    // than stale ones.
                    List<ZJJLListBean.DataBean> data=new ArrayList<>();
                    initRV(data);
                    showMsg(response.body().getMsg());
                }
            }

            @Override
            public void onError(Response<ZJJLListBean> response) {
                // The base callback's error handling runs first, then the activity's own
                // handleError.
                super.onError(response);
                handleError(response);
            }
        });

    }

    /**
     * Each call builds a new layout manager and adapter, replacing whatever the RecyclerView had
     * before.
     */
    private void initRV(List<ZJJLListBean.DataBean> data) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        // The cast requires the list to be an ArrayList at runtime, and any other List type would
        // throw ClassCastException here.
        ZJJLListAdapter adapter = new ZJJLListAdapter((ArrayList<ZJJLListBean.DataBean>) data, this);
        rv.setAdapter(adapter);
    }
}
