/*
 * Shows one category of the logged-in user's records in a vertical list, the category chosen by
 * the "type" intent extra ("ele", "warm", "water" or "wy"). onCreate reads that extra, then
 * getdata fetches the full record list using the stored phone and token, and falls back to a
 * cached copy when the request fails. A successful body is split into four lists by each record's
 * energy type, and only the list that matches type is handed to a new adapter. A 401 reply logs
 * the user out and opens the login screen.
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
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.BaseHttpActivity;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.adapter.UserFilesAdapter;
import com.fenvaza.fenvaza.bean.GetUserResponse;
import com.fenvaza.fenvaza.http.DialogCallback;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;

import java.util.ArrayList;
import java.util.List;

public class UserFilesActivity extends BaseHttpActivity implements View.OnClickListener {

    /**
     * Category key from the intent; it decides both the toolbar text and which bucket of records
     * is displayed. A value outside the four keys leaves the title unchanged and never sets an
     * adapter.
     */
    private String type;

    @BindView(R.id.btn_tb_back)
    ImageButton btnTbBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userfilesandbalance);
        ButterKnife.bind(this);
        // Read before getdata is called, because the response handlers filter the records by this
        // value.
        type = getIntent().getStringExtra("type");
        start();
        btnTbBack.setOnClickListener(this);
        getdata();
    }

    @Override
    public void setTitle() {
        if (type.equals("ele")) {
            tvToolbarTitle.setText(getString(R.string.ele_file));
        } else if (type.equals("warm")) {
            tvToolbarTitle.setText(getString(R.string.warm_file));
        } else if (type.equals("water")) {
            tvToolbarTitle.setText(getString(R.string.water_file));
        } else if (type.equals("wy")) {
            tvToolbarTitle.setText(getString(R.string.wy_file));
        }
    }

    private void getdata() {
        GetRequest request = OkGo.get(API.GET_USER);
        // The request is tagged with this activity so OkGo can cancel it by tag. With
        // REQUEST_FAILED_READ_CACHE the network is tried first, and only a failed request reads
        // the body saved under the "payList" key, which is delivered to onCacheSuccess.
        request.tag(this)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .cacheKey("payList")
                .params("phone", SaveUserInfo.getLoginUser(mContext).getPhone())
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                .execute(new DialogCallback<GetUserResponse>(this, GetUserResponse.class) {
                    @Override
                    public void onSuccess(Response<GetUserResponse> response) {
                        // There is no return after finish(), so a 401 body also falls into the
                        // else branch below and its message is shown.
                        if (response.body().getCode() == 401) { //token过期
                            SaveUserInfo.logoutUser(UserFilesActivity.this);
                            goActivity(LoginActivity.class);
                            finish();
                        }
                        // Only code 0 carries usable data; any other code just displays the server
                        // message.
                        if (response.body().getCode() == 0) {
                            initDatasAndListview(response);

                        } else {
                            showMsg(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<GetUserResponse> response) {
                        super.onCacheSuccess(response);
                        // Every body the server answered is cached, a 401 one too, so only a
                        // cached success is shown.
                        if (response.body().getCode() == 0) {
                            initDatasAndListview(response);
                        }
                    }

                    @Override
                    public void onError(Response<GetUserResponse> response) {
                        super.onError(response);
                        handleError(response);
                    }

                });
    }

    /**
     * Buckets the records by comparing each energyType with localized fee strings: ele_fee goes to
     * the ele list, heat_fee to warm, property_fee to wy and water_fee to water, and records that
     * match none are dropped. For example, with type "warm", a record whose energyType equals
     * getString(R.string.heat_fee) is shown and an ele_fee record is ignored.
     */
    private void initDatasAndListview(Response<GetUserResponse> response) {
        List<GetUserResponse.DataBean> data = response.body().getData();
        ArrayList<GetUserResponse.DataBean> elelist = new ArrayList<>();
        ArrayList<GetUserResponse.DataBean> warmlist = new ArrayList<>();
        ArrayList<GetUserResponse.DataBean> wylist = new ArrayList<>();
        ArrayList<GetUserResponse.DataBean> waterlist = new ArrayList<>();
        for (GetUserResponse.DataBean bean : data) {
            String energyType = bean.getEnergyType();
            if (energyType.equals(getString(R.string.ele_fee))) {
                elelist.add(bean);
            } else if (energyType.equals(getString(R.string.heat_fee))) {
                warmlist.add(bean);
            } else if (energyType.equals(getString(R.string.property_fee))) {
                wylist.add(bean);
            } else if (energyType.equals(getString(R.string.water_fee))) {
                waterlist.add(bean);
            }
        }
        // Only the bucket for the current type is shown; the other three are built and discarded.
        if (type.equals("ele")) {
            initRV(elelist);
        } else if (type.equals("warm")) {
            initRV(warmlist);
        } else if (type.equals("wy")) {
            initRV(wylist);
        } else if (type.equals("water")) {
            initRV(waterlist);
        }
    }

    /**
     * Builds a fresh layout manager and adapter on every call, so a later call replaces the shown
     * list instead of adding to it.
     */
    private void initRV(ArrayList<GetUserResponse.DataBean> list) {
        //////////////////////设置布局管理器////////////////////
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        ///////////////////////设置适配器////////////////////
        UserFilesAdapter adapter = new UserFilesAdapter(list);
        rv.setAdapter(adapter);
    }


    @Override
    public void onClick(View v) {
        // Only the back button registers this listener, so every click here closes the screen.
        finish();
    }
}
