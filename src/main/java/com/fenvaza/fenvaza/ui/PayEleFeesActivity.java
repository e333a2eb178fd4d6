/*
 * Lets the logged-in user pick electricity accounts and an amount, shows the running total, asks
 * the server whether the chosen accounts can be paid, and on approval hands a list of charge
 * records to ChoosePayTypeActivity. Accounts reach the shared elelist in two ways: the user's
 * account list request, filtered to electricity entries, or a hand lookup by user number or by
 * meter number. The adapter shows elelist and reports row clicks. The preset buttons and the free
 * amount field both set eachpaymoney, the amount used by any selected prepaid account that has no
 * amount of its own, and every change reruns countmoney to refresh the pay button label. A touch
 * outside the focused text field hides the keyboard.
 */
package com.fenvaza.fenvaza.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.BaseHttpActivity;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.ToastUtil;
import com.fenvaza.fenvaza.adapter.PayEleFeesAdapter;
import com.fenvaza.fenvaza.bean.ChargeRecordFormList;
import com.fenvaza.fenvaza.bean.ChargeRecordFormObject;
import com.fenvaza.fenvaza.bean.EleTypeAndFeesBean;
import com.fenvaza.fenvaza.bean.GetIsChargeBean;
import com.fenvaza.fenvaza.bean.GetUserResponse;
import com.fenvaza.fenvaza.bean.PayFeesBean;
import com.fenvaza.fenvaza.http.DialogCallback;
import com.fenvaza.fenvaza.util.UIUtils;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;
import com.fenvaza.fenvaza.widget.ClearEditText;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class PayEleFeesActivity extends BaseHttpActivity {


    @BindView(R.id.btn_tb_back)
    ImageButton btnTbBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    //户号列表
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.pay)
    TextView pay;
    //定义的金额
    @BindView(R.id.money_100)
    TextView money100;
    @BindView(R.id.money_200)
    TextView money200;
    @BindView(R.id.money_300)
    TextView money300;
    @BindView(R.id.money_500)
    TextView money500;
    @BindView(R.id.define_money)
    EditText defineMoney;
    /**
     * Stays null until initRV builds it. After that, every list change only calls
     * notifyDataSetChanged on this adapter, so elelist has to be changed in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    private PayEleFeesAdapter payEleFeesAdapter;
    /**
     * Accounts in display order, shared by reference with the adapter; countmoney and the pay
     * handler read their select flags and amounts from here.
     */
    private ArrayList<PayFeesBean> elelist = new ArrayList<>();
    @BindView(R.id.root)
    RelativeLayout root;
    //手动添加部分
    @BindView(R.id.type_hh)
    TextView typeHh;
    @BindView(R.id.type_bh)
    TextView typeBh;
    @BindView(R.id.choose_rl)
    RelativeLayout chooseRl;
    @BindView(R.id.put_user_fee_number)
    ClearEditText putUserFeeNumber;
    @BindView(R.id.sure)
    TextView sure;
    //是否匹配
    private Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
    //一键充值的金额
    private int eachpaymoney = 0;
    //选中的预设金额
    private int choosepaymoney = 0;
    /**
     * Input row for hand-entered numbers; it is hidden only after an account is added by meter
     * number.
     */
    @BindView(R.id.ll_imput)
    LinearLayout llImput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payfees);
        ButterKnife.bind(this);
        //设置状态栏的颜色
        UIUtils.setStatusBarColor(this, Color.parseColor("#ffffff"));
        //黑色字体
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Starts in user-number mode, so the sure handler treats the typed text as a user number
        // until type_bh is tapped; the toggles always leave exactly one of the two selected.
        typeHh.setSelected(true);
        // Resets the saved cancj flag to false on every creation; the pay flow resets it again
        // when the server refuses payment.
        SaveUserInfo.saveCancj(PayEleFeesActivity.this,false);
        start();
        // The adapter is reset to null here so the first account load, or the first account
        // added by hand when that load failed, builds it through initRV.
        payEleFeesAdapter = null;
        // Starts from an empty list and a grey zero label, the same look countmoney gives a zero
        // total, before the account request returns.
        elelist.clear();
        pay.setText("一键缴费（总计：0.0元）");
        pay.setBackgroundColor(getResources().getColor(R.color.text_gray_d));
        getUsers();
        // Watches the free amount field; a typed whole number overrides any preset button.
        defineMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change clears the preset selection and choosepaymoney, including the
                // setText("") that a preset click makes. That is why the preset handlers clear the
                // field before they select their own button: in the other order the watcher would
                // undo the selection.
                money200.setSelected(false);
                money100.setSelected(false);
                money500.setSelected(false);
                money300.setSelected(false);
                choosepaymoney = 0;
                String number = defineMoney.getText().toString().trim();
                // An emptied field leaves eachpaymoney at choosepaymoney, which was just set to 0,
                // so prepaid accounts without their own amount add nothing until a preset is
                // picked.
                if (TextUtils.isEmpty(number)) {
                    eachpaymoney = choosepaymoney;
                } else {
                    // A point cuts the text back to its whole part. For example, "35.8" becomes
                    // "35" and eachpaymoney becomes 35, and a lone "." leaves the field empty. The
                    // setText call fires this watcher again with the shortened text, which sets the
                    // amount, so this pass stops there.
                    if (number.indexOf(".") >= 0) {
                        String sub = number.subSequence(0, number.toString().indexOf(".")).toString();
                        defineMoney.setText(sub);
                        return;
                    }
                    // Whole-number text parses straight into the shared amount; for example "250"
                    // makes eachpaymoney 250.
                    eachpaymoney = Integer.parseInt(defineMoney.getText().toString().trim());
                }
                // Recomputes the label with the new shared amount.
                countmoney();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setTitle() {
        tvToolbarTitle.setText(getString(R.string.pay_ele));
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

    /**
     * Loads the logged-in user's accounts, sending the stored phone and token. The request is
     * tagged with this activity, so OkGo can cancel it by tag. Code 0 fills the list, code 401
     * logs the user out and opens the login screen, and other codes show the server message.
     */
    private void getUsers() {
        GetRequest<GetUserResponse> requestUser = OkGo.<GetUserResponse>get(API.GET_USER)
                .tag(this)
                .params("phone", SaveUserInfo.getLoginUser(mContext).getPhone())
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken());
        requestUser.execute(new DialogCallback<GetUserResponse>(PayEleFeesActivity.this, GetUserResponse.class) {
                                @Override
                                public void onSuccess(Response<GetUserResponse> response) {
                                    if (response.body().getCode() == 401) {
                                        SaveUserInfo.logoutUser(PayEleFeesActivity.this);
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
                            }
        );
    }

    /**
     * Rebuilds elelist from the account response and keeps only entries whose energy type equals
     * the ele_fee string. Each kept bean starts unselected and carries name, address, number and
     * pay type. Money and fee detail are set only on the hand-added path.
     */
    private void initDatasAndListview(Response<GetUserResponse> response) {
        List<GetUserResponse.DataBean> data = response.body().getData();
        // Clearing first keeps a repeated load from adding each account twice.
        elelist.clear();
        for (GetUserResponse.DataBean datum : data) {
            if (datum.getEnergyType().equals(getString(R.string.ele_fee))) {
                PayFeesBean bean = new PayFeesBean();
                bean.setUsername(datum.getUserName());
                bean.setAddress(datum.getUserAddr());
                bean.setUsernum(datum.getUserID());
                bean.setPaytype(datum.getUserType());
                bean.setSelect(false);
                elelist.add(bean);
            }
        }
        if (payEleFeesAdapter == null) {
            initRV();
        } else {
            payEleFeesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the vertical list over the same elelist instance. The click listener reruns
     * countmoney whenever the adapter reports a row click, so selecting a row or changing its
     * amount updates the total at once.
     */
    private void initRV() {
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutmanager);
        payEleFeesAdapter = new PayEleFeesAdapter(elelist, this);
        payEleFeesAdapter.setOnLevelThreeItemClickListener(new PayEleFeesAdapter.OnLevelThreeItemClickListener() {
            @Override
            public void onClick() {
                countmoney();
            }
        });
        rv.setAdapter(payEleFeesAdapter);
    }

    /**
     * Adds up the amounts of selected accounts. A prepaid row ("预付费") uses its own paymoney text
     * when set, otherwise eachpaymoney. Any other row adds its money text unless that reads "无欠费".
     * Example: two selected prepaid rows, one with paymoney "50" and one empty, with eachpaymoney
     * 200, plus a postpaid row owing "23.5", give 50 + 200 + 23.5 = 273.5.
     */
    private void countmoney() {
        float money = 0f;
        for (PayFeesBean bean : elelist) {
            if (bean.isSelect()) {
                if (bean.getPaytype().equals("预付费")) {
                    //选中的预付费金额
                    float xuanzhongyufufei = 0;
                    //未单独填写金额时使用统一选择的金额
                    try {
                        if (TextUtils.isEmpty(bean.getPaymoney())) {
                            // The shared int amount is turned into a float through its string
                            // form, so 200 becomes 200.0.
                            xuanzhongyufufei = Float.parseFloat(eachpaymoney + "");
                        } else {
                            xuanzhongyufufei = Float.parseFloat(bean.getPaymoney());
                        }
                        // A prepaid amount that fails to parse is skipped by the catch below, so a
                        // bad per-row entry drops that account from the total without stopping the
                        // sum.
                        money = new BigDecimal(money + "").add(new BigDecimal(xuanzhongyufufei + "")).floatValue();
                    } catch (Exception e) {
                        continue;
                    }
                } else {
                    // This marker text means nothing is owed, so the row adds nothing even when
                    // selected.
                    if (bean.getMoney().equals("无欠费")) {
                        continue;
                    }
                    // This parse sits outside any try, unlike the prepaid branch.
                    float dianfei = Float.parseFloat(bean.getMoney());
                    money = new BigDecimal(money + "").add(new BigDecimal(dianfei + "")).floatValue();
                }
            }
        }
        // A zero total greys the button. The total is summed in decimal and kept as a float, so
        // for example 100 + 23.5 shows as "123.5" and 1.1 + 2.2 as "3.3".
        if (money == 0) {
            pay.setBackgroundColor(getResources().getColor(R.color.text_gray_d));
        } else {
            pay.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
        // The label embeds the float's own text form, so a whole total shows as "250.0".
        pay.setText("一键缴费（总计：" + money + "元）");
    }

    /**
     * One handler for the four preset amounts, pay, the two lookup-mode toggles and the add
     * button.
     */
    @OnClick({R.id.money_100, R.id.money_200, R.id.money_500, R.id.pay, R.id.money_300
            , R.id.type_hh, R.id.type_bh, R.id.sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.money_100:
                // Emptying the field fires the watcher, which clears every preset and sets
                // eachpaymoney to 0. The field is then empty, so the check below passes and
                // eachpaymoney becomes 100.
                defineMoney.setText("");
                money200.setSelected(false);
                money100.setSelected(true);
                money500.setSelected(false);
                money300.setSelected(false);
                choosepaymoney = 100;
                if (TextUtils.isEmpty(defineMoney.getText().toString().trim())) {
                    eachpaymoney = 100;
                }
                countmoney();
                break;
            case R.id.money_200:
                // Same steps as the 100 button, with 200.
                defineMoney.setText("");
                money200.setSelected(true);
                money100.setSelected(false);
                money500.setSelected(false);
                money300.setSelected(false);
                choosepaymoney = 200;
                if (TextUtils.isEmpty(defineMoney.getText().toString().trim())) {
                    eachpaymoney = 200;
                }
                countmoney();
                break;
            case R.id.money_500:
                // Same steps as the 100 button, with 500.
                defineMoney.setText("");
                money200.setSelected(false);
                money100.setSelected(false);
                money500.setSelected(true);
                money300.setSelected(false);
                choosepaymoney = 500;
                if (TextUtils.isEmpty(defineMoney.getText().toString().trim())) {
                    eachpaymoney = 500;
                }
                countmoney();
                break;
            case R.id.money_300:
                // Same steps as the 100 button, with 300.
                defineMoney.setText("");
                money200.setSelected(false);
                money100.setSelected(false);
                money500.setSelected(false);
                money300.setSelected(true);
                choosepaymoney = 300;
                if (TextUtils.isEmpty(defineMoney.getText().toString().trim())) {
                    eachpaymoney = 300;
                }
                countmoney();
                break;
            case R.id.pay:
                Log.e("pay", pay.getText().toString());
                // When the label equals the all_pay string, the click does nothing.
                if (pay.getText().toString().equals(getString(R.string.all_pay))) {
                    return;
                }
                // The intent and the record list are built before the request, and the success
                // callback fills them in.
                final Intent intent = new Intent();
                final ArrayList<ChargeRecordFormObject> beans = new ArrayList<>();
                //选中的户号
                final ArrayList<String> choosenum = new ArrayList<>();
                // Builds charge records from the selected accounts. A prepaid account gives one
                // record with an empty year-month. Any other account gives one record per month in
                // its fee detail. Every selected number also goes into choosenum for the server
                // check.
                for (PayFeesBean bean : elelist) {
                    if (bean.isSelect()) {
                        choosenum.add(bean.getUsernum());
                        //添加预付费
                        if (bean.getPaytype().equals("预付费")) {
                            //先判断充值金额加调整金额是否大于0
                            //调整的金额
                            BigDecimal tzmoney;
                            // An empty adjustment counts as 0.
                            if (TextUtils.isEmpty(bean.getTzje())) {
                                tzmoney = new BigDecimal("0");
                            } else {
                                tzmoney = new BigDecimal(bean.getTzje());
                            }
                            //充值的金额
                            BigDecimal czmoney;
                            if (!TextUtils.isEmpty(bean.getPaymoney())) {
                                czmoney = new BigDecimal(bean.getPaymoney());
                            } else {
                                czmoney = new BigDecimal(eachpaymoney);
                            }
                            // The charge plus the adjustment must be above zero, or the whole
                            // payment stops here with a message naming the account and no request
                            // is sent. For example, charge 100 with adjustment "-120" gives -20,
                            // which is blocked. A prepaid row with no amount while eachpaymoney is
                            // 0 and there is no adjustment gives 0, and is blocked too.
                            if (czmoney.add(tzmoney).compareTo(new BigDecimal("0")) <= 0) {
                                showMsg(bean.getUsernum() + "有一笔调整金额需要交纳，当前充值金额必须大于调整金额");
                                return;
                            }
                            ChargeRecordFormObject object = new ChargeRecordFormObject();
                            object.setChargeType(bean.getPaytype());
                            object.setSubject(getString(R.string.ele_fee));
                            object.setUserID(bean.getUsernum());
                            object.setYearMonth("");
                            // Same amount rule as countmoney, kept as text.
                            if (TextUtils.isEmpty(bean.getPaymoney())) {
                                object.setMoney(eachpaymoney + "");
                            } else {
                                object.setMoney(bean.getPaymoney());
                            }
                            beans.add(object);
                        } else {
                            //先验证是否是有账单的
                            if (bean.getFeeDetail() == null) {
                                showMsg(bean.getUsernum() + "账单无费用明细，无法缴费！");
                                return;
                            }
                            // One record per month key, holding that month's amount; record order
                            // follows the map's own iteration order.
                            Map<String, String> fee = bean.getFeeDetail();//月份和费用
                            Set<String> strings = fee.keySet();
                            for (String key : strings) {
                                ChargeRecordFormObject object = new ChargeRecordFormObject();
                                object.setChargeType(bean.getPaytype());
                                object.setSubject(getString(R.string.ele_fee));
                                object.setUserID(bean.getUsernum());
                                object.setYearMonth(key);
                                object.setMoney(fee.get(key));
                                beans.add(object);
                            }

                        }
                    }
                }
                // The selected numbers go to the server as a JSON array of strings.
                String usersArrayStr = new Gson().toJson(choosenum);
                GetRequest<GetIsChargeBean> request = OkGo.<GetIsChargeBean>get(API.GET_PAYABLE)
                        .tag(this)
                        .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                        .params("userIDArrayStr", usersArrayStr);
                request.execute(new DialogCallback<GetIsChargeBean>(this, GetIsChargeBean.class) {
                    @Override
                    public void onSuccess(Response<GetIsChargeBean> response) {
                        // The base handler sees the response first; the code and isOK checks below
                        // then decide.
                        handleResponse(response);
                        if (response.body().getCode() == 0) {
                            String isOK = response.body().getIsOK();
                            // isOK "0" allows payment; any other value, or none, shows the server
                            // message.
                            if (isOK != null && isOK.equals("0")) {
                                //能缴纳电费
                                //保存选中的预付费户号
                                StringBuffer sb = new StringBuffer();
                                // Joins the selected prepaid numbers with "-". For numbers 1001
                                // and 1002 the buffer holds "-1001-1002", and substring(1) saves
                                // "1001-1002"; with no prepaid account an empty string is saved.
                                for (PayFeesBean bean : elelist) {//区分预付费
                                    if (bean.isSelect() && bean.getPaytype().equals("预付费")) {
                                        sb.append("-" + bean.getUsernum());
                                    }
                                }
                                SaveUserInfo.saveUsers(PayEleFeesActivity.this, sb.length() > 0 ? sb.substring(1) : "");
                                ChargeRecordFormList list = new ChargeRecordFormList();//总体的缴纳电费的个体收费列表的封装
                                list.setList(beans);
                                // The records built before the request travel to the payment-type
                                // screen under the "list" key.
                                intent.putExtra("list", list);
                                goActivity(ChoosePayTypeActivity.class, intent);
                            } else {
                                toastLong(response.body().getMsg());
                                SaveUserInfo.saveCancj(PayEleFeesActivity.this,false);
                            }
                        } else {
                            toastLong(response.body().getMsg());
                            SaveUserInfo.saveCancj(PayEleFeesActivity.this,false);
                        }
                    }

                    @Override
                    public void onError(Response<GetIsChargeBean> response) {
                        super.onError(response);
                        handleError(response);
                    }
                });
                break;
            // User-number mode: clears the field and limits input to 11 characters.
            case R.id.type_hh:
                typeHh.setSelected(true);
                typeBh.setSelected(false);
                putUserFeeNumber.setText("");
                putUserFeeNumber.setHint("请输入用户编号");
                putUserFeeNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                break;
            // Meter-number mode: clears the field and limits input to 12 characters.
            case R.id.type_bh:
                typeHh.setSelected(false);
                typeBh.setSelected(true);
                putUserFeeNumber.setText("");
                putUserFeeNumber.setHint("请输入电表编号");
                putUserFeeNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                break;
            // Adds one account by hand in the current lookup mode. An empty field only shows a
            // toast.
            case R.id.sure:
                final String number = putUserFeeNumber.getText().toString().trim();
                if (TextUtils.isEmpty(number)) {
                    ToastUtil.showToastShort(this, "请输入户号或表号");
                    break;
                }
                //输入用户编号
                if (typeHh.isSelected()) {
                    // In user-number mode the typed number can be checked against the list before
                    // any request is made.
                    for (PayFeesBean bean : elelist) {
                        if (bean.getUsernum().equals(number)) {
                            ToastUtil.showToastShort(this, "当前户号已存在列表中！");
                            return;
                        }
                    }
                    // Looks up type and fees for the typed user number.
                    GetRequest<EleTypeAndFeesBean> userIdRequest = OkGo.<EleTypeAndFeesBean>get(API.ELE_GETTYPE)
                            .tag(this)
                            .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                            .params("userId", number);
                    userIdRequest.execute(new DialogCallback<EleTypeAndFeesBean>(this, EleTypeAndFeesBean.class) {
                        @Override
                        public void onSuccess(Response<EleTypeAndFeesBean> response) {
                            if (response.body().getCode() == 0) {
                                //表号前8位小于14092400的表不支持远程充值
                                EleTypeAndFeesBean.DataBean data = response.body().getData();
                                String meterNo = data.getMeterNo();
                                // The returned meter number must be digits only, at least 8 long,
                                // and its first 8 digits must parse to at least 14092400. For
                                // example "140925001234" gives 14092500 and is accepted, while
                                // "140923991234" gives 14092399 and is refused.
                                if (pattern.matcher(meterNo).matches() && meterNo.length() >= 8 && Integer.parseInt(meterNo.substring(0, 8)) >= 14092400) {

                                    //直接单独添加一个户号到列表中
                                    PayFeesBean bean = new PayFeesBean();
                                    bean.setUsernum(number);
                                    bean.setUsername(data.getUser_name());
                                    bean.setAddress(data.getAddr());
                                    bean.setMoney(data.getFee());
                                    bean.setFeeDetail(data.getFeeDetail());
                                    // Fee type "1" maps to prepaid and "2" to postpaid; any other
                                    // value leaves the pay type unset.
                                    if (data.getFee_type().equals("1")) {
                                        bean.setPaytype("预付费");
                                    }
                                    if (data.getFee_type().equals("2")) {
                                        bean.setPaytype("后付费");
                                    }
                                    elelist.add(bean);
                                    if (payEleFeesAdapter == null) {
                                        initRV();
                                    } else {
                                        payEleFeesAdapter.notifyDataSetChanged();
                                    }
                                    // Clears the field after adding; the input row stays visible
                                    // on this path.
                                    putUserFeeNumber.setText("");
                                    showMsg("添加成功");
                                } else {
                                    showMsg("该电表不支持远程充值");
                                }
                            } else {
                                showMsg(response.body().getMsg());
                            }
                        }

                        @Override
                        public void onError(Response<EleTypeAndFeesBean> response) {
                            super.onError(response);
                            handleError(response);
                        }
                    });
                }
                // Meter-number lookup. Because the toggles keep only one mode selected, only one
                // of the two branches runs.
                if (typeBh.isSelected()) {//表编号的查询
                    // The meter number must be exactly 12 characters, matching the length filter
                    // of this mode.
                    if (number.length() != 12) {
                        showMsg("请输入12位表号！");
                        break;
                    }
                    // Here the 8-digit prefix rule is checked locally on the typed number before
                    // the request, whereas the user-number path checks the meter number the server
                    // returns.
                    if (pattern.matcher(number).matches() && Integer.parseInt(number.substring(0, 8)) >= 14092400) {
                        GetRequest<EleTypeAndFeesBean> meterRequest = OkGo.<EleTypeAndFeesBean>get(API.ELE_GETTYPEBYM)
                                .tag(this)
                                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                                .params("meterId", number);
                        meterRequest.execute(new DialogCallback<EleTypeAndFeesBean>(this, EleTypeAndFeesBean.class) {
                            @Override
                            public void onSuccess(Response<EleTypeAndFeesBean> response) {
                                if (response.body().getCode() == 0) {
                                    EleTypeAndFeesBean.DataBean data = response.body().getData();
                                    //先验证是否已存在列表中
                                    for (PayFeesBean listbean : elelist) {
                                        if (listbean.getUsernum().equals(data.getUser_code())) {
                                            showMsg("当前户号已存在列表中！");
                                            return;
                                        }
                                    }
                                    PayFeesBean bean = new PayFeesBean();
                                    bean.setUsernum(data.getUser_code());
                                    bean.setUsername(data.getUser_name());
                                    bean.setAddress(data.getAddr());
                                    bean.setMoney(data.getFee());
                                    bean.setFeeDetail(data.getFeeDetail());
                                    // Only this path records the meter number on the bean.
                                    bean.setMeterNo(number);
                                    if (data.getFee_type().equals("1")) {
                                        bean.setPaytype("预付费");
                                    }
                                    if (data.getFee_type().equals("2")) {
                                        bean.setPaytype("后付费");
                                    }
                                    elelist.add(bean);
                                    if (payEleFeesAdapter == null) {
                                        initRV();
                                    } else {
                                        payEleFeesAdapter.notifyDataSetChanged();
                                    }
                                    // Hides the input row after a successful meter-number add.
                                    llImput.setVisibility(View.GONE);
                                    putUserFeeNumber.setText("");
                                } else {
                                    showMsg(response.body().getMsg());
                                }
                            }

                            @Override
                            public void onError(Response<EleTypeAndFeesBean> response) {
                                super.onError(response);
                                handleError(response);
                            }
                        });
                    } else {
                        showMsg("该电表不支持远程充值");
                    }
                }
                break;
        }
    }

    /**
     * On a press, if the focused view is an EditText and the touch lands outside it, hides the
     * keyboard and moves focus to root. The press is still passed on, so the touched view gets it.
     * Other actions go to the window first and then to onTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    root.requestFocus();
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only for an EditText when the touch is outside its window bounds. For example,
     * a field at left 40, top 300, 600 wide and 100 high spans x 40 to 640 and y 300 to 400; a
     * touch at (50, 450) fails y < 400, so the result is true. Edge points count as outside
     * because the comparisons are strict. A null view or a view that is not an EditText gives
     * false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }
}
