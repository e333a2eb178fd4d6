/*
 * Shows a utility account's unpaid bills for electricity or heating, lets the user pick one, and
 * hands a single payment record to ChoosePayTypeActivity. Intent extras set the fee type and the
 * account details, with name and address masked. Each onResume reloads the bills from the type's
 * endpoint into the shared datas list, which the ListView adapter draws. For heating it also loads
 * the linked electricity accounts and builds a popup for choosing a subsidy account; the chosen ID
 * ends up in tvYhhh. The pay button stays disabled until a load answers with code 0. Tapping it
 * totals the selected row, checks that heating bills are paid oldest first, and asks about the
 * reward account before leaving.
 */
package com.fenvaza.fenvaza.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.BaseHttpActivity;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.adapter.UserChooseAdapter;
import com.fenvaza.fenvaza.bean.ChargeRecordFormList;
import com.fenvaza.fenvaza.bean.ChargeRecordFormObject;
import com.fenvaza.fenvaza.bean.ElectricityOweResponse;
import com.fenvaza.fenvaza.bean.GetUserResponse;
import com.fenvaza.fenvaza.bean.HeatOweResponse;
import com.fenvaza.fenvaza.bean.LifeCommonData;
import com.fenvaza.fenvaza.bean.LifePayLaterResponse;
import com.fenvaza.fenvaza.common.CommonAdapter;
import com.fenvaza.fenvaza.common.ViewHolder;
import com.fenvaza.fenvaza.http.DialogCallback;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Relies on BaseHttpActivity for mContext, showMsg, handleResponse, handleError, goActivity and
 * start(); initData, initIntentData and setTitle override hooks of that base class.
 */
