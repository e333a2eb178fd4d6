/*
 * Shows yearly electricity bills for one of the user's accounts. `initData` sets `year` to the
 * current year and fetches the bound accounts, falling back to a cached copy if the request fails.
 * It keeps only accounts whose energy type matches the ele_fee string. `initTop` puts the first
 * account into the header with masking and loads its bills. Each bill load draws a month chart
 * into `ll1` and fills a reversed list in `rv`. The year picker and the account popup both change
 * the shared `year` or `userID` fields and then call `getEleYearBill` again.
 */
package com.fenvaza.fenvaza.ui;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.BaseHttpActivity;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.adapter.MyPowerViewAdapter;
import com.fenvaza.fenvaza.adapter.UserChooseAdapter;
import com.fenvaza.fenvaza.bean.EleBillResponse;
import com.fenvaza.fenvaza.bean.GetUserResponse;
import com.fenvaza.fenvaza.bean.SingleChartBean;
import com.fenvaza.fenvaza.http.DialogCallback;
import com.fenvaza.fenvaza.util.UIUtils;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;
import com.fenvaza.fenvaza.widget.MyScorllView;
import com.fenvaza.fenvaza.widget.SenceDataChart;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CheckYearPowerFeeActivity extends BaseHttpActivity {
    
    @BindView(R.id.btn_back)
    ImageButton btnTbBack;
    @BindView(R.id.tv_title)
    TextView tvToolbarTitle;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sv)
    MyScorllView sv;
    @BindView(R.id.iv_user_head_photo)
    CircleImageView ivUserHeadPhoto;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.change_user)
    RelativeLayout changeUser;
    @BindView(R.id.root)
    LinearLayout root;
    /**
     * Created once over `billList`; later loads refill that same list and only notify, so
     * `billList` must never be reassigned.
     */
    private MyPowerViewAdapter myPowerViewAdapter;
    /**
     * Empty until `initData` runs; afterwards it holds a four-digit year string that is sent as
     * the "year" parameter.
     */
    private String year = "";
    /**
     * Backs both the chart input and the adapter; it is cleared and refilled in place on every
     * load.
     */
    private List<EleBillResponse.BillListBean> billList = new ArrayList<>();
    /**
     * The account whose bills are requested; it is set from the first electricity account in
     * `initTop` or from a confirmed popup choice.
     */
    private String userID;
    /**
     * The pending popup choice, written on every item click but applied to the header and `userID`
     * only when sure is pressed.
     */
    private String id,  name,
            address;
    /**
     * Built by `initAdapter` after the accounts load, and shown when the change_user row is
     * clicked.
     */
    private PopupWindow userPopWnd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_power);
        ButterKnife.bind(this);
        UIUtils.setStatusBarColor(this,Color.parseColor("#ffffff"));
        // The light-status-bar flag draws dark status icons so that they stay visible on the white
        // bar set just above.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        start();

    }

    @Override
    public void setTitle() {
        super.setTitle();
        tvToolbarTitle.setText(getString(R.string.power_consumptio_details));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        super.initData();
        // `Calendar` gives the year as an int and `String.valueOf` turns it into the string form
        // that the bill request sends.
        year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        getUsers();

    }

    //获取用户列表
    private void getUsers() {
        // With REQUEST_FAILED_READ_CACHE the network is tried first; if it fails, the response
        // stored under "CheckFeeList" is delivered to `onCacheSuccess`.
        OkGo.<GetUserResponse>get(API.GET_USER)//
                .tag(this)//
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .cacheKey("CheckFeeList")
                .params("phone", SaveUserInfo.getLoginUser(mContext).getPhone())
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())

                .execute(new DialogCallback<GetUserResponse>(this,GetUserResponse.class) {
                    @Override
                    public void onSuccess(Response<GetUserResponse> response) {
                        // A 401 returns before any filtering, so nothing on the page is filled in.
                        if (response.body().getCode()==401){ //401代表未登录
                            SaveUserInfo.logoutUser(CheckYearPowerFeeActivity.this);
                            goActivity(LoginActivity.class);
                            finish();
                            return;
                        }

                        List<GetUserResponse.DataBean> dataBeans = response.body().getData();
                        ArrayList<GetUserResponse.DataBean> eleUsers = new ArrayList<>();
                        if (dataBeans != null) {
                            for (GetUserResponse.DataBean bean : dataBeans) {
                                // Keeps only accounts whose type text equals the ele_fee string
                                // resource, so the match depends on the text matching exactly.
                                if (bean.getEnergyType().equals(getString(R.string.ele_fee))) {  //过滤用能类型  只保留用电
                                    eleUsers.add(bean);
                                }
                            }
                        }

                        // With no electricity accounts, the page shows a message, opens the
                        // binding screen and closes, so it is never displayed empty.
                        if (eleUsers.size() == 0) {
                             showMsg("未绑定用电户号，请绑定用电户号后再次查询！");
                            goActivity(BindingActivity.class);
                            finish();
                        } else {
                            initTop(eleUsers);
                            initAdapter(eleUsers);
                        }
                    }

                    // The cache path skips both the 401 check and the redirect to binding; with no
                    // electricity accounts, `initTop` just hides the switch row and loads no
                    // bills.
                    @Override
                    public void onCacheSuccess(Response<GetUserResponse> response) {
                        super.onCacheSuccess(response);
                        List<GetUserResponse.DataBean> dataBeans = response.body().getData();
                        ArrayList<GetUserResponse.DataBean> eleUsers = new ArrayList<>();
                        if (dataBeans != null) {
                            for (GetUserResponse.DataBean bean : dataBeans) {
                                if (bean.getEnergyType().equals(getString(R.string.ele_fee))) {  //过滤用能类型  过滤干净只有用电
                                    eleUsers.add(bean);
                                }
                            }
                        }
                        // `initAdapter` builds a new popup on every call, replacing any earlier
                        // `userPopWnd`.
                        initTop(eleUsers);
                        initAdapter(eleUsers);


                    }

                    @Override
                    public void onError(Response<GetUserResponse> response) {
                        super.onError(response);
                        handleError(response);
                    }
                });
    }

    private void initTop(ArrayList<GetUserResponse.DataBean> dataBeans) {          //修改Top
        // An empty list hides the account switch and leaves `userID` and the bills untouched.
        if (dataBeans.size() == 0) {
            changeUser.setVisibility(View.GONE);
        } else {
            // The switch row is made visible only when there are two or more accounts; with
            // exactly one, it keeps whatever visibility the layout gives it.
            if (dataBeans.size()>1){
                changeUser.setVisibility(View.VISIBLE);
            }

            GetUserResponse.DataBean dataBean = dataBeans.get(0);
            // Names shorter than 5 characters hide the first character, so a three-character name
            // becomes "*" plus its last two characters. Longer names hide the first three, so
            // "ABCDEFG" becomes "***DEFG".
            if (dataBean.getUserName().length() < 5) {
                tvUserName.setText("*" + dataBean.getUserName().substring(1));
            } else {
                tvUserName.setText("***" + dataBean.getUserName().substring(3));
            }
            // Addresses longer than 5 characters lose their last four, so "12345678" becomes
            // "1234****"; shorter ones lose two, so "abcde" becomes "abc**".
            if (dataBean.getUserAddr().length() > 5) {
                tvAddress.setText(dataBean.getUserAddr().substring(0, dataBean.getUserAddr().length() - 4) + "****");
            } else {
                tvAddress.setText(dataBean.getUserAddr().substring(0, dataBean.getUserAddr().length() - 2) + "**");
            }
            tvUserId.setText(dataBean.getUserID());
            userID = dataBean.getUserID();
            // Bills are loaded for the first account as soon as the header is set.
            getEleYearBill();


        }
    }

    @OnClick({R.id.btn_back, R.id.ibt_date, R.id.change_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:  //退出
                finish();
                break;
                
            case R.id.change_user:
                userPopWnd.showAtLocation(root, Gravity.CENTER,0,0);
                break;
                
            case R.id.ibt_date: //选择日期
                // The picker shows only the year column with empty labels; a choice updates `year`
                // and reloads bills for the current `userID`.
                TimePickerView timePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        year = getYear(date);
                        getEleYearBill();
                    }
                })
                        .setTitleText(getString(R.string.please_select_the))
                        .setTitleSize(18)
                        .setType(new boolean[]{true, false, false, false, false, false})
                        .setContentSize(20)
                        .setLabel("", "", "", "", "", "")
                        .setTitleColor(Color.BLACK)
                        .build();
                timePicker.show();
                break;
        }
    }


    //获取数据
    private void getEleYearBill() {
        OkGo.<EleBillResponse>get(API.ELECTRICITY_BILLING).tag(this)
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                .params("userID", userID)
                .params("year", year)
                .execute(new DialogCallback<EleBillResponse>(this,EleBillResponse.class) {
                    @Override
                    public void onSuccess(Response<EleBillResponse> response) {
                        if (response.body().getCode()==401){ //401代表未登录
                            SaveUserInfo.logoutUser(CheckYearPowerFeeActivity.this);
                            goActivity(LoginActivity.class);
                            finish();
                            return;
                        }
                        // After the 401 check, code 0 draws the bills and any other code shows the
                        // server message, leaving the old data on screen.
                        if (response.body().getCode() == 0) {
                            showData(response.body().getBillList());
                        } else {
                            showMsg(response.body().getMsg());
                        }

                    }

                    @Override
                    public void onError(Response<EleBillResponse> response) {
                        super.onError(response);
                        handleError(response);

                    }
                });

    }

    //初始化数据
    private void showData(List<EleBillResponse.BillListBean> newData) {
        // Cleared and refilled rather than replaced, because the adapter keeps a reference to this
        // exact list.
        billList.clear();
        billList.addAll(newData);
        if (billList.size() != 0) {
            ArrayList<SingleChartBean> chartBeans = new ArrayList<>();
            for (EleBillResponse.BillListBean bean : billList) {
                // Each chart label is the last two characters of the month string, so "202403"
                // gives "03". A null `clearingData` is charted as 0; otherwise the string is
                // parsed as a float.
                chartBeans.add(new SingleChartBean(bean.getMonth().substring(bean.getMonth().length() - 2), bean.getClearingData() == null ? 0 : Float.parseFloat(bean.getClearingData())));
            }
            SenceDataChart senceDataChart = new SenceDataChart(this, chartBeans);
            // The old chart view is removed so that each load shows exactly one chart.
            ll1.removeAllViews();
            ll1.addView(senceDataChart);
            // Reversed only after the chart is built, so the chart keeps the server's order while
            // the list shows the opposite order.
            Collections.reverse(billList);
            // A one-column grid lays the bills out as a single vertical list; the layout manager
            // is set again on every load.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
            rv.setLayoutManager(gridLayoutManager);
            // The first load creates and attaches the adapter; later loads only notify it, because
            // the list it holds was refilled above.
            if (myPowerViewAdapter == null) {
                myPowerViewAdapter = new MyPowerViewAdapter(billList);
                rv.setAdapter(myPowerViewAdapter);
            } else {
                myPowerViewAdapter.notifyDataSetChanged();
            }
        }else {
            // With no bills, the chart is removed and the adapter is notified so that the emptied
            // list also clears on screen.
            ll1.removeAllViews();
            if (myPowerViewAdapter != null) {
                myPowerViewAdapter.notifyDataSetChanged();
            }
            showMsg("暂无数据");
        }


    }

    private String getYear(Date date) {//可根据需要自行截取数据显示
        // The "yyyy" pattern gives the same four-digit form that `initData` produces, so both
        // paths send the year in one format.
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        return format.format(date);
    }

    private void initAdapter(final List<GetUserResponse.DataBean> dataBeans) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_userchoose,null);
        TextView cancel = contentView.findViewById(R.id.cancel);
        TextView sure = contentView.findViewById(R.id.sure);

        RecyclerView recyclerView = contentView.findViewById(R.id.rv);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        UserChooseAdapter userChooseAdapter = new UserChooseAdapter(dataBeans,this);
        // An item click only records the choice; nothing changes on screen until sure is pressed.
        userChooseAdapter.setOnLevelThreeItemClickListener(new UserChooseAdapter.OnLevelThreeItemClickListener() {
            @Override
            public void onClick(String userId, String userName, String addr) {
                id = userId;
                name = userName;
                address = addr;
            }
        });
        recyclerView.setAdapter(userChooseAdapter);

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // If nothing has been picked, sure just closes the popup; a choice from an earlier
                // opening stays in `id` and is applied again.
                if (TextUtils.isEmpty(id)){
                    userPopWnd.dismiss();
                    return;
                }
                // Here the address and name are shown unmasked with labels, unlike the masked
                // header text that `initTop` sets.
                tvAddress.setText(address);
                tvUserId.setText("客户编号  " + id);
                tvUserName.setText("客户名称  " + name);
                // Switching `userID` and then calling `getEleYearBill` reloads bills for the new
                // account and the currently selected year.
                userID = id;
                userPopWnd.dismiss();
                getEleYearBill();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userPopWnd.dismiss();
            }
        });

        userPopWnd = new PopupWindow(this);
        userPopWnd.setContentView(contentView);
        userPopWnd.setBackgroundDrawable(new BitmapDrawable());// 要为popWindow设置一个背景才有效

        //设置popupWindow的显示的大小
        userPopWnd.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        userPopWnd.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        userPopWnd.setClippingEnabled(false);   //允许Popwindow超出屏幕边界
    }
    
    
}
