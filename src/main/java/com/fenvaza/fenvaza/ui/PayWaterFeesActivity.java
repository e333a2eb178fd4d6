/*
 * Lists the logged-in user's water-fee accounts, lets the user add more, and sends the selected
 * ones on as a payment order. getUsers loads the server's account list into waterlist, keeping
 * only water accounts; the confirm button adds one account at a time, looked up by account number
 * or by meter number. The preset amount buttons and the typed amount set eachpaymoney, the default
 * per-account amount, and countmoney writes the total onto the pay button. Pressing pay checks
 * each selected account's balance and builds a ChargeRecordFormList for ChoosePayTypeActivity.
 * Tapping outside a focused text field hides the keyboard.
 */
package com.fenvaza.fenvaza.ui;

import android.annotation.SuppressLint;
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

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.BaseHttpActivity;
import com.fenvaza.fenvaza.Constants;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.ToastUtil;
import com.fenvaza.fenvaza.adapter.PayWaterFeesAdapter;
import com.fenvaza.fenvaza.bean.ChargeRecordFormList;
import com.fenvaza.fenvaza.bean.ChargeRecordFormObject;
import com.fenvaza.fenvaza.bean.GetUserResponse;
import com.fenvaza.fenvaza.bean.PayFeesBean;
import com.fenvaza.fenvaza.bean.WaterFeeBean;
import com.fenvaza.fenvaza.http.DialogCallback;
import com.fenvaza.fenvaza.util.UIUtils;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;
import com.fenvaza.fenvaza.widget.ClearEditText;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * setTitle and setListener override BaseHttpActivity; the views below are bound by
 * ButterKnife.bind in onCreate, so they are null before that call.
 */