public class LifePayLaterActivity extends BaseHttpActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tva_fee_detail)
    TextView tvaFeeDetail;
    @BindView(R.id.iv_type_icon)
    ImageView ivTypeIcon;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_user_type)
    TextView tvUserType;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_title_other)
    TextView tvTitleOther;
    @BindView(R.id.tv_qf_total)
    TextView tvQfTotal;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R.id.btn_pay_now)
    Button btnPayNow;
    @BindView(R.id.tv_empty)
    LinearLayout tvEmpty;
    @BindView(R.id.linearlayout_title)
    LinearLayout linearlayoutTitle;
    @BindView(R.id.tv_yhhh)
    TextView tvYhhh;
    @BindView(R.id.root)
    LinearLayout root;

    @BindView(R.id.ll_yhhh)
    LinearLayout llYhhh;
    /**
     * type holds the raw fee-type extra and is compared against the ele_fee and heat_fee strings
     * throughout; any other value makes onResume load nothing. The user fields come straight from
     * the intent and are copied into each payment record.
     */
    private String type, userID, userName, userType, userAddr;
    /**
     * Query values for the bill request: yearMonth (six digits, year then month) is sent for
     * electricity and year (the calendar year as text) for heating, both under the parameter named
     * year. Both are fixed in initData and do not change while the activity lives.
     */
    private String yearMonth, year;

    /**
     * Backing list handed to the ListView adapter by reference; isOwe refills it in place and the
     * pay button reads its isCharge flags, so the field must never be reassigned.
     */
    private List<LifeCommonData> datas = new ArrayList<>();
    private CommonAdapter<LifeCommonData> adapter;
    /**
     * Account code from the subsidy-user reply; initAdapter pre-selects the list entry whose user
     * ID equals it. Only a network success sets it.
     */
    private String eleUserCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_pay_later);
        // Binding has to follow setContentView, because the @BindView IDs are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        SaveUserInfo.saveCancj(this, false);
        // Pay starts disabled; code 0 in isOwe is the only place that enables it.
        btnPayNow.setClickable(false);
        btnPayNow.setBackgroundResource(R.drawable.btn_gray_small);
        start();
    }


    @Override
    public void initData() {
        super.initData();
        initListView();
        // Uses the device locale, so the result is year then month as six digits.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMM", Locale.getDefault());
        yearMonth = simpleDateFormat.format(new Date());
        Calendar calendar = Calendar.getInstance();
        year = String.valueOf(calendar.get(Calendar.YEAR));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the payment screen reloads the bills. The
        // isEmpty check guards against a missing type extra before equals.
        if (!TextUtils.isEmpty(type) && type.equals(getString(R.string.ele_fee))) {
            isOwe(yearMonth, API.GET_ELECTRICITY_OWE);
            tvTitleOther.setText(getString(R.string.advanc_balance));
        } else if (!TextUtils.isEmpty(type) && type.equals(getString(R.string.heat_fee))) {
            // Only heating loads subsidy accounts, so for electricity userPopWnd is never built.
            getUsers();
            isOwe(year, API.GET_HEAT_OWE);
            tvTitleOther.setText(getString(R.string.liquidated_damages_receivable));
        }
    }

    /*
     * 查询所有关联用户
     */
    private void getUsers() {

        // On a network failure, REQUEST_FAILED_READ_CACHE answers from the cache stored under this
        // house-code key, and the answer arrives through onCacheSuccess.
        OkGo.<GetUserResponse>get(API.GET_SUBSIDYUSER)
                .tag(this)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .cacheKey("CheckFeeList" + userID)
                .params("phone", SaveUserInfo.getLoginUser(mContext).getPhone())
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                .params("housecode", userID)
                .execute(new DialogCallback<GetUserResponse>(this, GetUserResponse.class) {

                    @Override
                    public void onSuccess(Response<GetUserResponse> response) {
                        List<GetUserResponse.DataBean> data = response.body().getData();
                        // Read before filtering so that initAdapter can use it for pre-selection.
                        eleUserCode = response.body().getEleUserCode();
                        Log.e("eleUserCode", String.valueOf(eleUserCode));
                        List<GetUserResponse.DataBean> dataBeanList = new ArrayList<>();
                        if (data != null) {
                            // Keeps only entries whose energy type equals the ele_fee string; the
                            // rest never reach the popup.
                            for (GetUserResponse.DataBean dataBean : data) {
                                if (dataBean.getEnergyType().equals(getString(R.string.ele_fee))) {
                                    dataBeanList.add(dataBean);
                                }
                            }
                        }
                        // Runs even for an empty list, so after any reply the popup exists,
                        // possibly with no rows.
                        initAdapter(dataBeanList);

                    }

                    @Override
                    public void onCacheSuccess(Response<GetUserResponse> response) {
                        super.onCacheSuccess(response);
                        // Same filter as onSuccess, but eleUserCode is left untouched, so
                        // pre-selection uses a value from an earlier network reply, or is skipped
                        // when there is none.
                        List<GetUserResponse.DataBean> data = response.body().getData();
                        List<GetUserResponse.DataBean> dataBeanList = new ArrayList<>();
                        if (data != null) {
                            for (GetUserResponse.DataBean dataBean : data) {
                                if (dataBean.getEnergyType().equals(getString(R.string.ele_fee))) {
                                    dataBeanList.add(dataBean);
                                }
                            }
                        }
                        initAdapter(dataBeanList);
                    }

                    @Override
                    public void onError(Response<GetUserResponse> response) {
                        super.onError(response);
                        handleError(response);
                    }
                });
    }

    /**
     * Fetches the bills for one period and rebuilds datas from them, choosing the bean by type.
     * The first argument is sent as the year parameter whatever its format. The result code picks
     * the branch: 0 fills the list, 300 shows the empty view, and 500 or any other code shows a
     * message.
     */
    private void isOwe(final String yearMonth, String url) {
        final Gson gson = new Gson();
        OkGo.<LifePayLaterResponse>get(url)
                .tag(this)
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                .params("userID", userID)
                .params("year", yearMonth)
                .execute(new DialogCallback<LifePayLaterResponse>(LifePayLaterActivity.this, LifePayLaterResponse.class) {

                    @Override
                    public void onSuccess(Response<LifePayLaterResponse> response) {
                        handleResponse(response);
                        switch (response.body().getCode()) {
                            case 0:
                                // The rows are cleared on code 0 and on code 300 (nothing owed);
                                // any other code leaves the previous rows in place.
                                datas.clear();
                                if (type.equals(getString(R.string.ele_fee))) {
                                    // Serializing the generic body back to JSON and parsing it
                                    // again turns it into the electricity bean. Each item field is
                                    // a list and only its first element is used: DFNY as the
                                    // period, YSYE for the other column (labelled advance balance
                                    // in onResume), QFJE as the amount owed.
                                    ElectricityOweResponse electricityOweResponse = gson.fromJson(gson.toJson(response.body()), ElectricityOweResponse.class);
                                    List<ElectricityOweResponse.DataInfoBean.DataItemBean> dataItem = electricityOweResponse.getDATAINFO().getDATAITEM();
                                    for (ElectricityOweResponse.DataInfoBean.DataItemBean dataItemBean : dataItem) {
                                        LifeCommonData data = new LifeCommonData(dataItemBean.getDFNY().get(0), dataItemBean.getYSYE().get(0), dataItemBean.getQFJE().get(0), false);
                                        datas.add(data);
                                    }
                                    adapter.notifyDataSetChanged();
                                } else if (type.equals(getString(R.string.heat_fee))) {
                                    // Same JSON round trip for heating: GNNY is the period, YSWYJ
                                    // the liquidated damages shown in the other column, and QFJE
                                    // the amount owed.
                                    HeatOweResponse heatOweResponse = gson.fromJson(gson.toJson(response.body()), HeatOweResponse.class);
                                    List<HeatOweResponse.DataInfoBean.DataItemBean> dataItem = heatOweResponse.getDATAINFO().getDATAITEM();
                                    for (HeatOweResponse.DataInfoBean.DataItemBean dataItemBean : dataItem) {
                                        LifeCommonData data;
                                        // A missing or empty TZSM picks the shorter row; otherwise
                                        // the row also carries FHZT and the TZSM text, which
                                        // convert shows in the tzje line as an adjustment note.
                                        if (dataItemBean.getTZSM() == null || TextUtils.isEmpty(dataItemBean.getTZSM().get(0))) {
                                            data = new LifeCommonData(dataItemBean.getGNNY().get(0), dataItemBean.getYSWYJ().get(0), dataItemBean.getQFJE().get(0), false);
                                            // The reward in TZINFO is attached only to rows whose
                                            // GNNY equals its chargeyear, and only when both the
                                            // money and the year are non-empty.
                                            if (heatOweResponse.getTZINFO() != null && !TextUtils.isEmpty(heatOweResponse.getTZINFO().getTzmoney())
                                                    && !TextUtils.isEmpty(heatOweResponse.getTZINFO().getChargeyear())) {
                                                if (heatOweResponse.getTZINFO().getChargeyear().equals(dataItemBean.getGNNY().get(0))) {
                                                    data.setElechargeyear(heatOweResponse.getTZINFO().getChargeyear());
                                                    data.setEleTZmoney(heatOweResponse.getTZINFO().getTzmoney());
                                                }
                                            }
                                            datas.add(data);
                                        } else {
                                            data = new LifeCommonData(dataItemBean.getGNNY().get(0), dataItemBean.getYSWYJ().get(0), dataItemBean.getQFJE().get(0), dataItemBean.getFHZT().get(0), dataItemBean.getTZSM().get(0), false);
                                            // Same reward matching as in the branch above.
                                            if (heatOweResponse.getTZINFO() != null && !TextUtils.isEmpty(heatOweResponse.getTZINFO().getTzmoney())
                                                    && !TextUtils.isEmpty(heatOweResponse.getTZINFO().getChargeyear())) {
                                                if (heatOweResponse.getTZINFO().getChargeyear().equals(dataItemBean.getGNNY().get(0))) {
                                                    data.setElechargeyear(heatOweResponse.getTZINFO().getChargeyear());
                                                    data.setEleTZmoney(heatOweResponse.getTZINFO().getTzmoney());
                                                }
                                            }
                                            datas.add(data);
                                        }

                                    }
                                    adapter.notifyDataSetChanged();
                                }
                                // Paying becomes possible only after a successful load. A reload
                                // that finds nothing owed disables the button again.
                                btnPayNow.setClickable(true);
                                btnPayNow.setBackgroundResource(R.drawable.btn_blue_small);
                                linearlayoutTitle.setVisibility(View.VISIBLE);
                                break;
                            case 300:
                                tvEmpty.setVisibility(View.VISIBLE);
                                datas.clear();
                                adapter.notifyDataSetChanged();
                                btnPayNow.setClickable(false);
                                btnPayNow.setBackgroundResource(R.drawable.btn_gray_small);
                                break;
                            case 500:
                                showMsg(getString(R.string.param_error_need_check));
                                break;
                            default:
                                // Any other code shows the text of DATAINFO as the message.
                                showMsg(response.body().getDATAINFO().toString());
                                break;
                        }

                    }

                    @Override
                    public void onError(Response<LifePayLaterResponse> response) {
                        super.onError(response);
                        handleError(response);
                    }


                });
    }

    @Override
    public void setTitle() {
        // Both known types get the same toolbar title; an unknown type leaves the title unchanged.
        if (!TextUtils.isEmpty(type) && type.equals(getString(R.string.ele_fee))) {
            tvToolbarTitle.setText(getString(R.string.living_payment));
        } else if (!TextUtils.isEmpty(type) && type.equals(getString(R.string.heat_fee))) {
            tvToolbarTitle.setText(getString(R.string.living_payment));
        }
    }

    @Override
    public void initIntentData() {
        super.initIntentData();
        type = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(type) && type.equals(getString(R.string.ele_fee))) {
            tvType.setText(type + "-账户信息");
            ivTypeIcon.setImageResource(R.mipmap.power_fee_blue_icon);
        } else if (!TextUtils.isEmpty(type) && type.equals(getString(R.string.heat_fee))) {
            tvType.setText(type + "-账户信息");
            ivTypeIcon.setImageResource(R.mipmap.warm_fee_blue_icon);
        }
        // These extras are required. userName and userAddr are used without null checks, and an
        // empty name or an address shorter than two characters makes substring throw.
        userID = getIntent().getStringExtra("userID");
        userName = getIntent().getStringExtra("userName");
        userAddr = getIntent().getStringExtra("userAddr");
        userType = getIntent().getStringExtra("userType");
        tvUserId.setText(userID);
        tvUserType.setText(userType);
        // Masks the start of the name: a 3-character name keeps its last 2 characters after one
        // star, and a 6-character name keeps its last 3 after three stars.
        if (userName.length() < 5) {
            tvUserName.setText("*" + userName.substring(1));
        } else {
            tvUserName.setText("***" + userName.substring(3));
        }
        // Masks the end of the address: a 10-character address keeps its first 6 characters plus
        // four stars, and a 4-character one keeps 2 plus two stars.
        if (userAddr.length() > 5) {
            tvAddress.setText(userAddr.substring(0, userAddr.length() - 4) + "****");
        } else {
            tvAddress.setText(userAddr.substring(0, userAddr.length() - 2) + "**");
        }

        tvYhhh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // userPopWnd exists only once initAdapter has run, which happens after the
                // subsidy account request answers; until then the tap does nothing.
                if (userPopWnd != null) {
                    userPopWnd.showAtLocation(root, Gravity.CENTER, 0, 0);
                }
            }
        });

    }

    /**
     * ButterKnife binds this to three views; the pay branch builds one payment record from the
     * selected row.
     */
    @OnClick({R.id.tva_fee_detail, R.id.btn_pay_now, R.id.btn_tb_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay_now:
                // Only rows flagged by the list's item click count. That click clears every other
                // flag, so at most one row adds to the total.
                BigDecimal num = new BigDecimal("0");
                String tzmoney = null;
                String oweYear = null;
                for (final LifeCommonData data : datas) {
                    if (data.isCharge()) {
                        oweYear = data.getYearMonth();
                        // Amounts are parsed as double and then wrapped in BigDecimal, so a
                        // non-numeric QFJE throws. tzmoney keeps the reward of the selected row
                        // when it has one.
                        BigDecimal qfje = BigDecimal.valueOf(Double.parseDouble(data.getQfje()));
                        if (!TextUtils.isEmpty(data.getEleTZmoney())) {
                            tzmoney = data.getEleTZmoney();
                        }
                        num = num.add(qfje);
                        // For heating, the selected period must be the earliest in the list. Each
                        // period is split on '-' and its two numbers are summed, e.g. '10-11'
                        // gives 21. If any row sums lower, payment stops with a message, so
                        // heating periods need two integer parts.
                        if (type.equals(getString(R.string.heat_fee))) {
                            // 只能先缴最早的一笔欠费
                            String[] split = oweYear.split("-");
                            int sum = Integer.parseInt(split[0]) + Integer.parseInt(split[1]);
                            boolean b = true;
                            for (int i = 0; i < datas.size(); i++) {
                                String[] split1 = datas.get(i).getYearMonth().split("-");
                                if (sum > (Integer.parseInt(split1[0]) + Integer.parseInt(split1[1]))) {
                                    b = false;
                                }
                            }
                            // The earliest bill also pays its liquidated damages, e.g. 100.5 owed
                            // plus 3.25 damages gives a total of 103.75.
                            if (b) {
                                BigDecimal other = BigDecimal.valueOf(Double.parseDouble(data.getOther()));
                                num = num.add(other);
                            } else {
                                showMsg("请依次补交历史欠费后再缴费");
                                return;
                            }
                        }
                    }

                }

                // A total of zero or less, which includes having no row selected, asks the user to
                // pick a bill.
                if (num.compareTo(new BigDecimal("0")) <= 0) {
                    showMsg("请选择一笔欠费账单");
                } else {
                    // There are three exits: a reward with no subsidy account warns first, a
                    // reward with an account asks for confirmation, and no reward goes straight to
                    // the payment-type screen. tvYhhh stays empty until the popup's confirm button
                    // writes an ID into it.
                    if (!TextUtils.isEmpty(tzmoney) && TextUtils.isEmpty(tvYhhh.getText().toString())) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("提示！");
                        builder.setMessage("您有一笔奖励金额未选择奖励户号，点击放弃将视为放弃本次奖励，请谨慎选择！");
                        // The locals are copied into finals so the dialog listener can capture
                        // them.
                        final String finalOweYear = oweYear;
                        final BigDecimal finalNum = num;
                        final String finalTzmoney = tzmoney;
                        builder.setPositiveButton("放弃", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Intent intent = new Intent();
                                List<ChargeRecordFormObject> objectList = new ArrayList<>();
                                ChargeRecordFormObject object = new ChargeRecordFormObject();
                                object.setChargeType(userType);
                                object.setSubject(type);
                                object.setUserID(userID);
                                object.setYearMonth(finalOweYear);
                                // Rounds to two places half up, e.g. 12.345 becomes 12.35.
                                object.setMoney(finalNum.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                                if (!TextUtils.isEmpty(finalTzmoney)) {
                                    object.setTzmoney(finalTzmoney);
                                    // Here the subsidy code is the empty text, and giveup marks
                                    // the reward as declined.
                                    object.setSubsidycode(tvYhhh.getText().toString());
                                    object.setGiveup("giveup");
                                }
                                objectList.add(object);
                                ChargeRecordFormList chargeRecordFormList = new ChargeRecordFormList();
                                // The screen always receives a list holding this one record, under
                                // the list extra.
                                chargeRecordFormList.setList(objectList);
                                intent.putExtra("list", chargeRecordFormList);
                                goActivity(ChoosePayTypeActivity.class, intent);
                            }
                        });
                        // This button only closes the dialog, so the user can choose an account
                        // and tap pay again.
                        builder.setNegativeButton("重新选择", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        });
                        builder.show();
                    } else if (!TextUtils.isEmpty(tzmoney)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("提示！");
                        // Shows the chosen account ID together with the reward amount, so both can
                        // be checked before paying.
                        builder.setMessage("请确认奖励户号与对应金额！\n" + tvYhhh.getText().toString() + "奖励" + tzmoney + "元\n");
                        final String finalOweYear = oweYear;
                        final BigDecimal finalNum = num;
                        final String finalTzmoney = tzmoney;
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Intent intent = new Intent();
                                List<ChargeRecordFormObject> objectList = new ArrayList<>();
                                ChargeRecordFormObject object = new ChargeRecordFormObject();
                                object.setChargeType(userType);
                                object.setSubject(type);
                                object.setUserID(userID);
                                object.setYearMonth(finalOweYear);
                                object.setMoney(finalNum.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                                if (!TextUtils.isEmpty(finalTzmoney)) {
                                    object.setTzmoney(finalTzmoney);
                                    object.setSubsidycode(tvYhhh.getText().toString());
                                }
                                objectList.add(object);
                                ChargeRecordFormList chargeRecordFormList = new ChargeRecordFormList();
                                chargeRecordFormList.setList(objectList);
                                intent.putExtra("list", chargeRecordFormList);
                                goActivity(ChoosePayTypeActivity.class, intent);
                            }
                        });
                        builder.setNegativeButton("重新选择", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        });
                        builder.show();
                    } else {
                        // Without a reward, the record carries only the fee type, account, period
                        // and rounded amount.
                        Intent intent = new Intent();
                        List<ChargeRecordFormObject> objectList = new ArrayList<>();
                        ChargeRecordFormObject object = new ChargeRecordFormObject();
                        object.setChargeType(userType);
                        object.setSubject(type);
                        object.setUserID(userID);
                        object.setYearMonth(oweYear);
                        object.setMoney(num.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                        if (!TextUtils.isEmpty(tzmoney)) {
                            object.setTzmoney(tzmoney);
                            object.setSubsidycode(tvYhhh.getText().toString());
                        }
                        objectList.add(object);
                        ChargeRecordFormList chargeRecordFormList = new ChargeRecordFormList();
                        chargeRecordFormList.setList(objectList);
                        intent.putExtra("list", chargeRecordFormList);
                        goActivity(ChoosePayTypeActivity.class, intent);
                    }
                }
                break;
            case R.id.btn_tb_back:
                finish();
                break;
            case R.id.tva_fee_detail:
                waitToComeTrue();
                break;
        }
    }

    private void initListView() {
        // The adapter reads datas directly; each row shows its selection icon, its period, and the
        // other column and the amount owed, both with a ¥ prefix.
        adapter = new CommonAdapter<LifeCommonData>(this, datas, R.layout.item_life_later_list) {
            @Override
            public void convert(ViewHolder helper, LifeCommonData item, int position) {
                helper.setImageResource(R.id.iv_choose_icon, item.isCharge() ? R.mipmap.choosed_blue : R.mipmap.no_choose);
                helper.setText(R.id.tv_year_month, item.getYearMonth());
                helper.setText(R.id.tv_other, "¥" + item.getOther());
                helper.setText(R.id.tv_qfje, "¥" + item.getQfje());
                // The adjustment line appears only when the row has TZSM text.
                if (TextUtils.isEmpty(item.getTzsm())) {
                    helper.setVisible(R.id.tzje, false);
                } else {
                    helper.setVisible(R.id.tzje, true);
                    helper.setText(R.id.tzje, "调整金额：" + item.getTzje() + "\n调整说明：" + item.getTzsm());
                }
                // The reward line appears only on rows that matched TZINFO in isOwe.
                if (TextUtils.isEmpty(item.getEleTZmoney())) {
                    helper.setVisible(R.id.tzje2, false);
                } else {
                    helper.setVisible(R.id.tzje2, true);
                    helper.setText(R.id.tzje2, "缴纳本笔账单可享受" + item.getEleTZmoney() + "元电费奖励");
                }
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Clearing every flag before setting the tapped row keeps the pay total to one
                // row.
                for (LifeCommonData data : datas) {
                    data.setCharge(false);
                }
                datas.get(i).setCharge(true);
                adapter.notifyDataSetChanged();
                // A row with a reward needs a subsidy account. The chooser opens by itself while
                // none is picked and the subsidy accounts have loaded, and the account row becomes
                // visible.
                if (!TextUtils.isEmpty(datas.get(i).getEleTZmoney())) {
                    if (TextUtils.isEmpty(tvYhhh.getText().toString()) && userPopWnd != null) {
                        userPopWnd.showAtLocation(root, Gravity.CENTER, 0, 0);
                    }
                    llYhhh.setVisibility(View.VISIBLE);
                } else {
                    llYhhh.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Subsidy account ID picked in the popup. It is set by pre-selection in initAdapter or by a
     * row tap, and written to tvYhhh only on confirm. It is not cleared when the popup is rebuilt,
     * so a choice survives a reload.
     */
    private String id;

    /*
     * 初始化补贴户选择弹窗
     */
    private void initAdapter(final List<GetUserResponse.DataBean> subsidyuserList) {
        // Pre-selection needs a non-empty list and an eleUserCode. The matching entry is flagged
        // for UserChooseAdapter and its ID is stored in id, but tvYhhh stays empty until confirm.
        if (subsidyuserList != null && subsidyuserList.size() != 0 && !TextUtils.isEmpty(eleUserCode)) {
            for (GetUserResponse.DataBean data : subsidyuserList) {
                Log.e("getUserID", data.getUserID());
                if (data.getUserID().equals(eleUserCode)) {
                    data.setSelect(true);
                    id = data.getUserID();
                }
            }
        }
        View contentView = LayoutInflater.from(LifePayLaterActivity.this).inflate(R.layout.popwindow_userchoose, null);
        TextView title = contentView.findViewById(R.id.titil);
        title.setText("补贴户选择");
        TextView cancel = contentView.findViewById(R.id.cancel);
        TextView sure = contentView.findViewById(R.id.sure);
        RecyclerView rv = contentView.findViewById(R.id.rv);
        LinearLayoutManager manager = new LinearLayoutManager(LifePayLaterActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        // This local adapter hides the bill-list field of the same name; it drives only the
        // popup's RecyclerView.
        UserChooseAdapter adapter = new UserChooseAdapter(subsidyuserList, LifePayLaterActivity.this);
        adapter.setOnLevelThreeItemClickListener(new UserChooseAdapter.OnLevelThreeItemClickListener() {
            @Override
            public void onClick(String id, String userName, String add) {
                // A tap in the popup only updates id; nothing is shown on screen until confirm.
                LifePayLaterActivity.this.id = id;
            }
        });
        rv.setAdapter(adapter);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm with no ID just closes; otherwise the ID becomes the subsidy code that
                // the pay button checks and sends.
                if (TextUtils.isEmpty(id)) {
                    userPopWnd.dismiss();
                } else {
                    tvYhhh.setText(id);
                    userPopWnd.dismiss();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                userPopWnd.dismiss();
            }
        });
        userPopWnd = new PopupWindow(LifePayLaterActivity.this);
        userPopWnd.setContentView(contentView);
        // Full-screen popup with a background drawable; with clipping off it may reach past the
        // screen bounds.
        userPopWnd.setBackgroundDrawable(new BitmapDrawable());
        userPopWnd.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        userPopWnd.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        userPopWnd.setClippingEnabled(false);
    }

    /**
     * Stays null for electricity bills, because only the heating path calls getUsers; both places
     * that show it check for null.
     */
    private PopupWindow userPopWnd;

    private void gotopay() {


    }
}
