/*
 * Shows a list of business outlets fetched from the server and opens a detail screen for the
 * tapped one. When initData runs, getNetType issues a GET with the saved login token. Cached and
 * network responses both refill the shared datas list and rebuild the adapter through
 * initListView. Tapping a row copies that outlet's region, address, name, hours and working days
 * into intent extras for NavigationDetailActivity. The toolbar back button finishes the screen.
 */
package com.fenvaza.fenvaza.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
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
import com.fenvaza.fenvaza.Constants;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.bean.GetNetTypeResponse;
import com.fenvaza.fenvaza.common.CommonAdapter;
import com.fenvaza.fenvaza.common.ViewHolder;
import com.fenvaza.fenvaza.http.DialogCallback;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 营业网点
 */
public class NavigationActivity extends BaseHttpActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    /**
     * Backing list shared by both response callbacks and the row click handler. It is cleared and
     * refilled in place, and the adapter shows its leading items, so a click position indexes it
     * directly.
     */
    private List<GetNetTypeResponse.NetTypeBean> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        ButterKnife.bind(this);
        start();
    }


    @Override
    public void initData() {
        super.initData();
        getNetType();
    }


    private void initListView() {
        // 最多显示前 12 个网点
        listView.setAdapter(new CommonAdapter<GetNetTypeResponse.NetTypeBean>(this, datas.subList(0, Math.min(12, datas.size())), R.layout.item_navigation_list) {
            @Override
            public void convert(ViewHolder helper, GetNetTypeResponse.NetTypeBean item, int position) {
                // Only the displayed name has '供电所' replaced by '热电所'; the NAME extra sent on
                // click keeps the server text unchanged.
                helper.setText(R.id.text_name,item.getNAME().replace("供电所","热电所"));
                helper.setText(R.id.text_address,item.getADDRESS());
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent();
                // The position is at most 11 because only the first 12 items are shown, so it is a
                // valid index into datas.
                intent.putExtra("REGION", datas.get(position).getREGION());
                intent.putExtra("ADDRESS", datas.get(position).getADDRESS());
                intent.putExtra("NAME", datas.get(position).getNAME());
                intent.putExtra("OUTLETSTIME", datas.get(position).getOUTLETSTIME());
                intent.putExtra("WORKINGDAY", datas.get(position).getWORKINGDAY());
                goActivity(NavigationDetailActivity.class, intent);
            }
        });
    }

    /**
     * 获取营业网点
     */
    private void getNetType() {
        OkGo.<GetNetTypeResponse>get(API.GET_NET_TYPE)
                .tag(this)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey("netType")
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                .execute(new DialogCallback<GetNetTypeResponse>(this, GetNetTypeResponse.class) {
                    @Override
                    public void onSuccess(Response<GetNetTypeResponse> response) {
                        handleResponse(response);
                        if (response.body().getCode() == 0) {
                            // An empty network list leaves datas untouched. Rows already filled
                            // from the cache stay visible, and the empty hint reflects that older
                            // data.
                            if (response.body().getData().isEmpty()){
                            } else {
                                datas.clear();
                                datas.addAll(response.body().getData());
                                initListView();
                            }
                            tvEmpty.setVisibility(datas.isEmpty() ? View.VISIBLE : View.GONE);
                        } else if (Constants.SHOW_MSG) {
                            showMsg(response.body().getMsg());
                        }
                        // Checked separately after the message branch, so a 401 code can show its
                        // message first and then calls exit().
                        if(response.body().getCode() == 401){
                            exit();
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<GetNetTypeResponse> response) {
                        super.onCacheSuccess(response);
                        // Mirrors onSuccess for cached data, but a nonzero cached code shows no
                        // message and triggers no 401 exit.
                        if (response.body().getCode() == 0) {
                            if (!response.body().getData().isEmpty()) {
                                datas.clear();
                                datas.addAll(response.body().getData());
                                initListView();
                            }
                            tvEmpty.setVisibility(datas.isEmpty() ? View.VISIBLE : View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response<GetNetTypeResponse> response) {
                        super.onError(response);
                        handleError(response);
                    }
                });
    }

    @Override
    public void setTitle() {
        tvToolbarTitle.setText(getString(R.string.net_info));
    }

    @OnClick(R.id.btn_tb_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_tb_back) {
            finish();
        }
    }
}
