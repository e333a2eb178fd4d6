/*
 * Lists the logged-in user's heating-fee accounts, lets the user add more by account number, and
 * turns the selected accounts' unpaid items into a charge list handed to ChoosePayTypeActivity.
 * onCreate starts two requests through getUsers: GET_USER fills warmlist through
 * initDatasAndListview, and GET_SUBSIDYUSER fills subsidyUsers. Both lists go by reference to
 * PayWarmFeesAdapter in initRV, which creates the adapter once and only refreshes it afterwards.
 * The adapter's callback recomputes the total on the pay button, whose label also serves as its
 * enabled state. Pressing pay reads the selection and reward fields of each PayFeesBean, confirms
 * rewards or their loss in a dialog, then starts the payment screen.
 */
package com.fenvaza.fenvaza.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.fenvaza.fenvaza.ToastUtil;
import com.fenvaza.fenvaza.adapter.PayEleFeesAdapter;
import com.fenvaza.fenvaza.adapter.PayWarmFeesAdapter;
import com.fenvaza.fenvaza.bean.ChargeRecordFormList;
import com.fenvaza.fenvaza.bean.ChargeRecordFormObject;
import com.fenvaza.fenvaza.bean.GetUserResponse;
import com.fenvaza.fenvaza.bean.HeatOweResponse;
import com.fenvaza.fenvaza.bean.LifePayLaterResponse;
import com.fenvaza.fenvaza.bean.PayFeesBean;
import com.fenvaza.fenvaza.http.DialogCallback;
import com.fenvaza.fenvaza.util.UIUtils;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;
import com.fenvaza.fenvaza.widget.ClearEditText;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 暖费缴费
 */