public class PayWaterFeesActivity extends BaseHttpActivity {
    @BindView(R.id.btn_tb_back)
    ImageButton btnTbBack;

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.type_hh)
    TextView typeHh;
    @BindView(R.id.type_bh)
    TextView typeBh;
    @BindView(R.id.put_user_fee_number)
    ClearEditText putUserFeeNumber;
    @BindView(R.id.choose_rl)
    RelativeLayout chooseRl;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.ll_imput)
    LinearLayout llImput;
    @BindView(R.id.pay)
    TextView pay;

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
     * Accounts shown in the list; this list is given to the adapter, and every add path changes it
     * and then calls notifyDataSetChanged.
     */
    private ArrayList<PayFeesBean> waterlist = new ArrayList<>();
    private PayWaterFeesAdapter payWaterFeesAdapter;
    private Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
    /**
     * Amount used for any selected account whose own paymoney is empty, both in countmoney and in
     * the order built on pay; it is 0 when no preset is picked and no amount is typed.
     */
    private double eachpaymoney = 0.00;
    /**
     * Preset last picked (100, 200, 300 or 500), or 0 after the typed amount changes.
     */
    private int choosepaymoney = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_payfees);
        ButterKnife.bind(this);
        UIUtils.setStatusBarColor(this, Color.parseColor("#ffffff"));
        //设置android状态栏的字体颜色为深色，和ios状态栏一样
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Account-number mode is the default, which matches the 12-character filter set just
        // below.
        typeHh.setSelected(true);
        SaveUserInfo.saveCancj(this, false);

        start();
        // Clearing the adapter and list means the first getUsers result goes through initRV and
        // builds a fresh adapter.
        payWaterFeesAdapter = null;
        waterlist.clear();

        // Starts with the same zero label and grey background that countmoney gives when nothing
        // is selected.
        pay.setText("一键缴费（总计：0.0元）");
        pay.setBackgroundColor(getResources().getColor(R.color.text_gray_d));
        //限制表号14位，户号12位
        putUserFeeNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});

        getUsers();

        defineMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                money200.setSelected(false);
                money100.setSelected(false);
                money500.setSelected(false);
                money300.setSelected(false);
                choosepaymoney = 0;
                String paymoney = defineMoney.getText().toString().trim();
                if (TextUtils.isEmpty(defineMoney.getText().toString().trim())) {
                    eachpaymoney = choosepaymoney;
                } else {
                    eachpaymoney = Double.parseDouble(paymoney);
                }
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
        tvToolbarTitle.setText("用水缴费");
    }

    @Override
    public void setListener() {
        // The back arrow only closes this screen.
        btnTbBack.setOnClickListener(view -> finish());
    }

    /**
     * 获取用户列表
     */
    private void getUsers() {

        // Asks for every account bound to the stored login phone and token; the tag ties the
        // request to this activity in OkGo.
        OkGo.<GetUserResponse>get(API.GET_USER)
                .tag(this)
                .params("phone", SaveUserInfo.getLoginUser(mContext).getPhone())
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                .execute(new DialogCallback<GetUserResponse>(this, GetUserResponse.class) {
                             @Override
                             public void onSuccess(Response<GetUserResponse> response) {
                                 // A 401 logs the user out and goes to login. The code check below
                                 // still runs, so a 401 also shows the server message.
                                 if (response.body().getCode() == 401) {
                                     SaveUserInfo.logoutUser(PayWaterFeesActivity.this);
                                     goActivity(LoginActivity.class);
                                     finish();
                                 }
                                 if (response.body().getCode() == 0) {
                                     initDatasAndListview(response);
                                 } else {
                                     // Accounts added by hand still need the list.
                                     initRV();
                                     showMsg(response.body().getMsg());
                                 }
                             }

                             @Override
                             public void onError(Response<GetUserResponse> response) {
                                 super.onError(response);
                                 // An adapter is built here too, so accounts can still be added
                                 // after a network failure.
                                 initRV();
                                 handleError(response);
                             }
                         }
                );
    }

    /**
     * Clears waterlist before refilling it, so repeated calls never duplicate entries. Only rows
     * whose energy type equals the water_fee string are kept, each unselected. The adapter is
     * created on the first call and only notified after that.
     */
    private void initDatasAndListview(Response<GetUserResponse> response) {
        List<GetUserResponse.DataBean> list = response.body().getData();
        waterlist.clear();
        for (GetUserResponse.DataBean dataBean : list) {
            if (dataBean.getEnergyType().equals(getString(R.string.water_fee))) {
                PayFeesBean bean = new PayFeesBean();
                bean.setUsername(dataBean.getUserName());
                bean.setAddress(dataBean.getUserAddr());
                bean.setUsernum(dataBean.getUserID());
                bean.setPaytype(dataBean.getUserType());
                bean.setSelect(false);
                waterlist.add(bean);
            }
        }
        if (payWaterFeesAdapter == null) {
            initRV();
        } else {
            payWaterFeesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds a new vertical adapter over waterlist. Its item-click callback reruns countmoney, so
     * selecting or editing an account updates the pay label.
     */
    private void initRV() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        payWaterFeesAdapter = new PayWaterFeesAdapter(waterlist, this);
        payWaterFeesAdapter.setOnLevelThreeItemClickListener(new PayWaterFeesAdapter.OnLevelThreeItemClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick() {
                countmoney();
            }
        });
        rv.setAdapter(payWaterFeesAdapter);
    }

    /**
     * Sums every selected account's own paymoney, or eachpaymoney when that is empty. Example: A
     * selected with no amount, B selected with "50", eachpaymoney 200 gives 250.0. An amount that
     * fails to parse is skipped by the empty catch and adds nothing.
     */
    private void countmoney() {
        float total = 0;
        for (PayFeesBean bean : waterlist) {
            if (bean.isSelect()) {
                try {
                    // eachpaymoney is a double, so it is turned into text and parsed as a float to
                    // add to the float total.
                    total = total + (TextUtils.isEmpty(bean.getPaymoney()) ? Float.parseFloat(eachpaymoney + "") : Float.parseFloat(bean.getPaymoney()));
                } catch (Exception exception) {

                }

            }
        }
        // A total of exactly 0, including the case where nothing is selected, greys the button;
        // any other total uses the primary colour.
        if (total == 0) {
            pay.setBackgroundColor(getResources().getColor(R.color.text_gray_d));
        } else {
            pay.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }

        // The float prints with a decimal part, for example 250.0 rather than 250.
        pay.setText("一键缴费（总计：" + total + "元）");

    }

    @SuppressLint({"NonConstantResourceId", "ResourceAsColor"})
    @OnClick({R.id.sure, R.id.type_hh, R.id.type_bh, R.id.pay, R.id.money_100, R.id.money_200, R.id.money_300, R.id.money_500})
    public void onViewClicked(View view) {
        // The confirm, mode and preset buttons and pay are all routed here by ButterKnife's
        // @OnClick.
        switch (view.getId()) {
            case R.id.sure:
                String usernum = putUserFeeNumber.getText().toString().trim();
                // An empty field stops here with a toast, before any request is made.
                if (TextUtils.isEmpty(usernum)) {
                    ToastUtil.showToastShort(this, "请输入户号或表号");
                    return;
                }
                // In account-number mode, the entry will be stored under the typed number, so
                // duplicates can be rejected locally before the request is sent.
                if (typeHh.isSelected()) {
                    for (PayFeesBean bean : waterlist) {
                        if (bean.getUsernum().equals(usernum)) {
                            ToastUtil.showToastShort(this, "当前户号已存在列表中！");
                            return;
                        }
                    }

                    // Looks the account up by syhbh. On code 0, the new entry keeps the typed
                    // number plus the name, address and type from the reply, and the field is
                    // cleared for the next entry.
                    OkGo.<WaterFeeBean>get(API.GET_WATERUSERDETAIL)
                            .tag(this)
                            .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                            .params("syhbh", usernum)
                            .execute(new DialogCallback<WaterFeeBean>(this, WaterFeeBean.class) {
                                         @Override
                                         public void onSuccess(Response<WaterFeeBean> response) {
                                             handleResponse(response);
                                             if (response.body().getCode() == 0) {
                                                 WaterFeeBean.DataBean dataBean = response.body().getData();
                                                 PayFeesBean payFeesBean = new PayFeesBean();
                                                 payFeesBean.setUsernum(usernum);
                                                 payFeesBean.setUsername(dataBean.getSyhmc());
                                                 payFeesBean.setAddress(dataBean.getSyhdz());
                                                 payFeesBean.setPaytype(dataBean.getSyhlx());
                                                 waterlist.add(payFeesBean);
                                                 payWaterFeesAdapter.notifyDataSetChanged();
                                                 putUserFeeNumber.setText("");
                                             } else {
                                                 showMsg(response.body().getMsg());
                                             }
                                         }

                                         @Override
                                         public void onError(Response<WaterFeeBean> response) {
                                             super.onError(response);
                                             handleError(response);
                                         }
                                     }
                            );

                }
                // Only one of the two modes is selected at a time, because type_hh and type_bh
                // always set them to opposite states.
                if (typeBh.isSelected()) {

                    // Looks the account up by meter number (sbbh). The account number is only
                    // known from the reply, so the duplicate check has to wait until then.
                    OkGo.<WaterFeeBean>get(API.GET_WATERUSERDETAIL)
                            .tag(this)
                            .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                            .params("sbbh", usernum)
                            .execute(new DialogCallback<WaterFeeBean>(this, WaterFeeBean.class) {
                                         @Override
                                         public void onSuccess(Response<WaterFeeBean> response) {
                                             handleResponse(response);
                                             if (response.body().getCode() == 0) {
                                                 WaterFeeBean.DataBean dataBean = response.body().getData();
                                                 for (PayFeesBean bean : waterlist) {
                                                     if (bean.getUsernum().equals(dataBean.getSyhbh())) {
                                                         showMsg("当前户号已存在列表中！");
                                                         return;
                                                     }
                                                 }

                                                 PayFeesBean payFeesBean = new PayFeesBean();
                                                 // The entry is stored under the returned account
                                                 // number, not the typed meter number, so later
                                                 // duplicate checks in either mode compare account
                                                 // numbers.
                                                 payFeesBean.setUsernum(dataBean.getSyhbh());
                                                 payFeesBean.setUsername(dataBean.getSyhmc());
                                                 payFeesBean.setAddress(dataBean.getSyhdz());
                                                 payFeesBean.setPaytype(dataBean.getSyhlx());

                                                 waterlist.add(payFeesBean);
                                                 payWaterFeesAdapter.notifyDataSetChanged();
                                                 putUserFeeNumber.setText("");
                                             } else {
                                                 showMsg(response.body().getMsg());
                                             }
                                         }

                                         @Override
                                         public void onError(Response<WaterFeeBean> response) {
                                             super.onError(response);
                                             handleError(response);
                                         }
                                     }
                            );
                }

                break;
            case R.id.type_hh:
                // Switching modes clears the field, so a number typed for one mode is never sent
                // as the other.
                typeHh.setSelected(true);
                typeBh.setSelected(false);
                putUserFeeNumber.setText("");
                putUserFeeNumber.setHint("请输入用户编号");
                //限制表号14位，户号12位
                putUserFeeNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                break;
            case R.id.type_bh:
                typeHh.setSelected(false);
                typeBh.setSelected(true);
                putUserFeeNumber.setText("");
                putUserFeeNumber.setHint("请输入水表编号");
                // The 14-character limit also applies to text pasted after the switch.
                putUserFeeNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
                break;

            case R.id.money_100:
                // The field is cleared first, so any reset the text watcher makes runs inside this
                // setText and the lines below then apply the preset. With the field empty,
                // eachpaymoney becomes 100.
                defineMoney.setText("");
                money200.setSelected(false);
                money100.setSelected(true);
                money500.setSelected(false);
                money300.setSelected(false);
                choosepaymoney = 100;
                // The field was just cleared, so this check passes whenever the setText above
                // emptied it.
                if (TextUtils.isEmpty(defineMoney.getText().toString().trim())) {
                    eachpaymoney = choosepaymoney;
                }
                countmoney();
                break;
            case R.id.money_200:
                // Same order as the 100 preset, with 200.
                defineMoney.setText("");
                money200.setSelected(true);
                money100.setSelected(false);
                money500.setSelected(false);
                money300.setSelected(false);
                choosepaymoney = 200;
                if (TextUtils.isEmpty(defineMoney.getText().toString().trim())) {
                    eachpaymoney = choosepaymoney;
                }
                countmoney();
                break;
            case R.id.money_300:
                // Same order, with 300; two selected accounts without their own amount then total
                // 600.0.
                defineMoney.setText("");
                money200.setSelected(false);
                money100.setSelected(false);
                money500.setSelected(false);
                money300.setSelected(true);
                choosepaymoney = 300;
                if (TextUtils.isEmpty(defineMoney.getText().toString().trim())) {
                    eachpaymoney = choosepaymoney;
                }
                countmoney();
                break;
            case R.id.money_500:
                // Same order, with 500.
                defineMoney.setText("");
                money200.setSelected(false);
                money100.setSelected(false);
                money500.setSelected(true);
                money300.setSelected(false);
                choosepaymoney = 500;
                if (TextUtils.isEmpty(defineMoney.getText().toString().trim())) {
                    eachpaymoney = choosepaymoney;
                }
                countmoney();
                break;
            case R.id.pay:
                //生成订单
            {
                Log.e("pay", pay.getText().toString());
                // Nothing happens when the pay label equals the all_pay string.
                if (pay.getText().toString().equals(getString(R.string.all_pay))) {
                    return;
                }
                Intent intent = new Intent();
                ArrayList<ChargeRecordFormObject> list = new ArrayList<>();
                ChargeRecordFormObject object;
                ArrayList<String> idlist = new ArrayList<>();
                // Constants.bleMeterNo and bleUserNo are rewritten for each selected account, so
                // after the loop they hold the last selected account's values.
                for (PayFeesBean bean : waterlist) {
                    if (bean.isSelect()) {
                        Constants.bleMeterNo = bean.getMeterNo();
                        Constants.bleUserNo = bean.getUsernum();
                        idlist.add(bean.getUsernum());
                        String paytype = bean.getPaytype();

                        // An empty adjustment counts as 0, and an empty paymoney falls back to
                        // eachpaymoney.
                        BigDecimal tzje = TextUtils.isEmpty(bean.getTzje()) ? new BigDecimal("0") : new BigDecimal(bean.getTzje());
                        BigDecimal paymoney = TextUtils.isEmpty(bean.getPaymoney()) ? new BigDecimal(eachpaymoney) : new BigDecimal(bean.getPaymoney());
                        BigDecimal dsje = new BigDecimal(bean.getDsje());
                        BigDecimal money = new BigDecimal(bean.getMoney());

                        // The top-up plus adjustment plus balance must be greater than the amount
                        // collected on the account's behalf. Example: 100 + 0 + 20 − 150 = −30, so
                        // the order is refused. One failing account stops the whole order and
                        // opens no next screen.
                        if (paymoney.add(tzje).add(money).subtract(dsje).compareTo(new BigDecimal("0")) <= 0) {
                            showMsg("充值金额加上上次结存和调整金额需要能抵扣代收金额！");
                            return;
                        }
                        object = new ChargeRecordFormObject();
                        object.setChargeType(paytype);
                        object.setSubject(getString(R.string.water_fee));
                        object.setUserID(bean.getUsernum());
                        // Each record carries the charge type, the water_fee subject, the account
                        // number and an empty year-month.
                        object.setYearMonth("");
                        if (TextUtils.isEmpty(bean.getPaymoney())) {
                            // A double made into text, so a 200 preset is sent as "200.0".
                            object.setMoney(eachpaymoney + "");
                        } else {
                            object.setMoney(bean.getPaymoney());
                        }
                        list.add(object);
                    }

                }
                ChargeRecordFormList chargeRecordList = new ChargeRecordFormList();
                chargeRecordList.setList(list);
                intent.putExtra("list", chargeRecordList);
                // Exactly one selected account sends 1; zero or several send 2.
                if (idlist.size() == 1) {
                    intent.putExtra("water", 1);
                } else {
                    intent.putExtra("water", 2);
                }
                goActivity(ChoosePayTypeActivity.class, intent);
                break;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获得当前得到焦点的View
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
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
     * Returns true only when v is an EditText and the touch falls outside its window rectangle.
     * The bounds are strict, so a touch on an edge counts as outside: for a field at left 40, top
     * 300, width 200 and height 50, x = 240 hides the keyboard. Any other focused view, or no
     * focus, returns false.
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
        // 如果焦点不是EditText则忽略
        return false;
    }
}
