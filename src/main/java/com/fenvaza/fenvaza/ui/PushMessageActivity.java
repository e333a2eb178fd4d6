/*
 * Shows the push messages for the logged-in user's phone, fetched from GET_PUSHMESSAGE once when
 * the screen is created. A successful reply (code 0) goes straight to setRV, which builds a fresh
 * layout manager and adapter over the returned list. Any other code shows the server message, and
 * a request failure goes to handleError from BaseHttpActivity.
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
import com.fenvaza.fenvaza.adapter.PushMessageListAdapter;
import com.fenvaza.fenvaza.bean.PushMessageListBean;
import com.fenvaza.fenvaza.http.DialogCallback;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;

import java.util.List;

//消息列表
public class PushMessageActivity extends BaseHttpActivity {

    @BindView(R.id.btn_tb_back)
    ImageButton btnTbBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pushmassage);
        ButterKnife.bind(this);

        tvToolbarTitle.setText(getString(R.string.info_push_list));
        btnTbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Requested only here and not in onResume, so the list does not refresh when the user
        // comes back to this screen.
        getData();
    }

    private void getData() {

        OkGo.<PushMessageListBean>get(API.GET_PUSHMESSAGE)
                .tag(this)
                .params("token", SaveUserInfo.getLoginUser(this).getToken())
                .params("phone", SaveUserInfo.getLoginUser(this).getPhone())
                .execute(new DialogCallback<PushMessageListBean>(this, PushMessageListBean.class) {
                    @Override
                    public void onSuccess(Response<PushMessageListBean> response) {
                        // A non-zero code shows the server's message and never calls setRV, so no
                        // adapter is installed and the list shows nothing.
                        if (response.body().getCode() == 0) {
                            setRV(response.body().getData());
                        } else {
                            showMsg(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<PushMessageListBean> response) {
                        super.onError(response);
                        handleError(response);
                    }
                });
    }

    /**
     * Each call installs a new adapter rather than updating an existing one, so the RecyclerView
     * shows exactly the list passed in.
     */
    private void setRV(List<PushMessageListBean.DataBean> listBeans) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        PushMessageListAdapter adapter = new PushMessageListAdapter(listBeans, this);
        rv.setAdapter(adapter);
    }
}
