/*
 * Shows the heating bill of one of the logged-in user's accounts for one heating season. onCreate
 * sets year to the current calendar year, and getUsers then loads the accounts and keeps only
 * those whose energy type is the heating literal. initTop masks and shows the first account,
 * stores its userID and calls checkYearWarmFee, while initAdapter builds the account-choice popup.
 * checkYearWarmFee sends the shared year and userID fields and renders the reply through
 * showYearWarmData. Picking a year or confirming another account changes those fields and calls
 * checkYearWarmFee again.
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
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.fenvaza.fenvaza.adapter.UserChooseAdapter;
import com.fenvaza.fenvaza.bean.EatBillingResponse;
import com.fenvaza.fenvaza.bean.GetUserResponse;
import com.fenvaza.fenvaza.http.DialogCallback;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CheckYearWarmFeeActivity extends BaseHttpActivity {
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.ibt_date)
    ImageButton ibtDate;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_warm_fee_year)
    TextView tvWarmFeeYear;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tv_warm_housefee)
    TextView tvWarmHousefee;
    @BindView(R.id.tv_warm_otherfee)
    TextView tvWarmOtherfee;
    @BindView(R.id.tv_warm_hotwaterfee)
    TextView tvWarmHotwaterfee;
    @BindView(R.id.tv_warm_owefee)
    TextView tvWarmOwefee;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.change_user)
    RelativeLayout changeUser;
    @BindView(R.id.tv_paid_or_not)
    TextView tvPaidOrNot;


    /**
     * Four-digit year string that marks the end of the queried season. It starts as the current
     * year and is replaced from the year picker.
     */
    private String year;
    /**
     * Pending choice from the popup list, held until the user confirms it. A null or empty id
     * means nothing was picked.
     */
    private String id, name, address;
    /**
     * Account number sent with each bill request. It is set by initTop and then by a confirmed
     * popup choice.
     */
    private String userID;
    private PopupWindow userPopWnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warm_fee_check);
        ButterKnife.bind(this);
        Calendar calendar = Calendar.getInstance();
        // This must be set before getUsers, because the success path reaches checkYearWarmFee,
        // which parses year.
        year = String.valueOf(calendar.get(Calendar.YEAR));
        start();
        getUsers();

    }

    @Override
    public void setTitle() {
        super.setTitle();
        tvTitle.setText(getString(R.string.warm_details));
    }

    private void getUsers() {
        // With OkGo's REQUEST_FAILED_READ_CACHE mode, a failed network call falls back to the
        // reply last cached under this key.
        OkGo.<GetUserResponse>get(API.GET_USER).tag(this)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .cacheKey("CheckFeeList")
                .params("phone", SaveUserInfo.getLoginUser(mContext).getPhone())
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                .execute(new DialogCallback<GetUserResponse>(this, GetUserResponse.class) {
                    @Override
                    public void onSuccess(Response<GetUserResponse> response) {
                        // A 401 code means the login is no longer accepted: the stored user is
                        // cleared and the login screen replaces this one.
                        if (response.body().getCode() == 401) {
                            SaveUserInfo.logoutUser(CheckYearWarmFeeActivity.this);
                            goActivity(LoginActivity.class);
                            finish();
                            return;
                        }
                        List<GetUserResponse.DataBean> data = response.body().getData();
                        ArrayList<GetUserResponse.DataBean> dataBeans = new ArrayList<>();
                        for (GetUserResponse.DataBean bean : data) {
                            // Only heating accounts are kept. The list passed on keeps the
                            // server's order, so the first heating account becomes the default.
                            if(bean.getEnergyType().equals("暖费")){
                                dataBeans.add(bean);
                            }
                        }
                        // With no heating account there is nothing to query, so the user is sent
                        // to the binding screen instead.
                        if(dataBeans.size() == 0){
                            showMsg("未绑定用暖户号，请绑定用暖户号后再次查询！");
                            goActivity(BindingActivity.class);
                            finish();
                            return;
                        }
                        // initTop starts the first bill request. initAdapter then builds the popup
                        // that the change_user click needs.
                        initTop(dataBeans);
                        initAdapter(dataBeans);

                    }

                    @Override
                    public void onError(Response<GetUserResponse> response) {
                        super.onError(response);
                        handleError(response);
                    }
                });
    }

    private void initTop(ArrayList<GetUserResponse.DataBean> dataBeans) {
        // The caller has already returned on an empty list, so this branch only guards direct use.
        if(dataBeans.size() == 0){
            changeUser.setVisibility(View.GONE);
            return;
        }
        // The switch control is made visible only when there is more than one account. With
        // exactly one, its visibility is left as the layout defines it.
        if(dataBeans.size()>1){
            changeUser.setVisibility(View.VISIBLE);
        }
        GetUserResponse.DataBean dataBean = dataBeans.get(0);
        // Names shorter than five characters hide only the first character ("ABCD" shows as
        // "*BCD"). Longer names replace the first three with "***" ("ABCDEF" shows as "***DEF").
        if (dataBean.getUserName().length() < 5) {
            tvUserName.setText("客户名称  " + "*" + dataBean.getUserName().substring(1));
        } else {
            tvUserName.setText("客户名称  " + "***" + dataBean.getUserName().substring(3));
        }
        // Addresses longer than five characters lose their last four characters ("ABCDEFG" becomes
        // "ABC****"). Shorter ones lose the last two ("ABCD" becomes "AB**").
        if (dataBean.getUserAddr().length() > 5) {
            tvAddress.setText(dataBean.getUserAddr().substring(0, dataBean.getUserAddr().length() - 4) + "****");
        } else {
            tvAddress.setText(dataBean.getUserAddr().substring(0, dataBean.getUserAddr().length() - 2) + "**");
        }
        tvUserId.setText("客户编号  " + dataBean.getUserID());
        // The stored ID is unmasked, because it is sent as the userID parameter.
        userID = dataBean.getUserID();
        checkYearWarmFee();
    }

    private void checkYearWarmFee() {
        tvTitle.setText(getString(R.string.warm_details));
        // The year label shows the end year of the season, not its start.
        tvWarmFeeYear.setText(year);
        OkGo.<EatBillingResponse>get(API.GET_HEAT_BILLING).tag(this)
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                .params("userID", userID)
                .params("year",Integer.valueOf(year)-1+"10-"+year+"04")
                .execute(new DialogCallback<EatBillingResponse>(this, EatBillingResponse.class) {
                    @Override
                    public void onSuccess(Response<EatBillingResponse> response) {
                        if (response.body().getCode() == 401) {
                            SaveUserInfo.logoutUser(CheckYearWarmFeeActivity.this);
                            goActivity(LoginActivity.class);
                            finish();
                        }
                        // A code of 0 is the only one that renders bill data. Any other code shows
                        // the server's msg text.
                        if (response.body().getCode() == 0) {
                            showYearWarmData(response.body());
                        } else {
                            showMsg(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<EatBillingResponse> response) {
                        super.onError(response);
                        handleError(response);
                    }
                });
    }

    /**
     * userPopWnd is created in initAdapter, which runs only after the account list has loaded.
     */
    @OnClick({R.id.btn_back, R.id.ibt_date,R.id.change_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.change_user:
                userPopWnd.showAtLocation(root, Gravity.CENTER, 0, 0);
                break;
            case R.id.ibt_date:
                // The picker only updates year. userID stays as it is, so the same account is
                // queried for the new season.
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        year = getYear(date);
                        checkYearWarmFee();
                    }
                }).setTitleText(getString(R.string.select_tran_car)).setTitleSize(18)
                        .setType(new boolean[]{true, false, false, false, false, false})
                        .setContentSize(20)
                        .setLabel("", "", "", "", "", "")
                        .setTitleColor(Color.BLACK)
                        .build();
                pvTime.show();
                break;
        }
    }

    private String getYear(Date date) {
        // The pattern uses the default locale and time zone, and it yields the year in the
        // four-digit form that checkYearWarmFee parses.
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        return format.format(date);
    }

    private void showYearWarmData(EatBillingResponse eatBillingResponse) {
        tvWarmHousefee.setText(eatBillingResponse.getHOUSEFEE());
        tvWarmOtherfee.setText(eatBillingResponse.getOTHERFEE());
        tvWarmHotwaterfee.setText(eatBillingResponse.getHOTWATERFEE());
        tvWarmOwefee.setText(eatBillingResponse.getOWEFEE());
        // The raw status code is first written to the label, then read back as text and mapped to
        // a display string.
        tvPaidOrNot.setText(eatBillingResponse.getSFBZ());
        String paidText = "";
        String paidOrNot = tvPaidOrNot.getText().toString();
        // The codes "0", "1", "2" and "9" map to unpaid, fully paid, instalment and processing.
        // Any other value falls through, so the label ends up empty.
        switch (paidOrNot){
            case "0" :
                paidText = getString(R.string.unpaid);
                break;
            case "1":
                paidText = getString(R.string.full_charge);
                break;
            case "2" :
                paidText = getString(R.string.instalment);
                break;
            case "9":
                paidText = getString(R.string.charge_processing);
                break;
        }
        tvPaidOrNot.setText(paidText);
    }

    private void initAdapter(final List<GetUserResponse.DataBean> dataBeans) {
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_userchoose, null);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView sure = view.findViewById(R.id.sure);
        RecyclerView rv = view.findViewById(R.id.rv);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(manager);
        UserChooseAdapter adapter = new UserChooseAdapter(dataBeans, this);
        // A tap on a row only records the pending choice. Nothing changes on screen until "sure"
        // is pressed.
        adapter.setOnLevelThreeItemClickListener(new UserChooseAdapter.OnLevelThreeItemClickListener() {


            @Override
            public void onClick(String userId, String userName, String addr) {
                id = userId;
                name = userName;
                address = addr;
            }
        });

        rv.setAdapter(adapter);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no row was tapped, confirming just closes the popup and leaves the current
                // account and bill untouched.
                if (TextUtils.isEmpty(id)) {
                    userPopWnd.dismiss();
                } else {
                    // The labels receive the values as the adapter reported them, without the
                    // masking and label prefixes that initTop applies.
                    tvAddress.setText(address);
                    tvUserId.setText(id);
                    tvUserName.setText(name);
                    userID = id;
                    userPopWnd.dismiss();
                    // The new account's bill is loaded for the year currently held in the year
                    // field.
                    checkYearWarmFee();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPopWnd.dismiss();
            }
        });
        // The popup is built once per account load and reused on every change_user click, so the
        // pending id and name persist between openings.
        userPopWnd = new PopupWindow(this);
        userPopWnd.setContentView(view);
        userPopWnd.setBackgroundDrawable(new BitmapDrawable());
        // 设置弹出窗体的宽
        userPopWnd.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        userPopWnd.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 允许弹出窗体超出屏幕边界
        userPopWnd.setClippingEnabled(false);
    }
}
