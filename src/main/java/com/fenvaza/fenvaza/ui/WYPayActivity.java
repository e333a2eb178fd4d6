/*
 * Shows one house's property-fee bill, lets the user pick how many months of arrears to pay, and
 * passes the chosen sheets on to a payment-type screen. getDetail fetches the bills for the userID
 * taken from the intent and keeps the first one in bill. Only after that are the five period
 * options wired; each stores a month count on bill and calls getmoney. getmoney keeps the unpaid
 * sheets, trims them to the chosen period, shows their sum in payMoney and enables btnRecharge
 * only for a positive total. A recharge click repeats the same selection to build the list it
 * sends on, so the two paths must stay in step.
 */
package com.fenvaza.fenvaza.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.BaseHttpActivity;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.adapter.PayWyFeesItemAdapter;
import com.fenvaza.fenvaza.bean.ChargeRecordFormList;
import com.fenvaza.fenvaza.bean.ChargeRecordFormObject;
import com.fenvaza.fenvaza.bean.WYFeeBillBean;
import com.fenvaza.fenvaza.http.DialogCallback;
import com.fenvaza.fenvaza.util.RandomUtil;
import com.fenvaza.fenvaza.util.StringUtil;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;

import java.util.ArrayList;
import java.util.List;

public class WYPayActivity extends BaseHttpActivity {

