/*
 * Drives the heating-bill screen: initData sets the current year and calls getUsers, which keeps
 * only accounts with the heating energy-type literal and hands them to initTop and initAdapter.
 * initTop shows the first account masked, stores its code in userID and calls getBill; the account
 * popup and the year picker later change userID or year and call getBill again. getBill passes the
 * response to showData, which refills billList and the per-period totals in map and then refreshes
 * a single adapter that reads both fields at render time.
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
import com.lzy.okgo.model.Response;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.BaseHttpActivity;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.adapter.MyPowerViewAdapter;
import com.fenvaza.fenvaza.adapter.UserChooseAdapter;
import com.fenvaza.fenvaza.bean.GetUserResponse;
import com.fenvaza.fenvaza.bean.OrderEleBean;
import com.fenvaza.fenvaza.common.CommonAdapter;
import com.fenvaza.fenvaza.common.ViewHolder;
import com.fenvaza.fenvaza.http.DialogCallback;
import com.fenvaza.fenvaza.util.DensityUtils;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Heating bill screen: loads the user's accounts, keeps those whose energy type equals the literal
 * checked in getUsers, and lists one account's charge records for one selected year.
 */
public class WarmOrderActivity extends BaseHttpActivity {


    private MyPowerViewAdapter MyPowerViewAdapter;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.iv_user_head_photo)
    CircleImageView ivUserHeadPhoto;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.change_user)
    RelativeLayout changeUser;
    @BindView(R.id.ibt_date)
    ImageButton ibtDate;
    @BindView(R.id.time2)
    TextView time2;
    @BindView(R.id.tatalmoney2)
    TextView tatalmoney2;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.tatalmoney)
    TextView tatalmoney;
    @BindView(R.id.paymoney)
    TextView paymoney;
    @BindView(R.id.orderlist)
    ListView orderlist;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.root)
    RelativeLayout root;
    /**
     * Four-digit year sent as selYear; initData sets it to the current year and the year picker
     * replaces it.
     */
    private String year = "";
    private CommonAdapter<OrderEleBean.DataBean.SelYearMonthChargeRecordListBean> orderadapter;
    /**
     * The adapter is built on this very list instance, so showData clears and refills it in place
     * rather than assigning a new list; otherwise notifyDataSetChanged would show stale rows.
     */
    private List<OrderEleBean.DataBean.SelYearMonthChargeRecordListBean> billList = new ArrayList<>();
    /**
     * Sum of CHARGE_MONEY per PERIOD, rebuilt on every showData; convert reads this field, so rows
     * always show the latest totals.
     */
    private HashMap<String, BigDecimal> map;
    /**
     * Account code sent as userCode by getBill; set by initTop and by the popup's confirm button.
     */
    private String userID;
    /**
     * Pending choice from the account popup; none of these are cleared on cancel or confirm, so a
     * later confirm reapplies the last row tapped.
     */
    private String id;
    private String name;
    private String addr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warmorder);
        ButterKnife.bind(this);
        start();
    }

    @Override
    public void setTitle() {
        super.setTitle();
        tvTitle.setText(getString(R.string.hot_bill_inquiry));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void initData() {
        super.initData();
        // Uses the device's current date, so the first query is for the current calendar year.
        year = new SimpleDateFormat("yyyy", Locale.getDefault()).format(new Date());
        getUsers();
    }


    /**
     * Requests all accounts bound to the logged-in phone with its token; the result decides
     * whether this screen can stay open at all.
     */
    private void getUsers() {
        OkGo.<GetUserResponse>get(API.GET_USER)
                .tag(this)
                .params("phone", SaveUserInfo.getLoginUser(mContext).getPhone())
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                .execute(new DialogCallback<GetUserResponse>(this, GetUserResponse.class) {
                    @Override
                    public void onSuccess(Response<GetUserResponse> response) {
                        // Code 401 clears the stored login, opens the login screen and closes this
                        // one before any data is read.
                        if (response.body().getCode() == 401) {
                            SaveUserInfo.logoutUser(WarmOrderActivity.this);
                            goActivity(LoginActivity.class);
                            finish();
                            return;
                        }
                        List<GetUserResponse.DataBean> allData = response.body().getData();

                        // Keeps only accounts whose energy type equals the literal; getEnergyType
                        // is called on every entry, so each needs that field.
                        ArrayList<GetUserResponse.DataBean> hotData = new ArrayList();
                        for (GetUserResponse.DataBean datum : allData) {
                            if (datum.getEnergyType().equals("暖费")) {
                                hotData.add(datum);
                            }
                        }
                        // With no heating account there is nothing to query, so the user is sent
                        // to the binding screen and this screen closes.
                        if (hotData.size() == 0) {
                            showMsg("未绑定用暖户号，请绑定用暖户号后再次查询！");
                            goActivity(BindingActivity.class);
                            finish();
                            return;
                        }

                        // initTop starts the first bill request, and initAdapter then builds the
                        // popup that the switch button shows.
                        initTop(hotData);
                        initAdapter(hotData);
                    }

                    @Override
                    public void onError(Response<GetUserResponse> response) {
                        super.onError(response);
                        handleError(response);
                    }
                });
    }

    /**
     * Masks and shows the first heating account, stores its id and loads its bills. The empty
     * branch only hides the switch button, because getUsers never passes an empty list.
     */
    private void initTop(ArrayList<GetUserResponse.DataBean> hotData) {
        if (hotData.size() == 0) {
            changeUser.setVisibility(View.GONE);
            return;
        }
        if (hotData.size() > 1) {
            changeUser.setVisibility(View.VISIBLE);
        }
        GetUserResponse.DataBean dataBean = hotData.get(0);
        // Names under 5 characters lose only their first character: "Anna" becomes "*nna"; longer
        // ones lose three: "Johnson" becomes "***nson".
        if (dataBean.getUserName().length() < 5) {
            tvUserName.setText("*" + dataBean.getUserName().substring(1));
        } else {
            tvUserName.setText("***" + dataBean.getUserName().substring(3));
        }
        // Addresses over 5 characters have their last 4 replaced: "12 Oak Rd" becomes "12 Oa****";
        // an address of 2 to 5 characters has its last 2 replaced: "Home" becomes "Ho**".
        if (dataBean.getUserAddr().length() > 5) {
            tvAddress.setText(dataBean.getUserAddr().substring(0, dataBean.getUserAddr().length() - 4) + "****");
        } else {
            tvAddress.setText(dataBean.getUserAddr().substring(0, dataBean.getUserAddr().length() - 2) + "**");
        }
        tvUserId.setText(dataBean.getUserID());

        // The first heating account is the default until the user picks another in the popup.
        userID = dataBean.getUserID();

        getBill();
    }


    /**
     * Routes the back button, the account switch and the year picker through a single handler
     * bound by ButterKnife.
     */
    @OnClick({R.id.btn_back, R.id.change_user, R.id.ibt_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.change_user:
                // warmpopWnd exists only after getUsers has found heating accounts.
                warmpopWnd.showAtLocation(root, Gravity.CENTER, 0, 0);
                break;
            case R.id.ibt_date:

                // The picker enables only the year column, so the chosen Date is reduced to its
                // year by getTime.
                new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        year = getTime(date);
                        // Reloads bills for the same userID with the new year.
                        getBill();
                    }
                }).setTitleText(getString(R.string.please_select_the))//设置标题及其大小
                        .setTitleSize(18)
                        .setType(new boolean[]{true, false, false, false, false, false})
                        .setContentSize(20)
                        .setLabel("", "", "", "", "", "")
                        .setTitleColor(Color.BLACK)
                        .build()
                        .show();

                break;
        }
    }

    //查询账单以及账单周期
    private void getBill() {
        // Bills are fetched for userID and year; the numeric energyType is sent as written and
        // must match the server's code for heating bills.
        OkGo.<OrderEleBean>get(API.GET_BILLBYPERSON)
                .tag(this)
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                .params("userCode", userID)
                .params("energyType", 2)
                .params("selYear", year)
                .execute(new DialogCallback<OrderEleBean>(this, OrderEleBean.class) {
                    @Override
                    public void onSuccess(Response<OrderEleBean> response) {
                        // Only code 0 updates the screen; any other code shows the server message
                        // and leaves the previous bill on screen.
                        if (response.body().getCode() == 0) {
                            showData(response.body().getData());

                        } else {
                            showMsg(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<OrderEleBean> response) {
                        super.onError(response);
                        handleError(response);
                    }
                });
    }

    /**
     * Fills the two summary blocks, then rebuilds the sorted record list and per-period totals and
     * resizes the list to hold every row.
     */
    private void showData(OrderEleBean.DataBean dataBean) {
        //上一年的采暖费
        time2.setText("账单周期: " + dataBean.getLastSelYearMonthHotPeriod());
        tatalmoney2.setText("应缴费用： " + dataBean.getLastSelYearMonthHotFee());
        //采暖期总金额统计
        time.setText("账单周期: " + dataBean.getSelYear());
        tatalmoney.setText("应缴费用： " + dataBean.getSelYearMonthHotFee());
        paymoney.setText("充值金额： " + dataBean.getSelYearChargeRecordTotalFee());
        //每个月的账单
        billList.clear();
        //计算按月分割的每月的总和
        map = new HashMap<>();
        // A null record list leaves billList and map empty, so the list height becomes 0 and no
        // rows are shown.
        List<OrderEleBean.DataBean.SelYearMonthChargeRecordListBean> list = dataBean.getSelYearMonthChargeRecordList();
        if (list != null) {
            billList.addAll(list);

            //根据年月日时间排序
            Collections.sort(billList, new Comparator<OrderEleBean.DataBean.SelYearMonthChargeRecordListBean>() {
                @Override
                public int compare(OrderEleBean.DataBean.SelYearMonthChargeRecordListBean d1, OrderEleBean.DataBean.SelYearMonthChargeRecordListBean d2) {
                    // Sorts ascending by PERIOD, then by CHARGE_DATE; both are compared as
                    // strings, so the order is chronological only if the server sends them in a
                    // fixed-width, most-significant-first format. The reverse that follows puts
                    // the newest period and newest charge first.
                    int cp = d1.getPERIOD().compareTo(d2.getPERIOD());
                    if (cp == 0) {
                        return d1.getCHARGE_DATE().compareTo(d2.getCHARGE_DATE());
                    } else {
                        return cp;
                    }
                }
            });
            //排序结束后倒序
            Collections.reverse(billList);

            // Sums each period's amounts with BigDecimal to avoid floating-point rounding: two
            // records in one period for 30 and 20.5 give 50.5 in map.
            Iterator<OrderEleBean.DataBean.SelYearMonthChargeRecordListBean> iterator = billList.iterator();
            while (iterator.hasNext()) {
                OrderEleBean.DataBean.SelYearMonthChargeRecordListBean record = iterator.next();
                if (map.keySet().contains(record.getPERIOD())) {
                    BigDecimal sum = map.get(record.getPERIOD()).add(new BigDecimal(record.getCHARGE_MONEY()));
                    map.put(record.getPERIOD(), sum);
                } else {
                    map.put(record.getPERIOD(), new BigDecimal(record.getCHARGE_MONEY()));
                }
            }
        }

        ViewGroup.LayoutParams params = orderlist.getLayoutParams();
        // Sizes the list to hold every row with no scrolling of its own: 75dp per record plus 40dp
        // per period header, so 5 records in 2 periods give 5×75 + 2×40 = 455dp.
        params.height = (int) (billList.size() * DensityUtils.dp2px(this, 75) + map.size() * DensityUtils.dp2px(this, 40));

        orderlist.setLayoutParams(params);


        // The first result creates the adapter; later results only notify it, because it already
        // holds billList.
        if (orderadapter == null) {

            initListView();
        } else {
            orderadapter.notifyDataSetChanged();
        }


    }

    private void initListView() {
        // Each row shows a masked payer name, the amount and status, and a month header with that
        // period's total.
        orderadapter = new CommonAdapter<OrderEleBean.DataBean.SelYearMonthChargeRecordListBean>(this, billList, R.layout.item_pay_record_list) {
            @Override
            public void convert(ViewHolder helper, OrderEleBean.DataBean.SelYearMonthChargeRecordListBean payRecordBean, int position) {
                //类型图标和金额设置

                helper.setImageResource(R.id.iv_type_icon, R.mipmap.warm_blue_big);
                helper.setText(R.id.tv_money, "¥" + payRecordBean.getCHARGE_MONEY());

                // Same masking as initTop: under 5 characters loses the first character, otherwise
                // the first three.
                if (payRecordBean.getMIS_USER().length() < 5) {
                    helper.setText(R.id.tv_name, "*" + payRecordBean.getMIS_USER().substring(1));
                } else {
                    helper.setText(R.id.tv_name, "***" + payRecordBean.getMIS_USER().substring(3));
                }


                helper.setText(R.id.month, payRecordBean.getPERIOD());
                // map always has an entry for this period, since it was built from the same
                // records now in billList.
                helper.setText(R.id.monthmoney, "¥" + map.get(payRecordBean.getPERIOD()));

                //每个月的第一条记录显示月份栏
                if (position == 0) {
                    helper.setVisible(R.id.month_rl, true);
                } else {
                    // The header appears only on a period's first row; this depends on the sort
                    // keeping equal PERIODs adjacent.
                    if (!payRecordBean.getPERIOD().equals(billList.get(position - 1).getPERIOD())) {
                        helper.setVisible(R.id.month_rl, true);
                    } else {
                        helper.setVisible(R.id.month_rl, false);
                    }
                }

                //支付状态和时间设置

                if (payRecordBean.getSTATUS().equals("支付成功,下装到表成功") || payRecordBean.getSTATUS().equals("成功,下装到表成功")) {
                    // Either of the two matched status strings is shown in a shorter form; any
                    // other status is shown as received.
                    helper.setText(R.id.tv_pay_status, "支付成功");
                } else {
                    helper.setText(R.id.tv_pay_status, payRecordBean.getSTATUS());
                }
                helper.setText(R.id.tv_time, payRecordBean.getCHARGE_DATE());


            }
        };
        orderlist.setAdapter(orderadapter);

    }

    /**
     * Reduces the picked date to a four-digit year string for selYear.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        return format.format(date);
    }

    /**
     * Created by initAdapter only after heating accounts are found; the switch button shows it.
     */
    private PopupWindow warmpopWnd;

    /**
     * Builds the full-screen account chooser: tapping a row only stores it, and the confirm button
     * applies it to the header and reloads bills.
     */
    private void initAdapter(final List<GetUserResponse.DataBean> data) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.popwindow_userchoose, null);
        TextView cancel = inflate.findViewById(R.id.cancel);
        TextView sure = inflate.findViewById(R.id.sure);
        RecyclerView rv = inflate.findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(layoutManager);
        UserChooseAdapter adapter = new UserChooseAdapter(data, this);
        // Tapping a row records it as the pending choice without touching the screen or making a
        // request.
        adapter.setOnLevelThreeItemClickListener(new UserChooseAdapter.OnLevelThreeItemClickListener() {
            @Override
            public void onClick(String id, String name, String add) {
                WarmOrderActivity.this.id = id;
                WarmOrderActivity.this.name = name;
                WarmOrderActivity.this.addr = add;
            }
        });
        rv.setAdapter(adapter);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming with no row ever tapped just closes the popup, leaving the current
                // account in place.
                if (TextUtils.isEmpty(id)) {
                    warmpopWnd.dismiss();
                    return;
                }

                tvAddress.setText(addr);
                tvUserId.setText(id);
                tvUserName.setText(name);

                // Switches the account used by getBill; the year stays what it was.
                userID = id;

                warmpopWnd.dismiss();
                getBill();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                warmpopWnd.dismiss();
            }
        });

        // Full width and height with clipping off let the popup cover the whole window, including
        // beyond the screen bounds.
        warmpopWnd = new PopupWindow(this);
        warmpopWnd.setContentView(inflate);
        warmpopWnd.setBackgroundDrawable(new BitmapDrawable());
        //设置宽度
        warmpopWnd.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置高度
        warmpopWnd.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //允许弹窗超出屏幕边界
        warmpopWnd.setClippingEnabled(false);

    }
}
