/*
 * Fetches the QYDT_LIST entries using only the user's token and shows them in a vertical list,
 * once when the screen is created. The screen uses the activity_notice layout with the info_send
 * title. A code-0 reply goes to setRV, which installs a new QYDTAdapter over the returned list.
 * Other codes show the server message, and request failures go to handleError.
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
import com.fenvaza.fenvaza.adapter.QYDTAdapter;
import com.fenvaza.fenvaza.bean.QYDTListBean;
import com.fenvaza.fenvaza.http.DialogCallback;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;

import java.util.List;

public class QYDTActivity extends BaseHttpActivity {
    @BindView(R.id.btn_tb_back)
    ImageButton btnTbBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ButterKnife.bind(this);

        tvToolbarTitle.setText(getString(R.string.info_send));
        btnTbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Loaded once per creation; coming back to this screen does not reload it.
        getData();
    }

    private void getData() {
        // Unlike the other list screens, this request sends no phone or filter parameters.
        OkGo.<QYDTListBean>get(API.QYDT_LIST)
                .tag(this)
                .params("token", SaveUserInfo.getLoginUser(this).getToken())
                .execute(new DialogCallback<QYDTListBean>(this, QYDTListBean.class) {
                    @Override
                    public void onSuccess(Response<QYDTListBean> response) {
                        if (response.body().getCode() == 0) {
                            setRV(response.body().getData());
                        } else {
                            showMsg(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<QYDTListBean> response) {
                        super.onError(response);
                        handleError(response);
                    }
                });
    }

    /**
     * Creates both the layout manager and the adapter on each call, replacing whatever was set
     * before.
     */
    private void setRV(List<QYDTListBean.DataBean> listBeans) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        QYDTAdapter adapter = new QYDTAdapter(listBeans,this);
        rv.setAdapter(adapter);
    }
}
