/*
 * Shows a yearly electricity bill for one of the logged-in user's electricity accounts. On start
 * it fetches the user's accounts and keeps those whose energy type matches the electricity-fee
 * string. It shows the first of them with its name and address partly masked, then requests that
 * account's bill for the current year; if there are none, it sends the user to the binding screen.
 * The bill response fills twelve monthly usage, fee and top-up labels, computed yearly totals and
 * a list of top-up records. A year picker and an account-choice popup change the shared year or
 * userID field and then request the bill again, so each reload sends whatever those two fields
 * hold at that moment.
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
import com.fenvaza.fenvaza.util.StringUtil;
import com.fenvaza.fenvaza.util.UIUtils;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EleOrderActivity extends BaseHttpActivity {

    /**
     * Views bound by ButterKnife in onCreate; they are null until ButterKnife.bind runs, so no
     * method below may touch them earlier.
     */
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.iv_user_head_photo)
    CircleImageView ivUserHeadPhoto;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    /**
     * Monthly usage labels, one per month from January (power1) to December (power12), filled by
     * showData from the matching getElecQuantityN value.
     */
    @BindView(R.id.power1)
    TextView power1;
    @BindView(R.id.power2)
    TextView power2;
    @BindView(R.id.power3)
    TextView power3;
    @BindView(R.id.power4)
    TextView power4;
    @BindView(R.id.power5)
    TextView power5;
    @BindView(R.id.power6)
    TextView power6;
    @BindView(R.id.power7)
    TextView power7;
    @BindView(R.id.power8)
    TextView power8;
    @BindView(R.id.power9)
    TextView power9;
    @BindView(R.id.power10)
    TextView power10;
    @BindView(R.id.power11)
    TextView power11;
    @BindView(R.id.power12)
    TextView power12;
    /**
     * Monthly top-up labels, one per month, filled with per-month sums that showData builds from
     * the charge-record list rather than from a single response field.
     */
    @BindView(R.id.pay1)
    TextView pay1;
    @BindView(R.id.pay2)
    TextView pay2;
    @BindView(R.id.pay3)
    TextView pay3;
    @BindView(R.id.pay4)
    TextView pay4;
    @BindView(R.id.pay5)
    TextView pay5;
    @BindView(R.id.pay6)
    TextView pay6;
    @BindView(R.id.pay7)
    TextView pay7;
    @BindView(R.id.pay8)
    TextView pay8;
    @BindView(R.id.pay9)
    TextView pay9;
    @BindView(R.id.pay10)
    TextView pay10;
    @BindView(R.id.pay11)
    TextView pay11;
    @BindView(R.id.pay12)
    TextView pay12;
    @BindView(R.id.ibt_date)
    ImageButton ibtDate;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.allpower)
    TextView allpower;
    @BindView(R.id.allmoney)
    TextView allmoney;
    /**
     * Monthly fee labels, one per month, filled by showData from the matching getElecFeeN value.
     */
    @BindView(R.id.money1)
    TextView money1;
    @BindView(R.id.money2)
    TextView money2;
    @BindView(R.id.money3)
    TextView money3;
    @BindView(R.id.money4)
    TextView money4;
    @BindView(R.id.money5)
    TextView money5;
    @BindView(R.id.money6)
    TextView money6;
    @BindView(R.id.money7)
    TextView money7;
    @BindView(R.id.money8)
    TextView money8;
    @BindView(R.id.money9)
    TextView money9;
    @BindView(R.id.money10)
    TextView money10;
    @BindView(R.id.money11)
    TextView money11;
    @BindView(R.id.money12)
    TextView money12;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.paymoney)
    TextView paymoney;
    @BindView(R.id.listView)
    ListView listView;
    /**
     * Sized by showData to a fixed 75dp per top-up record, so its height follows the number of
     * records in billList.
     */
    @BindView(R.id.orderlist)
    ListView orderlist;
    @BindView(R.id.change_user)
    RelativeLayout changeUser;
    /**
     * Four-digit year sent as selYear; it stays empty until initData sets it to the current year,
     * and the year picker replaces it later.
     */
    private String year = "";
    /**
     * id, name and address hold the popup's pending choice; they are written on each item click
     * and applied only when the confirm button is pressed.
     */
    private String id;
    private String name;
    private String address;
    private PopupWindow userPopWnd;
    private MyPowerViewAdapter myPowerViewAdapter;
    /**
     * Account code sent as userCode with every bill request; set from the first account in initTop
     * or from the confirmed popup choice.
     */
    private String userID;
    /**
     * Created once on the first bill response and reused after that, so later responses only
     * refresh it.
     */
    private CommonAdapter<OrderEleBean.DataBean.SelYearMonthChargeRecordListBean> orderadapter;
    /**
     * The same list instance is handed to the adapter, so showData clears and refills it in place
     * instead of replacing it; otherwise notifyDataSetChanged would not see the new rows.
     */
    private List<OrderEleBean.DataBean.SelYearMonthChargeRecordListBean> billList = new ArrayList<>();
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eleorder);
        // Binding comes before start() so that the annotated views are non-null for any code that
        // runs afterwards.
        ButterKnife.bind(this);
        UIUtils.setStatusBarColor(this, Color.parseColor("#ffffff"));
        // A white status bar needs the light flag, which makes the status-bar icons dark and keeps
        // them readable.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        start();
    }

    @Override
    public void setTitle() {
        super.setTitle();
        tvTitle.setText(getString(R.string.ele_bill_inquiry));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        super.initData();
        // The current year is formatted as "yyyy" so that the first bill request asks for this
        // year before the user picks another one.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy", Locale.getDefault());
        Date curDate = new Date(System.currentTimeMillis());
        year = formatter.format(curDate);
        getUsers();
    }

    private void getUsers() {
        // The phone number and token come from the saved login; the request is tagged with this
        // activity.
        OkGo.<GetUserResponse>get(API.GET_USER)
                .tag(this)
                .params("phone", SaveUserInfo.getLoginUser(mContext).getPhone())
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                .execute(new DialogCallback<GetUserResponse>(this, GetUserResponse.class) {
                    @Override
                    public void onSuccess(Response<GetUserResponse> response) {
                        // Code 401 means the session is no longer accepted: the saved user is
                        // cleared, the login screen opens and this screen closes, with no further
                        // processing.
                        if (response.body().getCode() == 401) {
                            SaveUserInfo.logoutUser(EleOrderActivity.this);
                            goActivity(LoginActivity.class);
                            finish();
                            return;
                        }
                        List<GetUserResponse.DataBean> dataBeans = response.body().getData();
                        ArrayList<GetUserResponse.DataBean> eleUsers = new ArrayList<>();
                        // Only accounts whose energy type equals the electricity-fee string
                        // resource are kept, so the comparison follows the current app language.
                        for (GetUserResponse.DataBean dataBean : dataBeans) {
                            if (dataBean.getEnergyType().equals(getString(R.string.ele_fee))) {
                                eleUsers.add(dataBean);
                            }
                        }
                        // With no electricity account the bill cannot be asked for, so the user is
                        // sent to binding and this screen closes.
                        if (eleUsers.size() == 0) {
                            showMsg("未绑定用电户号，请绑定用电户号后再次查询！");
                            goActivity(BindingActivity.class);
                            finish();
                        } else {
                            // initTop starts the first bill request, and initAdapter builds the
                            // account popup from the same filtered list.
                            initTop(eleUsers);
                            initAdapter(eleUsers);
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
     * Shows the first account, with its name and address partly masked, and loads its bill; the
     * remaining accounts are reachable only through the popup.
     */
    private void initTop(ArrayList<GetUserResponse.DataBean> dataBeans) {
        if (dataBeans.size() == 0) {
            changeUser.setVisibility(View.GONE);
        } else {
            // The switch control is made visible only when there is more than one account; with
            // exactly one it keeps the visibility the layout gives it.
            if (dataBeans.size() > 1) {
                changeUser.setVisibility(View.VISIBLE);
            }
            GetUserResponse.DataBean dataBean = dataBeans.get(0);
            // Names shorter than five characters lose their first character to one star, e.g.
            // "ABCD" becomes "*BCD"; longer names lose three, e.g. "ABCDEF" becomes "***DEF".
            if (dataBean.getUserName().length() < 5) {
                tvUserName.setText("*" + dataBean.getUserName().substring(1));
            } else {
                tvUserName.setText("***" + dataBean.getUserName().substring(3));
            }
            // Addresses longer than five characters have their last four replaced, e.g. ten
            // characters show the first six plus "****"; shorter ones have only their last two
            // starred.
            if (dataBean.getUserAddr().length() > 5) {
                tvAddress.setText(dataBean.getUserAddr().substring(0, dataBean.getUserAddr().length() - 4) + "****");
            } else {
                tvAddress.setText(dataBean.getUserAddr().substring(0, dataBean.getUserAddr().length() - 2) + "**");
            }
            tvUserId.setText(dataBean.getUserID());
            // userID must be set before getEleYearBill, because that request reads the field to
            // fill userCode.
            userID = dataBean.getUserID();
            getEleYearBill();
        }
    }

    @OnClick({R.id.btn_back, R.id.change_user, R.id.ibt_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.change_user:
                // userPopWnd is assigned only in initAdapter, so it exists only after the
                // account request has succeeded with at least one account.
                userPopWnd.showAtLocation(root, Gravity.CENTER, 0, 0);
                break;
            case R.id.ibt_date:
                // The picker shows only the year column, because the type array enables just its
                // first flag, and all unit labels are blank; picking a year replaces the year
                // field and reloads the bill.
                TimePickerView pvTime = new TimePickerView.Builder(EleOrderActivity.this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        year = getTime(date);
                        getEleYearBill();
                    }
                }).setTitleText(getString(R.string.please_select_the))//标题
                        .setTitleSize(18)
                        .setType(new boolean[]{true, false, false, false, false, false})//分别对应年月日时分秒
                        .setContentSize(20)
                        .setLabel("", "", "", "", "", "")
                        .setTitleColor(Color.BLACK)
                        .build();
                pvTime.show();
                break;
            default:
                break;
        }
    }

    /**
     * Asks for one year's electricity bill for the account in userID and the year in year;
     * energyType is fixed at 1 for every request from this screen.
     */
    private void getEleYearBill() {
        OkGo.<OrderEleBean>get(API.GET_BILLBYPERSON)
                .tag(this)
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                .params("userCode", userID)
                .params("energyType", 1)
                .params("selYear", year)
                .execute(new DialogCallback<OrderEleBean>(this, OrderEleBean.class) {
                    @Override
                    public void onSuccess(Response<OrderEleBean> response) {
                        // Only code 0 is treated as data; any other code shows the server message
                        // and leaves the labels from the previous load unchanged.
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
     * Formats with the default locale, as initData does, so the picked year and the start-up year
     * use the same format.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        return format.format(date);
    }

    /**
     * Fills every bill label from one response item, computes the totals locally and rebuilds the
     * top-up record list.
     */
    private void showData(OrderEleBean.DataBean item) {//数据展示
        power1.setText("电量：" + item.getElecQuantity1());
        power2.setText("电量：" + item.getElecQuantity2());
        power3.setText("电量：" + item.getElecQuantity3());
        power4.setText("电量：" + item.getElecQuantity4());
        power5.setText("电量：" + item.getElecQuantity5());
        power6.setText("电量：" + item.getElecQuantity6());
        power7.setText("电量：" + item.getElecQuantity7());
        power8.setText("电量：" + item.getElecQuantity8());
        power9.setText("电量：" + item.getElecQuantity9());
        power10.setText("电量：" + item.getElecQuantity10());
        power11.setText("电量：" + item.getElecQuantity11());
        power12.setText("电量：" + item.getElecQuantity12());
        money1.setText("电费：" + item.getElecFee1());
        money2.setText("电费：" + item.getElecFee2());
        money3.setText("电费：" + item.getElecFee3());
        money4.setText("电费：" + item.getElecFee4());
        money5.setText("电费：" + item.getElecFee5());
        money6.setText("电费：" + item.getElecFee6());
        money7.setText("电费：" + item.getElecFee7());
        money8.setText("电费：" + item.getElecFee8());
        money9.setText("电费：" + item.getElecFee9());
        money10.setText("电费：" + item.getElecFee10());
        money11.setText("电费：" + item.getElecFee11());
        money12.setText("电费：" + item.getElecFee12());
        time.setText("账单年份：" + item.getSelYear());
        // An empty yearly top-up total is shown as "--" rather than as a blank label.
        paymoney.setText("充值总额：" + (TextUtils.isEmpty(item.getSelYearChargeRecordTotalFee()) ? "--" : item.getSelYearChargeRecordTotalFee()));
        // Usage values that are empty or exactly "-" are skipped, and all others are parsed as
        // floats, so any other non-numeric text makes Float.parseFloat throw. For example, "12.5",
        // "-", "" and "7.5" add up to 20.0.
        float quantity = 0f;
        if (!TextUtils.isEmpty(item.getElecQuantity1()) && !item.getElecQuantity1().equals("-")) {
            quantity = StringUtil.add(quantity, Float.parseFloat(item.getElecQuantity1()));
        }
        if (!TextUtils.isEmpty(item.getElecQuantity2()) && !item.getElecQuantity2().equals("-")) {
            quantity = StringUtil.add(quantity, Float.parseFloat(item.getElecQuantity2()));
        }
        if (!TextUtils.isEmpty(item.getElecQuantity3()) && !item.getElecQuantity3().equals("-")) {
            quantity = StringUtil.add(quantity, Float.parseFloat(item.getElecQuantity3()));
        }
        if (!TextUtils.isEmpty(item.getElecQuantity4()) && !item.getElecQuantity4().equals("-")) {
            quantity = StringUtil.add(quantity, Float.parseFloat(item.getElecQuantity4()));
        }
        if (!TextUtils.isEmpty(item.getElecQuantity5()) && !item.getElecQuantity5().equals("-")) {
            quantity = StringUtil.add(quantity, Float.parseFloat(item.getElecQuantity5()));
        }
        if (!TextUtils.isEmpty(item.getElecQuantity6()) && !item.getElecQuantity6().equals("-")) {
            quantity = StringUtil.add(quantity, Float.parseFloat(item.getElecQuantity6()));
        }
        if (!TextUtils.isEmpty(item.getElecQuantity7()) && !item.getElecQuantity7().equals("-")) {
            quantity = StringUtil.add(quantity, Float.parseFloat(item.getElecQuantity7()));
        }
        if (!TextUtils.isEmpty(item.getElecQuantity8()) && !item.getElecQuantity8().equals("-")) {
            quantity = StringUtil.add(quantity, Float.parseFloat(item.getElecQuantity8()));
        }
        if (!TextUtils.isEmpty(item.getElecQuantity9()) && !item.getElecQuantity9().equals("-")) {
            quantity = StringUtil.add(quantity, Float.parseFloat(item.getElecQuantity9()));
        }
        if (!TextUtils.isEmpty(item.getElecQuantity10()) && !item.getElecQuantity10().equals("-")) {
            quantity = StringUtil.add(quantity, Float.parseFloat(item.getElecQuantity10()));
        }
        if (!TextUtils.isEmpty(item.getElecQuantity11()) && !item.getElecQuantity11().equals("-")) {
            quantity = StringUtil.add(quantity, Float.parseFloat(item.getElecQuantity11()));
        }
        if (!TextUtils.isEmpty(item.getElecQuantity12()) && !item.getElecQuantity12().equals("-")) {
            quantity = StringUtil.add(quantity, Float.parseFloat(item.getElecQuantity12()));
        }
        allpower.setText("总电量：" + quantity);
        // Fees are summed with the same rule as usage; the result is shown as a float, so a year
        // with no usable fees reads 0.0.
        float money = 0f;
        if (!TextUtils.isEmpty(item.getElecFee1()) && !item.getElecFee1().equals("-")) {
            money = StringUtil.add(money, Float.parseFloat(item.getElecFee1()));
        }
        if (!TextUtils.isEmpty(item.getElecFee2()) && !item.getElecFee2().equals("-")) {
            money = StringUtil.add(money, Float.parseFloat(item.getElecFee2()));
        }
        if (!TextUtils.isEmpty(item.getElecFee3()) && !item.getElecFee3().equals("-")) {
            money = StringUtil.add(money, Float.parseFloat(item.getElecFee3()));
        }
        if (!TextUtils.isEmpty(item.getElecFee4()) && !item.getElecFee4().equals("-")) {
            money = StringUtil.add(money, Float.parseFloat(item.getElecFee4()));
        }
        if (!TextUtils.isEmpty(item.getElecFee5()) && !item.getElecFee5().equals("-")) {
            money = StringUtil.add(money, Float.parseFloat(item.getElecFee5()));
        }
        if (!TextUtils.isEmpty(item.getElecFee6()) && !item.getElecFee6().equals("-")) {
            money = StringUtil.add(money, Float.parseFloat(item.getElecFee6()));
        }
        if (!TextUtils.isEmpty(item.getElecFee7()) && !item.getElecFee7().equals("-")) {
            money = StringUtil.add(money, Float.parseFloat(item.getElecFee7()));
        }
        if (!TextUtils.isEmpty(item.getElecFee8()) && !item.getElecFee8().equals("-")) {
            money = StringUtil.add(money, Float.parseFloat(item.getElecFee8()));
        }
        if (!TextUtils.isEmpty(item.getElecFee9()) && !item.getElecFee9().equals("-")) {
            money = StringUtil.add(money, Float.parseFloat(item.getElecFee9()));
        }
        if (!TextUtils.isEmpty(item.getElecFee10()) && !item.getElecFee10().equals("-")) {
            money = StringUtil.add(money, Float.parseFloat(item.getElecFee10()));
        }
        if (!TextUtils.isEmpty(item.getElecFee11()) && !item.getElecFee11().equals("-")) {
            money = StringUtil.add(money, Float.parseFloat(item.getElecFee11()));
        }
        if (!TextUtils.isEmpty(item.getElecFee12()) && !item.getElecFee12().equals("-")) {
            money = StringUtil.add(money, Float.parseFloat(item.getElecFee12()));
        }
        allmoney.setText("总电费：" + money);

        // The list is cleared before the new records are added, so that switching year or account
        // does not keep rows from the previous load.
        billList.clear();
        // One running top-up sum per month; a month with no records is shown as 0.0.
        float pay1m = 0, pay2m = 0, pay3m = 0, pay4m = 0, pay5m = 0, pay6m = 0, pay7m = 0, pay8m = 0, pay9m = 0,
                pay10m = 0, pay11m = 0, pay12m = 0;
        if (item.getSelYearMonthChargeRecordList() != null) {
            for (OrderEleBean.DataBean.SelYearMonthChargeRecordListBean bean : item.getSelYearMonthChargeRecordList()) {
                // The month is the second field of CHARGE_DATE split on "-", so a year-month-day
                // value gives its two-digit month. Values other than "01" to "12" match no case
                // and are left out of every sum, but they still appear in the record list.
                String month = bean.getCHARGE_DATE().split("-")[1];
                switch (month) {
                    case "01":
                        // Several charges in the same month are added together, so the month label
                        // shows their total and not just the last charge.
                        pay1m = StringUtil.add(pay1m, Float.parseFloat(bean.getCHARGE_MONEY()));
                        break;
                    case "02":
                        pay2m = StringUtil.add(pay2m, Float.parseFloat(bean.getCHARGE_MONEY()));
                        break;
                    case "03":
                        pay3m = StringUtil.add(pay3m, Float.parseFloat(bean.getCHARGE_MONEY()));
                        break;
                    case "04":
                        pay4m = StringUtil.add(pay4m, Float.parseFloat(bean.getCHARGE_MONEY()));
                        break;
                    case "05":
                        pay5m = StringUtil.add(pay5m, Float.parseFloat(bean.getCHARGE_MONEY()));
                        break;
                    case "06":
                        pay6m = StringUtil.add(pay6m, Float.parseFloat(bean.getCHARGE_MONEY()));
                        break;
                    case "07":
                        pay7m = StringUtil.add(pay7m, Float.parseFloat(bean.getCHARGE_MONEY()));
                        break;
                    case "08":
                        pay8m = StringUtil.add(pay8m, Float.parseFloat(bean.getCHARGE_MONEY()));
                        break;
                    case "09":
                        pay9m = StringUtil.add(pay9m, Float.parseFloat(bean.getCHARGE_MONEY()));
                        break;
                    case "10":
                        pay10m = StringUtil.add(pay10m, Float.parseFloat(bean.getCHARGE_MONEY()));
                        break;
                    case "11":
                        pay11m = StringUtil.add(pay11m, Float.parseFloat(bean.getCHARGE_MONEY()));
                        break;
                    case "12":
                        pay12m = StringUtil.add(pay12m, Float.parseFloat(bean.getCHARGE_MONEY()));
                        break;
                }
            }
        }
        pay1.setText("充值：" + pay1m);
        pay2.setText("充值：" + pay2m);
        pay3.setText("充值：" + pay3m);
        pay4.setText("充值：" + pay4m);
        pay5.setText("充值：" + pay5m);
        pay6.setText("充值：" + pay6m);
        pay7.setText("充值：" + pay7m);
        pay8.setText("充值：" + pay8m);
        pay9.setText("充值：" + pay9m);
        pay10.setText("充值：" + pay10m);
        pay11.setText("充值：" + pay11m);
        pay12.setText("充值：" + pay12m);
        // Every record is added to the list whatever its month, including those the switch above
        // skipped.
        if (item.getSelYearMonthChargeRecordList() != null) {
            billList.addAll(item.getSelYearMonthChargeRecordList());
        }

        ViewGroup.LayoutParams params = orderlist.getLayoutParams();
        // Example: three records give 3 × 75dp of list height, and an empty list collapses to zero
        // height.
        params.height = (int) (billList.size() * DensityUtils.dp2px(this, 75));
        orderlist.setLayoutParams(params);

        // The first bill response creates the adapter over billList; later ones only notify it,
        // because the list instance it holds has already been refilled.
        if (orderadapter == null) {
            initListView();
        } else {
            orderadapter.notifyDataSetChanged();
        }

    }

    /**
     * Each row uses the same blue power icon, prefixes the amount with "¥", and shows the
     * MIS_USER, STATUS and CHARGE_DATE values of its record.
     */
    private void initListView() {
        orderadapter = new CommonAdapter<OrderEleBean.DataBean.SelYearMonthChargeRecordListBean>(this, billList, R.layout.item_pay_record_list) {
            @Override
            public void convert(ViewHolder helper, OrderEleBean.DataBean.SelYearMonthChargeRecordListBean item, int position) {
                helper.setImageResource(R.id.iv_type_icon, R.mipmap.power_blue_big);
                helper.setText(R.id.tv_money, "¥" + item.getCHARGE_MONEY());
                helper.setText(R.id.tv_name, item.getMIS_USER());
                helper.setText(R.id.tv_pay_status, item.getSTATUS());
                helper.setText(R.id.tv_time, item.getCHARGE_DATE());

            }
        };
        orderlist.setAdapter(orderadapter);
    }

    /**
     * Builds the full-screen account-choice popup once; the change_user click only shows it, so
     * the account list stays as it was when the popup was built.
     */
    private void initAdapter(final List<GetUserResponse.DataBean> dataBeans) {
        View userChooseView = LayoutInflater.from(this).inflate(R.layout.popwindow_userchoose, null);
        TextView cancel = userChooseView.findViewById(R.id.cancel);
        TextView sure = userChooseView.findViewById(R.id.sure);
        RecyclerView recyclerView = userChooseView.findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        UserChooseAdapter adapter = new UserChooseAdapter(dataBeans, this);
        adapter.setOnLevelThreeItemClickListener(new UserChooseAdapter.OnLevelThreeItemClickListener() {
            @Override
            public void onClick(String userId, String name, String addr) {
                id = userId;
                EleOrderActivity.this.name = name;
                address = addr;
            }
        });
        recyclerView.setAdapter(adapter);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no pick yet, confirm simply closes the popup. The pending fields are never
                // cleared, so reopening the popup and confirming again reapplies the previous
                // pick.
                if (TextUtils.isEmpty(id)) {
                    userPopWnd.dismiss();
                } else {
                    tvAddress.setText(address);
                    tvUserId.setText(id);
                    tvUserName.setText(name);
                    // The active userID is replaced before the reload, because getEleYearBill
                    // reads it to build the request.
                    userID = id;
                    userPopWnd.dismiss();
                    getEleYearBill();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPopWnd.dismiss();
            }
        });
        userPopWnd = new PopupWindow(this);
        userPopWnd.setContentView(userChooseView);
        // A background drawable is set on the popup; the window is sized to match its parent in
        // both directions.
        userPopWnd.setBackgroundDrawable(new BitmapDrawable());
        userPopWnd.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        userPopWnd.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Turning clipping off lets the popup window reach beyond the normal screen bounds instead
        // of being pushed inside them.
        userPopWnd.setClippingEnabled(false);
    }


}
