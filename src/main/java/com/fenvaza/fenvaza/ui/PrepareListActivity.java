/*
 * Lists the current user's sheets of type 0 returned by the SHEET_LIST endpoint, refreshing them
 * each time the screen resumes. onCreate binds the views and creates the adapter over the
 * activity's own list. getlist then fills that same list in place from the response and notifies
 * the adapter. For this to work, the adapter must exist before the first request returns.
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
import com.fenvaza.fenvaza.adapter.PrepareListAdapter;
import com.fenvaza.fenvaza.bean.PrepareListBean;
import com.fenvaza.fenvaza.http.DialogCallback;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;

import java.util.ArrayList;
import java.util.List;

//预收款列表
public class PrepareListActivity extends BaseHttpActivity {

    @BindView(R.id.btn_tb_back)
    ImageButton btnTbBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    private PrepareListAdapter prepareListAdapter;

    /**
     * Passed by reference to prepareListAdapter, so the adapter shows whatever this list holds
     * after a notify call.
     */
    private ArrayList<PrepareListBean.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preparelist);
        ButterKnife.bind(this);

        tvToolbarTitle.setText(getString(R.string.pre_acquisition_inquiry));
        btnTbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Runs before onResume's first getlist, so the callback always finds an adapter to notify.
        initRV(list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from another screen shows fresh rows.
        getlist();
    }

    private void getlist() {

        OkGo.<PrepareListBean>get(API.SHEET_LIST)
                .tag(this)
                .params("token", SaveUserInfo.getLoginUser(this).getToken())
                .params("sheetType", 0)
                .params("transactorTel", SaveUserInfo.getLoginUser(this).getPhone())
                .params("onePageCount", 1000)
                .execute(new DialogCallback<PrepareListBean>(this, PrepareListBean.class) {
                    @Override
                    public void onSuccess(Response<PrepareListBean> response) {
                        // Code 0 is treated as success; any other code shows the server's message
                        // and keeps the rows already displayed.
                        if (response.body().getCode()==0) {
                            // Clearing first keeps repeated resumes from appending the same rows
                            // again.
                            list.clear();
                            list.addAll(response.body().getData());
                            prepareListAdapter.notifyDataSetChanged();
                        } else {
                            showMsg(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<PrepareListBean> response) {
                        super.onError(response);
                        // handleError comes from BaseHttpActivity and receives the failed
                        // response.
                        handleError(response);
                    }
                });
    }

    private void initRV(List<PrepareListBean.DataBean> listBeans) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        // The cast holds because the only caller passes the ArrayList field.
        prepareListAdapter = new PrepareListAdapter((ArrayList<PrepareListBean.DataBean>) listBeans, this);
        rv.setAdapter(prepareListAdapter);
    }
}
