/*
 * Shows one category of the logged-in user's accounts, chosen by the intent extra "type". getdata
 * sends the stored phone number and token; on code 0, initDatasAndListview splits the returned
 * beans into four lists by energy type and user type, compared with resource strings. Only the
 * list that matches type is shown, each with its own adapter in a vertical RecyclerView. A 401
 * logs the user out and opens the login screen.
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
import com.fenvaza.fenvaza.adapter.BalanceAdapter;
import com.fenvaza.fenvaza.adapter.EleArrearsAdapter;
import com.fenvaza.fenvaza.adapter.WarmArrearsAdapter;
import com.fenvaza.fenvaza.adapter.WaterArrearsAdapter;
import com.fenvaza.fenvaza.bean.GetUserResponse;
import com.fenvaza.fenvaza.http.DialogCallback;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 余额查询
 */
public class BalanceActivity extends BaseHttpActivity implements View.OnClickListener {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.btn_tb_back)
    ImageButton btnTbBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    //yele  余额   water 水   warm 是暖气  hele  热电
    private String type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userfilesandbalance);
        ButterKnife.bind(this);
        // Callers must pass one of yele, hele, warm or water; the switches in setTitle and
        // initDatasAndListview run on this string, and a switch on null throws.
        type = getIntent().getStringExtra("type");
        start();
        btnTbBack.setOnClickListener(this);
        getdata();
    }

    @Override
    public void setTitle() {
        // A type matching no case leaves the toolbar title unchanged.
        switch (type) {
            case "yele":
                tvToolbarTitle.setText(getString(R.string.power_balance_inquiry));
                break;
            case "hele":
                tvToolbarTitle.setText(getString(R.string.breakdown_of_ele));
                break;
            case "warm":
                tvToolbarTitle.setText(getString(R.string.arrears_details));
                break;
            case "water":
                tvToolbarTitle.setText("水余额查询");
                break;
        }

    }

    private void getdata() {
        OkGo.<GetUserResponse>get(API.GET_USER)
                .tag(this)
                .params("phone", SaveUserInfo.getLoginUser(mContext).getPhone())
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                .execute(new DialogCallback<GetUserResponse>(this, GetUserResponse.class) {
                    @Override
                    public void onSuccess(Response<GetUserResponse> response) {
                        // On 401 the user is logged out and nothing else is done with the answer.
                        if (response.body().getCode() == 401) {
                            SaveUserInfo.logoutUser(BalanceActivity.this);
                            goActivity(LoginActivity.class);
                            finish();
                            return;
                        }
                        // Any code other than 0 or 401 shows the server's message and leaves the
                        // list empty.
                        if (response.body().getCode() == 0) {
                            initDatasAndListview(response);
                        } else {
                            showMsg(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<GetUserResponse> response) {
                        super.onError(response);
                        handleError(response);
                    }
                });
    }

    private void initDatasAndListview(Response<GetUserResponse> response) {


        List<GetUserResponse.DataBean> list = response.body().getData();

        ArrayList<GetUserResponse.DataBean> ele = new ArrayList<>();// 预付费
        ArrayList<GetUserResponse.DataBean> hele = new ArrayList<>();
        ArrayList<GetUserResponse.DataBean> warm = new ArrayList<>();
        ArrayList<GetUserResponse.DataBean> water = new ArrayList<>();

        // With no data, the method returns before any adapter is set, so the RecyclerView stays
        // blank.
        if(list == null){
            return;
        }

        // Each bean's energy type must be non-null, since equals is called on it; beans that match
        // no rule are dropped.
        for (GetUserResponse.DataBean bean : list) {
            String energyType = bean.getEnergyType();
            String userType = bean.getUserType();
            // Electricity rows split by user type into prepaid (ele) and postpaid (hele); heat and
            // water rows are kept whatever their user type.
            if (energyType.equals(getString(R.string.ele_fee)) && userType.equals(getString(R.string.prepaid))) {
                ele.add(bean);
            }
            if (energyType.equals(getString(R.string.ele_fee)) && userType.equals(getString(R.string.postpaid))) {
                hele.add(bean);
            }
            if (energyType.equals(getString(R.string.heat_fee))) {
                warm.add(bean);
            }
            if (energyType.equals(getString(R.string.water_fee))) {
                water.add(bean);
            }
        }
        // All four lists are built, but only the one matching type reaches the screen; an unknown
        // type shows nothing.
        switch (type) {
            case "yele":
                initYELE(ele);
                break;
            case "hele":
                initHELE(hele);
                break;
            case "warm":
                initWARM(warm);
                break;
            case "water":
                initWATER(water);
                break;
        }
    }

    /**
     * The four init methods differ only in the adapter class; each sets a fresh vertical
     * LinearLayoutManager before attaching the adapter.
     */
    private void initWATER(ArrayList<GetUserResponse.DataBean> water) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(manager);
        WaterArrearsAdapter adapter = new WaterArrearsAdapter(water, this);
        rv.setAdapter(adapter);
    }

    private void initYELE(ArrayList<GetUserResponse.DataBean> list) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(manager);
        BalanceAdapter adapter = new BalanceAdapter(list, this);
        rv.setAdapter(adapter);
    }

    private void initHELE(ArrayList<GetUserResponse.DataBean> list) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(manager);
        EleArrearsAdapter adapter = new EleArrearsAdapter(list, this);
        rv.setAdapter(adapter);
    }

    private void initWARM(ArrayList<GetUserResponse.DataBean> list) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(manager);
        WarmArrearsAdapter adapter = new WarmArrearsAdapter(list, this);
        rv.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // The back button is the only view registered with this listener, so every click here
        // closes the screen.
        finish();
    }
}