public class PayWarmFeesActivity extends BaseHttpActivity {
    @BindView(R.id.btn_tb_back)
    ImageButton btnTbBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.pay)
    TextView pay;
    /**
     * Created by initRV the first time a list needs showing; null means the RecyclerView has no
     * adapter yet, which initDatasAndListview and the add-account callback both test.
     */
    private PayWarmFeesAdapter payWarmFeesAdapter;
    private PopupWindow warmpopWnd;
    /**
     * Backing list of the adapter, passed by reference, so every reload clears and refills this
     * same instance instead of replacing it; its PayFeesBean objects also carry the selection,
     * money and reward fields that the pay handler reads back.
     */
    private ArrayList<PayFeesBean> warmlist = new ArrayList<>();

    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.ll_imput)
    LinearLayout llImput;
    @BindView(R.id.put_user_fee_number)
    ClearEditText putUserFeeNumber;
    @BindView(R.id.sure)
    TextView sure;
    private String id;
    private String name;
    private String adds;
    /**
     * Entries of the ele_fee energy type from GET_SUBSIDYUSER, handed to the adapter together with
     * root.
     */
    private ArrayList<GetUserResponse.DataBean> subsidyUsers = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paywarmfees);
        ButterKnife.bind(this);
        // Paints the status bar white; the light-status-bar flag then draws its icons dark so they
        // stay visible. setSystemUiVisibility replaces any other system UI flags with this one.
        UIUtils.setStatusBarColor(this, Color.parseColor("#ffffff"));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        SaveUserInfo.saveCancj(this, false);
        start();
        getUsers();
        // Clearing the adapter reference makes the first user response, from the network or the
        // cache, or else the first account added by hand, build the RecyclerView through initRV.
        payWarmFeesAdapter = null;
        warmlist.clear();
        // The all_pay label is the marker the pay click handler checks: while the button shows it,
        // a press does nothing.
        pay.setText(getString(R.string.all_pay));
        pay.setBackgroundColor(getResources().getColor(R.color.text_gray_d));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void setTitle() {
        tvToolbarTitle.setText(getString(R.string.use_warm_pay));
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
     * Starts two independent requests, both authenticated with the stored phone and token; neither
     * waits for the other, so their callbacks can arrive in either order.
     */
    private void getUsers() {
        OkGo.<GetUserResponse>get(API.GET_USER)
                .tag(this)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .cacheKey("payList")
                .params("phone", SaveUserInfo.getLoginUser(mContext).getPhone())
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                .execute(new DialogCallback<GetUserResponse>(this, GetUserResponse.class) {
                    @Override
                    public void onSuccess(Response<GetUserResponse> response) {
                        // A 401 logs out and opens LoginActivity but does not return, so the else
                        // branch below also shows the server message before the screen finishes.
                        if (response.body().getCode() == 401) {
                            SaveUserInfo.logoutUser(PayWarmFeesActivity.this);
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
                    public void onCacheSuccess(Response<GetUserResponse> response) {
                        super.onCacheSuccess(response);
                        // Every answer is cached under "payList", a 401 one too: only a success is shown.
                        if (response.body().getCode() == 0) {
                            initDatasAndListview(response);
                        }
                    }

                    @Override
                    public void onError(Response<GetUserResponse> response) {
                        super.onError(response);
                        handleError(response);
                    }
                });

        //补贴获取
        OkGo.<GetUserResponse>get(API.GET_SUBSIDYUSER)
                .tag(this)
                .params("phone", SaveUserInfo.getLoginUser(mContext).getPhone())
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                .execute(new DialogCallback<GetUserResponse>(this, GetUserResponse.class) {


                    @Override
                    public void onSuccess(Response<GetUserResponse> response) {
                        if (response.body().getCode() == 401) {
                            SaveUserInfo.logoutUser(PayWarmFeesActivity.this);
                            goActivity(LoginActivity.class);
                            finish();
                        }

                        if (response.body().getCode() == 0) {

                            List<GetUserResponse.DataBean> userlist = response.body().getData();

                            // subsidyUsers is also shared by reference with the adapter. It is
                            // cleared and refilled in place because this request runs alongside
                            // GET_USER and may finish before or after the adapter is created.
                            subsidyUsers.clear();
                            if (userlist != null) {
                                for (GetUserResponse.DataBean bean : userlist) {
                                    // Only entries whose type equals the ele_fee string are kept;
                                    // getEnergyType() must be non-null for every entry.
                                    if (bean.getEnergyType().equals(getString(R.string.ele_fee))) {
                                        subsidyUsers.add(bean);
                                    }
                                }
                            }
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

    /**
     * Rebuilds warmlist from a user list: only entries whose energy type is the literal "暖费"
     * become rows, each unselected, with name, address, account number and user type. Because
     * warmlist is cleared first, a later response replaces every row, rows added by hand through
     * the sure button included. The data list must be non-null.
     */
    private void initDatasAndListview(Response<GetUserResponse> response) {
        List<GetUserResponse.DataBean> userlist = response.body().getData();
        warmlist.clear();
        for (GetUserResponse.DataBean bean : userlist) {
            if (bean.getEnergyType().equals( "暖费")) {
                PayFeesBean payFeesBean = new PayFeesBean();
                payFeesBean.setUsername(bean.getUserName());//用户名
                payFeesBean.setAddress(bean.getUserAddr());
                payFeesBean.setUsernum(bean.getUserID());
                payFeesBean.setPaytype(bean.getUserType());
                payFeesBean.setSelect(false);
                warmlist.add(payFeesBean);
            }
        }

        // The first successful load creates the adapter; later loads only notify it, since it
        // already holds this same list.
        if (payWarmFeesAdapter == null) {
            initRV();
        } else {
            payWarmFeesAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Builds the vertical list once and wires the adapter's callback that recomputes the pay
     * total.
     */
    private void initRV() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        payWarmFeesAdapter = new PayWarmFeesAdapter(warmlist, this, subsidyUsers, root);
        payWarmFeesAdapter.setOnLevelThreeItemClickListener(new PayEleFeesAdapter.OnLevelThreeItemClickListener() {
            @Override
            public void onClick() {
                // Sums getMoney() of every selected row, so each selected row must hold a
                // parseable number. Each step turns both floats into their decimal strings and
                // adds them as BigDecimal, e.g. 12.5 and 30.25 give "12.5" + "30.25" = 42.75, so
                // each addition rounds back to float only once.
                float total = 0;
                for (PayFeesBean bean : warmlist) {
                    if (bean.isSelect()) {
                        float v = Float.parseFloat(bean.getMoney());
                        total = new BigDecimal(v + "").add(new BigDecimal(total + "")).floatValue();
                    }
                }

                // A zero total only changes the color; the pay handler tests the label text, not
                // this color.
                if (total == 0) {
                    pay.setBackgroundColor(getResources().getColor(R.color.text_gray_d));
                } else {
                    pay.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                }
                pay.setText("一键缴费（总计：" + total + "元）");
            }
        });
        rv.setAdapter(payWarmFeesAdapter);
    }


    @OnClick({R.id.pay, R.id.tv_right_text, R.id.sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure:
                // Adding an account by hand: the trimmed number must be non-empty and not already
                // in warmlist, compared with equals, before the debt lookup runs.
                String usernum = putUserFeeNumber.getText().toString().trim();
                if (TextUtils.isEmpty(usernum)) {
                    ToastUtil.showToastShort(this, getString(R.string.input_user_num));
                } else {

                    for (PayFeesBean bean : warmlist) {
                        if (bean.getUsernum().equals(usernum)) {
                            showMsg("当前户号已存在列表中！");
                            return;
                        }
                    }


                    OkGo.<LifePayLaterResponse>get(API.GET_HEAT_OWE)
                            .tag(this)
                            .params("token", SaveUserInfo.getLoginUser(this).getToken())
                            .params("userID", usernum)
                            .params("year", String.valueOf(Calendar.getInstance().get(Calendar.YEAR)))
                            .execute(new DialogCallback<LifePayLaterResponse>(this, LifePayLaterResponse.class) {

                                @Override
                                public void onSuccess(Response<LifePayLaterResponse> response) {
                                    switch (response.body().getCode()) {
                                        case 0:
                                            // The body is written back to JSON and read again as
                                            // HeatOweResponse so its DATAINFO can be read through
                                            // that class; only the first YHMC and FWDZ entries
                                            // become the row's name and address, so both lists
                                            // must be non-empty.
                                            Gson gson = new Gson();
                                            String json = gson.toJson(response.body());
                                            HeatOweResponse heatOweResponse = gson.fromJson(json, HeatOweResponse.class);
                                            PayFeesBean bean = new PayFeesBean();
                                            bean.setUsernum(usernum);
                                            bean.setUsername(heatOweResponse.getDATAINFO().getYHMC().get(0));
                                            bean.setAddress(heatOweResponse.getDATAINFO().getFWDZ().get(0));
                                            // Only account number, name and address are set here;
                                            // a row without DATAINFO is skipped later when the
                                            // charge list is built.
                                            warmlist.add(bean);
                                            if (payWarmFeesAdapter == null) {
                                                initRV();
                                            } else {
                                                payWarmFeesAdapter.notifyDataSetChanged();
                                            }
                                            // The field is cleared only on success, so on codes
                                            // 300, 500 and others the typed number stays for
                                            // correction.
                                            putUserFeeNumber.setText("");
                                            showMsg("添加成功！");

                                            break;
                                        case 300:
                                            showMsg("当前户号没有欠费信息！");
                                            break;
                                        case 500:
                                            showMsg("没有查询到此户号，请核对后再试！");
                                            break;
                                        default:
                                            // Any other code shows the toString() of DATAINFO as
                                            // the message.
                                            showMsg(response.body().getDATAINFO().toString());
                                            break;
                                    }

                                }
                            });
                }
                break;
            //点击事件
            case R.id.pay:
                // A press is ignored while the label still equals all_pay, the state set in
                // onCreate before any total was computed; the button color is not checked.
                if (pay.getText().toString().equals(getString(R.string.all_pay))) {
                    return;
                }

                // One Intent is created up front and captured by the dialog listeners, so it is
                // filled only when the user confirms.
                Intent intent = new Intent();


                // isGiveUp becomes true when a selected row has a reward amount but no reward
                // account number; that case makes the user accept losing the reward first.
                boolean isGiveUp = false;
                for (PayFeesBean bean : warmlist) {
                    if (bean.isSelect() && TextUtils.isEmpty(bean.getEleTZnum()) && !TextUtils.isEmpty(bean.getEleTZmoney())) {
                        isGiveUp = true;
                        break;
                    }
                }
                if (isGiveUp) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("提示！");
                    builder.setMessage("您有一笔奖励金额未选择奖励户号，点击放弃将视为放弃本次奖励，请谨慎选择！");
                    builder.setPositiveButton("放弃", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // The list is built only when 放弃 is pressed, reading warmlist as it is
                            // at that moment.
                            List<ChargeRecordFormObject> objects = new ArrayList<>();
                            for (PayFeesBean bean : warmlist) {
                                if (bean.isSelect()) {
                                    List<HeatOweResponse.DataInfoBean.DataItemBean> dataItemBeans = bean.getDATAINFO();
                                    if (dataItemBeans == null || dataItemBeans.size() == 0) {
                                        continue;
                                    }

                                    for (HeatOweResponse.DataInfoBean.DataItemBean dataItemBean : dataItemBeans) {
                                        ChargeRecordFormObject chargeRecordFormObject = new ChargeRecordFormObject();
                                        chargeRecordFormObject.setChargeType("后付费");
                                        chargeRecordFormObject.setSubject("暖费");
                                        chargeRecordFormObject.setUserID(bean.getUsernum());
                                        chargeRecordFormObject.setYearMonth(dataItemBean.getGNNY().get(0));
                                        // Each unpaid item's amount is the first QFJE entry plus
                                        // the first YSWYJ entry, summed as float; new
                                        // BigDecimal(float) keeps the float's exact binary value
                                        // before rounding half up to two places, so 12.5 + 0.3
                                        // gives 12.80000019... and is stored as "12.80".
                                        float amountDue = Float.parseFloat(dataItemBean.getQFJE().get(0)) + Float.parseFloat(dataItemBean.getYSWYJ().get(0));

                                        chargeRecordFormObject.setMoney("" + new BigDecimal(amountDue).setScale(2, BigDecimal.ROUND_HALF_UP).toString());


                                        // A reward is attached only to the item whose first GNNY
                                        // entry equals the row's Elechargeyear, and only when a
                                        // reward amount exists; an empty reward number then marks
                                        // that item with giveup.
                                        if (!TextUtils.isEmpty(bean.getElechargeyear()) &&
                                                bean.getElechargeyear().equals(dataItemBean.getGNNY().get(0)) &&
                                                !TextUtils.isEmpty(bean.getEleTZmoney())) {
                                            chargeRecordFormObject.setTzmoney(bean.getEleTZmoney());
                                            chargeRecordFormObject.setSubsidycode(bean.getEleTZnum());
                                            if (TextUtils.isEmpty(bean.getEleTZnum())) {
                                                chargeRecordFormObject.setGiveup("giveup");
                                            }
                                        }


                                        objects.add(chargeRecordFormObject);
                                    }

                                }
                            }
                            ChargeRecordFormList chargeRecordFormList = new ChargeRecordFormList();
                            chargeRecordFormList.setList(objects);
                            // putExtra with this object requires ChargeRecordFormList to be
                            // Serializable or Parcelable.
                            intent.putExtra("list", chargeRecordFormList);
                            goActivity(ChoosePayTypeActivity.class, intent);

                        }
                    });
                    // 重新选择 only closes the dialog, leaving the selection as it is so the user can
                    // still pick reward accounts.
                    builder.setNegativeButton("重新选择", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                        }
                    });

                    builder.show();
                } else {
                    // Collects one line per reward-carrying item, "number奖励amount元", for the
                    // confirmation dialog; it stays empty when no selected item has a matching
                    // reward.
                    StringBuffer stringBuffer = new StringBuffer();

                    List<ChargeRecordFormObject> objects = new ArrayList<>();
                    for (PayFeesBean bean : warmlist) {
                        if (bean.isSelect()) {
                            List<HeatOweResponse.DataInfoBean.DataItemBean> dataItemBeans = bean.getDATAINFO();
                            if (dataItemBeans == null || dataItemBeans.size() == 0) {
                                continue;
                            }

                            for (HeatOweResponse.DataInfoBean.DataItemBean dataItemBean : dataItemBeans) {
                                ChargeRecordFormObject chargeRecordFormObject = new ChargeRecordFormObject();
                                chargeRecordFormObject.setChargeType("后付费");
                                chargeRecordFormObject.setSubject("暖费");
                                chargeRecordFormObject.setUserID(bean.getUsernum());
                                chargeRecordFormObject.setYearMonth(dataItemBean.getGNNY().get(0));
                                float amountDue = Float.parseFloat(dataItemBean.getQFJE().get(0)) + Float.parseFloat(dataItemBean.getYSWYJ().get(0));

                                chargeRecordFormObject.setMoney("" + new BigDecimal(amountDue).setScale(2, BigDecimal.ROUND_HALF_UP).toString());

                                // Same matching rule as the give-up path; because isGiveUp was
                                // false, every reward attached here has a number, so no giveup
                                // mark is set.
                                if (!TextUtils.isEmpty(bean.getElechargeyear()) &&
                                        bean.getElechargeyear().equals(dataItemBean.getGNNY().get(0)) &&
                                        !TextUtils.isEmpty(bean.getEleTZmoney())) {
                                    chargeRecordFormObject.setTzmoney(bean.getEleTZmoney());
                                    chargeRecordFormObject.setSubsidycode(bean.getEleTZnum());

                                    stringBuffer.append(bean.getEleTZnum() + "奖励" + bean.getEleTZmoney() + "元" + "\n");
                                }

                                objects.add(chargeRecordFormObject);
                            }

                        }
                    }

                    ChargeRecordFormList chargeRecordFormList = new ChargeRecordFormList();
                    chargeRecordFormList.setList(objects);


                    // With rewards the user confirms them first; without, the charge list goes
                    // straight to ChoosePayTypeActivity, even when it is empty because no selected
                    // row had DATAINFO.
                    if (!TextUtils.isEmpty(stringBuffer)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("提示！");

                        builder.setMessage("请确认奖励户号与对应金额！\n" + stringBuffer);
                        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                                intent.putExtra("list", chargeRecordFormList);
                                goActivity(ChoosePayTypeActivity.class, intent);

                            }
                        });
                        builder.setNegativeButton("重新选择", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                            }
                        });

                        builder.show();
                    } else {
                        intent.putExtra("list", chargeRecordFormList);
                        goActivity(ChoosePayTypeActivity.class, intent);
                    }

                }
                break;

            case R.id.tv_right_text:
                // Toggles the manual-entry row, with the right toolbar text switching between 添加
                // and the cancel string to match; hiding the row does not clear the typed number.
                if (llImput.getVisibility() == View.VISIBLE) {
                    llImput.setVisibility(View.GONE);
                    tvRightText.setText("添加");
                } else {
                    llImput.setVisibility(View.VISIBLE);
                    tvRightText.setText(getString(R.string.cancle));
                }
                break;
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger-down, a focused EditText that is not under the touch loses the keyboard
        // and focus moves to root, so a tap elsewhere ends input.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    root.requestFocus();
                }
            }
            // Down events still pass through the normal Activity dispatch after the check.
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when v is an EditText and the touch lies outside its bounds, comparing the
     * event position with the field's location in the window. The comparisons are strict, so the
     * edge counts as outside: a field at left 40 and 200 wide spans 40 to 240, and x 240 hides the
     * keyboard. A null or non-EditText view returns false.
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
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

}