    @BindView(R.id.btn_tb_back)
    ImageButton btnTbBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    @BindView(R.id.select_all)
    TextView selectAll;
    @BindView(R.id.select_6)
    TextView select6;
    @BindView(R.id.select_12)
    TextView select12;
    @BindView(R.id.select_18)
    TextView select18;
    @BindView(R.id.select_24)
    TextView select24;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_tz_explan_ll)
    RelativeLayout tvTzExplanLl;
    @BindView(R.id.tv_tz_explan)
    TextView tvTzExplan;
    /**
     * House id read from the intent extra "userID" and sent as wyHouseId when the bill is fetched.
     */
    private String userID;
    /**
     * First bill returned by the server; null until getDetail succeeds, and the period choice is
     * stored on it as its selecteposition.
     */
    private WYFeeBillBean.DataBean bill;
    @BindView(R.id.tv_tz_explan_v)
    View tvTzExplanV;

    /**
     * Binds the layout's views before anything touches them, then calls start from
     * BaseHttpActivity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deatil_wyf);
        ButterKnife.bind(this);
        SaveUserInfo.saveCancj(this,false);
        start();
        // onResume runs after this and greys the button again, so in practice it stays disabled
        // until getmoney finds money owed.
        btnRecharge.setClickable(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Disabling first means that while the bill has not loaded, or failed to load, the screen
        // offers no payment.
        btnRecharge.setClickable(false);
        btnRecharge.setBackgroundResource(R.drawable.btn_gray_small);
        // Back from the payment choice: the loaded bill sets the button again.
        if (bill != null) {
            getmoney();
        }
    }

    @Override
    public void initIntentData() {
        super.initIntentData();
        userID = getIntent().getStringExtra("userID");
    }

    /**
     * Fetching starts here; the rest of the screen waits for getDetail's success callback.
     */
    @Override
    public void initData() {
        super.initData();
        getDetail();
    }

    private void getDetail() {
        // The request is tagged with the activity so it can be cancelled by that tag, and it
        // carries the stored login token; DialogCallback parses the body into WYFeeBillBean.
        OkGo.<WYFeeBillBean>get(API.WYFEE_BILL_BYID)
                .tag(this)
                .params("wyHouseId", userID)
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                .execute(new DialogCallback<WYFeeBillBean>(this, WYFeeBillBean.class) {
                    @Override
                    public void onSuccess(Response<WYFeeBillBean> response) {
                        // A 401 logs out, opens the login screen and finishes this activity;
                        // because 401 is not 0, the else branch below also shows the server
                        // message.
                        if (response.body().getCode() == 401) {
                            SaveUserInfo.logoutUser(WYPayActivity.this);
                            WYPayActivity.this.goActivity(LoginActivity.class);
                            WYPayActivity.this.finish();
                        }
                        // Only code 0 fills the screen; any other code just shows the server
                        // message.
                        if (response.body().getCode() == 0) {
                            List<WYFeeBillBean.DataBean> data = response.body().getData();
                            // Only the first bill entry is used, and the screen starts on the
                            // show-all option, position 0.
                            bill = data.get(0);
                            bill.setSelecteposition(0);
                            selectAll.setSelected(true);
                            select6.setSelected(false);
                            select12.setSelected(false);
                            select18.setSelected(false);
                            select24.setSelected(false);
                            // getmoney runs once here for the default show-all option, before any
                            // option is tapped.
                            getmoney();
                            // Listeners are attached only after the bill loads, so bill is set
                            // before any option click reaches getmoney().
                            selectAll.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    selectAll.setSelected(true);
                                    select6.setSelected(false);
                                    select12.setSelected(false);
                                    select18.setSelected(false);
                                    select24.setSelected(false);
                                    bill.setSelecteposition(0);
                                    getmoney();
                                }
                            });
                            // Each option marks itself selected and the other four unselected, so
                            // exactly one stays highlighted; it then stores its month count and
                            // recomputes the total.
                            select6.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    selectAll.setSelected(false);
                                    select6.setSelected(true);
                                    select12.setSelected(false);
                                    select18.setSelected(false);
                                    select24.setSelected(false);
                                    bill.setSelecteposition(6);
                                    getmoney();
                                }
                            });
                            select12.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    selectAll.setSelected(false);
                                    select6.setSelected(false);
                                    select12.setSelected(true);
                                    select18.setSelected(false);
                                    select24.setSelected(false);
                                    bill.setSelecteposition(12);
                                    getmoney();
                                }
                            });
                            select18.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    selectAll.setSelected(false);
                                    select6.setSelected(false);
                                    select12.setSelected(false);
                                    select18.setSelected(true);
                                    select24.setSelected(false);
                                    bill.setSelecteposition(18);
                                    getmoney();
                                }
                            });
                            select24.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    selectAll.setSelected(false);
                                    select6.setSelected(false);
                                    select12.setSelected(false);
                                    select18.setSelected(false);
                                    select24.setSelected(true);
                                    bill.setSelecteposition(24);
                                    getmoney();
                                }
                            });
                            // The explanation block is made visible and filled only when the bill
                            // carries a non-empty text.
                            if (!TextUtils.isEmpty(data.get(0).getTzjeExplain())) {
                                tvTzExplanLl.setVisibility(View.VISIBLE);
                                tvTzExplan.setText(data.get(0).getTzjeExplain());
                            } else {
                                tvTzExplan.setVisibility(View.GONE);
                            }
                            // The owner name is masked before display. Under five characters, the
                            // first is replaced by one star, so ABCD becomes *BCD; otherwise the
                            // first three become three stars, so ABCDEF becomes ***DEF.
                            if (!TextUtils.isEmpty(data.get(0).getYeZhuName())) {
                                if (data.get(0).getYeZhuName().length() < 5) {
                                    tvUserName.setText("*" + data.get(0).getYeZhuName().substring(1));
                                } else {
                                    tvUserName.setText("***" + data.get(0).getYeZhuName().substring(3));
                                }
                            }
                            // House id and village name are shown only when non-empty; otherwise
                            // the layout's own text stays.
                            if (!TextUtils.isEmpty(data.get(0).getWyHouseId())) {
                                tvUserId.setText(data.get(0).getWyHouseId());
                            }
                            if (!TextUtils.isEmpty(data.get(0).getVillageName())) {
                                tvAddress.setText(data.get(0).getVillageName() + "*****");
                            }

                            List<WYFeeBillBean.DataBean.SheetBean> sheet = data.get(0).getSheet();
                            // With a null or empty sheet list no adapter is set, and getmoney,
                            // already run above, has shown 0.0.
                            if (sheet != null && sheet.size() != 0) {
                                LinearLayoutManager manager = new LinearLayoutManager(WYPayActivity.this);
                                manager.setOrientation(LinearLayoutManager.VERTICAL);
                                rv.setLayoutManager(manager);
                                PayWyFeesItemAdapter adapter = new PayWyFeesItemAdapter(sheet, false);
                                rv.setAdapter(adapter);
                            }
                        } else {
                            showMsg(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<WYFeeBillBean> response) {
                        super.onError(response);
                        // Transport or parse failures go to the base class's handleError after the
                        // callback's own onError.
                        handleError(response);
                    }
                });
    }

    /**
     * Recomputes the payable amount from bill and its selecteposition and updates payMoney and
     * btnRecharge; it must only run once bill is set.
     */
    private void getmoney() {
        // A bill without a sheet list owes nothing here.
        List<WYFeeBillBean.DataBean.SheetBean> sheet = bill.getSheet() == null ? new ArrayList<WYFeeBillBean.DataBean.SheetBean>() : bill.getSheet();
        // owedSheets keeps the server's order, which both the period filter and the last-sheet
        // rule below depend on.
        List<WYFeeBillBean.DataBean.SheetBean> owedSheets = new ArrayList<>();
        for (WYFeeBillBean.DataBean.SheetBean s : sheet) {
            // A sheet counts as owed when XSJEFEE is null and WSJEFEE is non-empty and not the
            // exact string "0"; a value like "0.00" still passes but adds nothing to the total.
            if (s.getXSJEFEE() == null && !TextUtils.isEmpty(s.getWSJEFEE()) && !s.getWSJEFEE().equals("0")) {
                owedSheets.add(s);
            }
        }
        List<WYFeeBillBean.DataBean.SheetBean> chosenSheets = new ArrayList<>();
        //  未付，欠费 0显示全部
        int selecteposition = bill.getSelecteposition();
        // Position 0, or no owed sheets, takes every owed sheet. Otherwise the window starts at
        // the first owed sheet's FEESTARTDATE, so the server's sheet order decides the start.
        if (selecteposition != 0 && !owedSheets.isEmpty()) {
            // period length in seconds for the chosen number of months
            long period = 0;
            String startDate = owedSheets.get(0).getFEESTARTDATE();
            // getStringToDate yields milliseconds here, divided by 1000 to give startTime in
            // seconds.
            long startTime = StringUtil.getStringToDate(startDate, "yyyy-MM-dd") / 1000;
            // A value other than 6, 12, 18 or 24 leaves period at 0, so only sheets ending before
            // the start date itself would be kept.
            switch (selecteposition) {
                case 6:
                    period = 15811200L;
                    break;
                case 12:
                    period = 31622400L;
                    break;
                case 18:
                    period = 47347200L;
                    break;
                case 24:
                    period = 63244800L;
                    break;
            }
            for (WYFeeBillBean.DataBean.SheetBean s : owedSheets) {
                String feeendDate = s.getFEEENDDATE();
                long dateEnd = StringUtil.getStringToDate(feeendDate, "yyyy-MM-dd");
                // The end date is turned from milliseconds into seconds to match startTime. Only
                // sheets ending strictly before start plus period are kept.
                if (dateEnd / 1000 < startTime + period) {
                    chosenSheets.add(s);
                }

            }
        } else {
            //为0，全部欠费
            chosenSheets.addAll(owedSheets);
        }
        // The empty check keeps the last-sheet lookup below from running when nothing was chosen.
        if (!chosenSheets.isEmpty()) {
            // Only the last kept sheet is examined, so at most one sheet is removed per call.
            WYFeeBillBean.DataBean.SheetBean lastSheet = chosenSheets.get(chosenSheets.size() - 1);
            // The last kept sheet is dropped when the day of its FEEENDDATE (yyyy-MM-dd) is 14, 15
            // or 16.
            if (lastSheet.getFEEENDDATE().substring(8).contains("14") || lastSheet.getFEEENDDATE().substring(8).contains("15") || lastSheet.getFEEENDDATE().substring(8).contains("16")) {
                chosenSheets.remove(chosenSheets.size() - 1);
            }
        }

        // Amounts are added through RandomUtil.add. For example, sheets owing "10.5" and "20" give
        // 30.5, shown as "30.5" because the double is appended to an empty string; no sheets shows
        // "0.0".
        double total = 0;
        for (WYFeeBillBean.DataBean.SheetBean s : chosenSheets) {
            if (!TextUtils.isEmpty(s.getWSJEFEE())) {
                total = RandomUtil.add(total, Double.parseDouble(s.getWSJEFEE()));
            }
        }
        payMoney.setText("" + total);
        // The button is enabled and turned blue only for a positive total; a zero total, such as
        // when every sheet was filtered out, greys it.
        if (total > 0) {
            btnRecharge.setClickable(true);
            btnRecharge.setBackgroundResource(R.drawable.btn_blue_small);
        } else {
            btnRecharge.setClickable(false);
            btnRecharge.setBackgroundResource(R.drawable.btn_gray_small);
        }
    }


    /**
     * Sets the toolbar title from a string resource as the base class's title hook.
     */
    @Override
    public void setTitle() {
        tvToolbarTitle.setText(getString(R.string.living_payment));
    }

    @OnClick({R.id.btn_tb_back, R.id.btn_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tb_back:
                finish();
                break;
            // Rebuilds the sheet selection with the same rules as getmoney, so the records sent
            // match the total the user saw; a change to one copy must also be made to the other.
            case R.id.btn_recharge:
                Intent intent = new Intent();
                ArrayList<ChargeRecordFormObject> objectArrayList = new ArrayList<>();
                List<WYFeeBillBean.DataBean.SheetBean> sheet = bill.getSheet();
                List<WYFeeBillBean.DataBean.SheetBean> owedSheets = new ArrayList<>();
                for (WYFeeBillBean.DataBean.SheetBean s : sheet) {
                    if (s.getXSJEFEE() == null && !TextUtils.isEmpty(s.getWSJEFEE()) && !s.getWSJEFEE().equals("0")) {
                        owedSheets.add(s);
                    }
                }
                List<WYFeeBillBean.DataBean.SheetBean> chosenSheets = new ArrayList<>();
                //  未付，欠费 0显示全部
                int selecteposition = bill.getSelecteposition();
                if (selecteposition != 0) {
                    // period length in seconds for the chosen number of months
                    long period = 0;
                    String startDate = owedSheets.get(0).getFEESTARTDATE();
                    long startTime = StringUtil.getStringToDate(startDate, "yyyy-MM-dd") / 1000;
                    switch (selecteposition) {
                        case 6:
                            period = 15811200L;
                            break;
                        case 12:
                            period = 31622400L;
                            break;
                        case 18:
                            period = 47347200L;
                            break;
                        case 24:
                            period = 63244800L;
                            break;
                    }
                    for (WYFeeBillBean.DataBean.SheetBean s : owedSheets) {
                        String feeendDate = s.getFEEENDDATE();
                        long dateEnd = StringUtil.getStringToDate(feeendDate, "yyyy-MM-dd");
                        if (dateEnd / 1000 < startTime + period) {
                            chosenSheets.add(s);
                        }

                    }
                } else {
                    //为0，全部欠费
                    chosenSheets.addAll(owedSheets);
                }
                // As in getmoney, the last chosen sheet is dropped when its end day contains 14,
                // 15 or 16.
                WYFeeBillBean.DataBean.SheetBean lastSheet = chosenSheets.get(chosenSheets.size() - 1);
                if (lastSheet.getFEEENDDATE().substring(8).contains("14") || lastSheet.getFEEENDDATE().substring(8).contains("15") || lastSheet.getFEEENDDATE().substring(8).contains("16")) {
                    chosenSheets.remove(chosenSheets.size() - 1);
                }

                if (chosenSheets.size() != 0) {
                    for (WYFeeBillBean.DataBean.SheetBean s : chosenSheets) {
                        if (!TextUtils.isEmpty(s.getWSJEFEE())) {
                            // One record is built per chosen sheet with a non-empty WSJEFEE,
                            // tagged with fixed charge-type and subject strings plus the sheet's
                            // house id, period and dates.
                            ChargeRecordFormObject chargeRecordFormObject = new ChargeRecordFormObject();
                            chargeRecordFormObject.setChargeType("后付费");
                            chargeRecordFormObject.setSubject("物业费");
                            chargeRecordFormObject.setUserID(s.getWYHOUSEID());
                            chargeRecordFormObject.setYearMonth(s.getFEEPERIOD());
                            // The amount passes through Float.parseFloat and back to text, so "20"
                            // is sent as "20.0".
                            chargeRecordFormObject.setMoney(String.valueOf(Float.parseFloat(s.getWSJEFEE())));
                            chargeRecordFormObject.setWyFeeStartDate(s.getFEESTARTDATE());
                            chargeRecordFormObject.setWyFeeEndDate(s.getFEEENDDATE());
                            objectArrayList.add(chargeRecordFormObject);
                        }
                    }
                }

                ChargeRecordFormList chargeRecordFormList = new ChargeRecordFormList();
                chargeRecordFormList.setList(objectArrayList);
                // The list goes under the key "list" with "show" set to true; putExtra only
                // accepts it because ChargeRecordFormList is Serializable or Parcelable.
                intent.putExtra("list", chargeRecordFormList);
                intent.putExtra("show", true);
                // This screen does not finish here, so coming back from the payment choice runs
                // onResume, which recomputes the total.
                goActivity(ChoosePayTypeActivity.class, intent);

                break;
        }
    }
}
