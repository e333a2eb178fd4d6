/*
 * Runs the first step of a utility payment: it shows a masked customer record taken from the
 * launching Intent, loads the meter balance and adjustment amount from the server, asks the server
 * whether recharging is allowed, and checks the entered amount before passing it to
 * ChoosePayTypeActivity. The fields type, userID, userName, userAddr and userType come from the
 * Intent, while comaddress, time and sumTZMoney are filled by the balance reply and read later by
 * the recharge click. On every resume the recharge button is made unclickable, and only a
 * successful permission check makes it clickable again.
 */
package com.fenvaza.fenvaza.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.BaseHttpActivity;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.bean.ChargeRecordFormList;
import com.fenvaza.fenvaza.bean.ChargeRecordFormObject;
import com.fenvaza.fenvaza.bean.GetIsChargeBean;
import com.fenvaza.fenvaza.bean.LeftMoneyResponse;
import com.fenvaza.fenvaza.http.DialogCallback;
import com.fenvaza.fenvaza.util.DensityUtils;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;
import com.fenvaza.fenvaza.widget.ClearEditText;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 生活缴费第一步
 */
public class LifePayFirstActivity extends BaseHttpActivity {

    @BindView(R.id.btn_tb_back)
    ImageButton btnTbBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_user_type)
    TextView tvUserType;
    @BindView(R.id.tv_left_amount)
    TextView tvLeftAmount;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.et_recharge_amount)
    ClearEditText etRechargeAmount;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    @BindView(R.id.tv_tz_money)
    TextView tvTzMoney;
    @BindView(R.id.tv_tz_explan)
    TextView tvTzExplan;
    @BindView(R.id.tv_tz_explan_ll)
    LinearLayout tvTzExplanLl;
    @BindView(R.id.tv_tz_explan_v)
    View tvTzExplanV;
    /**
     * Accepts an optional leading sign followed only by digits; the recharge click uses it to
     * require an all-digit meter address before the first eight characters are parsed as an int.
     */
    private Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
    private String type;      //  生活缴费的类型
    private String userID;    //  用户编号
    private String userName;   //  用户名称
    private String userAddr;   //  用户地址
    private String userType;   //  用户类型
    /**
     * Null until the balance request succeeds; the recharge click refuses to go on while it is
     * still null.
     */
    private String comaddress;   //  电表地址
    private String time;   //  年月
    private double sumTZMoney;//调整金额

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_pay);
        ButterKnife.bind(this);
        // Clears the stored flag on entry; the recharge click sets it again, together with the
        // user ID, only when the amount is at least 50.
        SaveUserInfo.saveCancj(this, false);
        start();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onResume() {
        super.onResume();
        // Made unclickable and gray on every resume so the button stays unusable until the fresh
        // check below answers; getischarge makes it clickable again only when the server returns
        // isOK equal to "0".
        btnRecharge.setClickable(false);
        btnRecharge.setBackgroundResource(R.drawable.btn_gray_small);
        getischarge();
    }

    @Override
    public void initIntentData() {
        super.initIntentData();
        // The extras are required: userName and userAddr are dereferenced below without null
        // checks, and userID is sent by both server requests.
        type = getIntent().getStringExtra("type");
        userID = getIntent().getStringExtra("userID");
        userName = getIntent().getStringExtra("userName");
        userAddr = getIntent().getStringExtra("userAddr");
        userType = getIntent().getStringExtra("userType");


        // Masks the name: under five characters the first one becomes one asterisk ("ABCD" shows
        // "*BCD"), otherwise the first three become three asterisks ("ABCDEF" shows "***DEF");
        // substring(1) needs at least one character.
        if (userName.length() < 5) {
            tvUserName.setText("*" + userName.substring(1, userName.length()));   // 用户姓名
        } else {
            tvUserName.setText("***" + userName.substring(3, userName.length()));   // 用户姓名
        }
        // Masks the tail of the address: more than five characters keeps all but the last four and
        // adds four asterisks ("ABCDEFG" shows "ABC****"); otherwise the last two are replaced
        // ("ABCDE" shows "ABC**"), which needs at least two characters.
        if (userAddr.length() > 5) {
            tvAddress.setText(userAddr.substring(0, userAddr.length() - 4) + "****");    //  用户地址
        } else {
            tvAddress.setText(userAddr.substring(0, userAddr.length() - 2) + "**");    //  用户地址
        }
        tvUserId.setText(userID);
        tvUserType.setText(userType);
    }

    @Override
    public void initData() {
        super.initData();
        // Sends userID, so it relies on initIntentData having set that field first.
        getLeftMoney();
        etRechargeAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edt) {
                String temp = edt.toString();
                // Everything from the first dot on is cut away, so typing "12.5" leaves "12".
                int posDot = temp.indexOf(".");
                // Text with no dot is left unchanged.
                if (posDot < 0)
                    return;
                if (posDot >= 0) {
                    // Setting the text fires afterTextChanged again, but the new text has no dot
                    // and returns at once, so this does not loop; it also keeps a decimal part
                    // away from the later Integer.parseInt on the amount.
                    etRechargeAmount.setText(temp.subSequence(0, temp.toString().indexOf(".")));
                }
            }
        });
    }

    /**
     * 获得用户余额
     */
    @SuppressLint("SetTextI18n")
    private void getLeftMoney() {
        // Tagged with the activity so the request can be cancelled by tag; the token comes from
        // the stored logged-in user.
        GetRequest<LeftMoneyResponse> params = OkGo.<LeftMoneyResponse>get(API.GET_LEFT_MONEY)
                .tag(this)
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                .params("userID", userID);

        params.execute(new DialogCallback<LeftMoneyResponse>(this, LeftMoneyResponse.class) {
            @Override
            public void onSuccess(Response<LeftMoneyResponse> response) {
                handleResponse(response);
                if (response.body().getCode() == 0) {
                    List<LeftMoneyResponse.LeftMoneyBean> data = response.body().getData();

                    // Only the first record is read, so a success reply must carry at least one
                    // entry.
                    LeftMoneyResponse.LeftMoneyBean leftMoneyBean = data.get(0);
                    comaddress = leftMoneyBean.getComaddress();

                    tvLeftAmount.setText("¥" + leftMoneyBean.getPrepayamts()); // 用户余额
                    tvUpdateTime.setText(leftMoneyBean.getUpdatetime()); // 更新时间

                    //  取前七位  留下年月
                    time = leftMoneyBean.getUpdatetime().substring(0, 7).replace("-", "").trim();
                    // Kept for the recharge check, which adds it to the entered amount and
                    // requires the sum to stay above zero.
                    sumTZMoney = leftMoneyBean.getTzje();
                    tvTzMoney.setText("¥" + sumTZMoney);
                    String tzjeExplain = leftMoneyBean.getTzjeExplain();
                    if (TextUtils.isEmpty(tzjeExplain)) {
                        tvTzExplanLl.setVisibility(View.GONE);
                        tvTzExplanV.setVisibility(View.GONE);
                    } else {
                        // Each comma-separated part of the explanation goes on its own line, with
                        // no newline after the last, so "a,b,c" shows as three lines.
                        String[] split = tzjeExplain.split(",");
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < split.length; i++) {
                            if (i == split.length - 1) {
                                sb.append(split[i]);
                            } else {
                                sb.append(split[i] + "\n");
                            }
                        }
                        // From three parts upward the container is resized to 22 dp per line, for
                        // example 3 parts give 66 dp converted to pixels; with fewer parts the
                        // layout keeps its own height.
                        if (split.length >= 3) {
                            ViewGroup.LayoutParams layoutParams = tvTzExplanLl.getLayoutParams();
                            layoutParams.height = (int) DensityUtils.dp2px(LifePayFirstActivity.this, split.length * 22);
                        }

                        tvTzExplan.setText(sb.toString());
                    }
                } else {
                    showMsg(response.body().getMsg());
                }
            }

            @Override
            public void onError(Response<LeftMoneyResponse> response) {
                super.onError(response);
                handleError(response);
            }
        });
    }

    /**
     * 是否允许充值
     */
    private void getischarge() {
        // Asks whether this user may recharge now; the type parameter is always sent as 1.
        GetRequest<GetIsChargeBean> params = OkGo.<GetIsChargeBean>get(API.GET_IS_CHARGE)
                .tag(this)
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                .params("userID", userID)
                .params("type", 1);

        params.execute(new DialogCallback<GetIsChargeBean>(this, GetIsChargeBean.class) {
            @Override
            public void onSuccess(Response<GetIsChargeBean> response) {
                handleResponse(response);
                if (response.body().getCode() == 0) {
                    String isOK = response.body().getIsOK();
                    if (isOK != null) {
                        // Only the string "0" makes the button clickable; any other value, a null
                        // value or a non-zero code leaves it as onResume set it and shows the
                        // server message.
                        if (isOK.equals("0")) {

                            btnRecharge.setClickable(true);
                            btnRecharge.setBackgroundResource(R.drawable.btn_blue_small);
                            if (response.body().getSumTZMoney() != null) {
                                Matcher isNum = pattern.matcher(response.body().getSumTZMoney());
                                if (isNum.matches()) {

                                }
                            }
                        } else {
                            toastLong(response.body().getMsg());
                        }
                    } else {
                        toastLong(response.body().getMsg());
                    }
                } else {
                    toastLong(response.body().getMsg());
                }
            }

            @Override
            public void onError(Response<GetIsChargeBean> response) {
                super.onError(response);
                handleError(response);
            }
        });
    }

    @Override
    public void setTitle() {
        tvToolbarTitle.setText(getString(R.string.living_payment));

    }

    @OnClick({R.id.btn_recharge, R.id.btn_tb_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_recharge:

                // Still null when the balance request has not succeeded or its record had no meter
                // address.
                if (comaddress == null) {
                    showMsg(getString(R.string.unable_to_find_bound_table_num));
                    return;
                }
                // The address must be all digits and at least eight characters long for
                // substring(0, 8); its first eight digits are compared with the fixed threshold,
                // so "140925001234" gives 14092500 and passes, while "130000001234" gets the same
                // refusal as a non-numeric address.
                if (pattern.matcher(comaddress).matches()) {
                    int comaddress1 = Integer.parseInt(comaddress.substring(0, 8));
                    if (comaddress1 >= 14092400) {
                        String rechargeAmount = etRechargeAmount.getText().toString().trim();
                        if (TextUtils.isEmpty(rechargeAmount)) {
                            showMsg(getString(R.string.input_price));
                        } else {
                            // Parsed as BigDecimal so the comparisons below are exact; the text
                            // watcher has already removed any decimal part.
                            BigDecimal one = new BigDecimal(rechargeAmount);
                            BigDecimal two = new BigDecimal(0.00d);
                            //  此方法返回 0 表示 number 等于 val，返回 1 表示 number 大于 val，返回 -1 表示 number 小于 val
                            int i = one.compareTo(two);
                            if (i <= 0) {
                                showMsg("充值金额必须大于0元");
                                return;
                            }
                            // The adjustment is added to the amount and the sum must be positive:
                            // with sumTZMoney at -30, entering 20 gives -10 and is refused, while
                            // 50 gives 20 and passes.
                            BigDecimal sub = one.add(new BigDecimal(sumTZMoney));
                            i = sub.compareTo(new BigDecimal(0.00d));
                            if (i <= 0) {
                                showMsg("你有一笔调整金额需要交纳，当前充值金额必须大于调整金额");
                                return;
                            }

                            // Amounts of 50 or more set the stored flag and remember this user ID;
                            // smaller amounts leave the flag as onCreate cleared it.
                            if (Integer.parseInt(rechargeAmount) >= 50) {
                                SaveUserInfo.saveCancj(this, true);
                                SaveUserInfo.saveUsers(this, userID);
                            }
                            // Hands a one-item list describing this charge to
                            // ChoosePayTypeActivity under the extra "list", with the year-month
                            // taken from the balance update time.
                            Intent intent = new Intent();
                            ArrayList<ChargeRecordFormObject> arrayList = new ArrayList<>();
                            ChargeRecordFormObject chargeRecordFormObject = new ChargeRecordFormObject();
                            chargeRecordFormObject.setChargeType(userType);
                            chargeRecordFormObject.setSubject(type);
                            chargeRecordFormObject.setUserID(userID);
                            chargeRecordFormObject.setYearMonth(time);
                            chargeRecordFormObject.setMoney(rechargeAmount);
                            arrayList.add(chargeRecordFormObject);

                            ChargeRecordFormList chargeRecordFormList = new ChargeRecordFormList();
                            chargeRecordFormList.setList(arrayList);

                            intent.putExtra("list", chargeRecordFormList);
                            goActivity(ChoosePayTypeActivity.class, intent);
                        }
                    } else {
                        showMsg("该电表不支持远程充值");
                    }
                } else {
                    showMsg("该电表不支持远程充值");
                }
                break;
            case R.id.btn_tb_back:
                finish();
                break;
        }
    }
}
