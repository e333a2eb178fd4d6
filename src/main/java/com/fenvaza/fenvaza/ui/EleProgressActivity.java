/*
 * Lists business progress records for the logged-in user's accounts, filtered by the energy type
 * named in the intent's tag extra. The screen first fetches the user's accounts and keeps those
 * that match the tag. It joins their IDs and then requests progress records 10 at a time, adding
 * each page to a list shared with the adapter. Scrolling to the end raises the page number and
 * fetches again. A 401 reply from either request logs the user out and opens the login screen.
 */
package com.fenvaza.fenvaza.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.BaseHttpActivity;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.adapter.EleProgressAdapter;
import com.fenvaza.fenvaza.bean.ElecProgressBean;
import com.fenvaza.fenvaza.bean.GetUserResponse;
import com.fenvaza.fenvaza.http.DialogCallback;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;

import java.util.ArrayList;
import java.util.List;

public class EleProgressActivity extends BaseHttpActivity {
    /**
     * Holds the accounts kept by the tag filter. It is only ever appended to, so a second call to
     * getUsers would add the same accounts again.
     */
    private ArrayList<GetUserResponse.DataBean> list = new ArrayList<>();
    /**
     * Holds the progress records shown on screen; the adapter reads this same list instance.
     */
    private ArrayList<ElecProgressBean.DataBean> beans = new ArrayList<>();
    @BindView(R.id.btn_tb_back)
    ImageButton btnTbBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.xr)
    XRecyclerView xr;

    private EleProgressAdapter eleProgressAdapter;
    /**
     * Takes the values ele, warm or all. It must be non-null, because a switch on a null String
     * throws. Any other value leaves the title unset and keeps no accounts, so no progress request
     * is made.
     */
    private String tag;
    private String userIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eleprogress);
        ButterKnife.bind(this);
        // The tag is read before start() and getUsers, since both setTitle and the account filter
        // switch on it.
        tag = getIntent().getStringExtra("tag");
        initRV();
        start();
        getUsers();

    }

    @Override
    public void setTitle() {
        switch (tag) {
            case "ele":
                tvToolbarTitle.setText(getString(R.string.check_progress_of_ele_business));
                break;
            case "warm":
                tvToolbarTitle.setText(getString(R.string.check_progress_of_heat_business));

                break;
            case "all":
                tvToolbarTitle.setText(getString(R.string.progress_of_business));
                break;
        }
    }

    @Override
    public void setListener() {
        btnTbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getUsers() {
        GetRequest<GetUserResponse> request = OkGo.<GetUserResponse>get(API.GET_USER)
                .tag(this)
                .cacheKey("payList")
                .params("phone", SaveUserInfo.getLoginUser(mContext).getPhone())
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken());

        request.execute(new DialogCallback<GetUserResponse>(this, GetUserResponse.class) {
            @Override
            public void onSuccess(Response<GetUserResponse> response) {
                // After a 401 the code check below still runs, and because 401 is not 0 the server
                // message is shown as well.
                if (response.body().getCode() == 401) {
                    SaveUserInfo.logoutUser(EleProgressActivity.this);
                    goActivity(LoginActivity.class);
                    finish();
                }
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
        List<GetUserResponse.DataBean> users = response.body().getData();
        if (users != null && users.size() != 0) {
            for (GetUserResponse.DataBean bean : users) {
                String energyType = bean.getEnergyType();
                switch (tag) {
                    case "ele":
                        // The match compares the account's energy type with a localized string
                        // resource, so getEnergyType must return the same text as the current
                        // locale's resource.
                        if (energyType.equals(getString(R.string.ele_fee))) {
                            list.add(bean);
                        }
                        break;
                    case "warm":
                        if (energyType.equals(getString(R.string.heat_fee))) {
                            list.add(bean);
                        }
                        break;
                    case "all":
                        list.add(bean);
                        break;
                }
            }
            // Comma-separated IDs of the matching users
            StringBuffer sb = new StringBuffer();
            for (GetUserResponse.DataBean bean : list) {
                sb.append(bean.getUserID() + ",");
            }

            // If no account matched, the buffer is empty, no progress request is sent, and the
            // list stays blank.
            if (!TextUtils.isEmpty(sb.toString())) {
                // Drops the trailing comma. For example, accounts 7 and 9 give "7,9," and the
                // request is sent with "7,9".
                userIds = sb.toString().substring(0, sb.toString().length() - 1);
                getProgress();
            }


        } else {
            // With no users returned, the request is sent with userIds never assigned, so it is
            // null.
            getProgress();
        }
    }

    /**
     * Starts at 1. onLoadMore raises it before each fetch, and onError lowers it again if a later
     * page fails.
     */
    private int page = 1;

    private void getProgress() {
        GetRequest<ElecProgressBean> request = OkGo.<ElecProgressBean>get(API.GET_ELEC_PROGRESSLIST)
                .tag(this)
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                .params("userID", userIds)
                .params("phone", SaveUserInfo.getLoginUser(mContext).getPhone())
                .params("onePageCount", 10)
                .params("pageNo", page);
        request.execute(new DialogCallback<ElecProgressBean>(this, ElecProgressBean.class) {
            @Override
            public void onSuccess(Response<ElecProgressBean> response) {
                // Ends the footer's loading state first, so it does not keep spinning whatever the
                // reply code is.
                xr.loadMoreComplete();
                if (response.body().getCode() == 401) {
                    SaveUserInfo.logoutUser(EleProgressActivity.this);
                    goActivity(LoginActivity.class);
                    finish();
                }
                if (response.body().getCode() == 0) {
                    List<ElecProgressBean.DataBean> records = response.body().getData();
                    // A first page replaces the current records rather than adding to them, and
                    // marks its first record as open.
                    if (page == 1) {
                        beans.clear();

                        if (records != null && records.size() > 0) {
                            records.get(0).setIsopen(true);
                        }
                    }
                    if (records != null) {
                        beans.addAll(records);
                    }
                    // A page shorter than onePageCount (10), or none at all, is taken as the last
                    // one. The two numbers must change together.
                    if (records == null || records.size() < 10) {
                        xr.setLoadingMoreEnabled(false);
                    } else {
                        xr.setLoadingMoreEnabled(true);

                    }
                    eleProgressAdapter.notifyDataSetChanged();


                } else {
                    showMsg(response.body().getMsg());
                }
            }

            @Override
            public void onError(Response<ElecProgressBean> response) {
                super.onError(response);
                xr.loadMoreComplete();
                // A failed load-more gives its page back, so the next scroll asks for it again.
                if (page > 1) {
                    page--;
                }
                handleError(response);
            }
        });
    }

    /**
     * Sets up a vertical list with pull-to-refresh turned off, which leaves load-more as the only
     * way to fetch another page. onRefresh is empty, and onLoadMore asks for the next page using
     * the userIds already built.
     */
    private void initRV() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xr.setLayoutManager(layoutManager);
        xr.setLoadingMoreEnabled(true);
        xr.setPullRefreshEnabled(false);
        xr.setLoadingMoreProgressStyle(25);
        xr.setLimitNumberToCallLoadMore(0);
        xr.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                page++;
                getProgress();
            }
        });
        // The adapter shares the beans list, so notifyDataSetChanged shows the in-place changes
        // made in getProgress.
        eleProgressAdapter = new EleProgressAdapter(beans, this);
        xr.setAdapter(eleProgressAdapter);
    }
}
