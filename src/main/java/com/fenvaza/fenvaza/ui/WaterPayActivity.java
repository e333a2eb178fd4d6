/*
 * Shows a water account's fees and lets the user start a recharge. On each resume the recharge
 * button is greyed and unclickable until the charge-permission request answers with code 0 and
 * isOK "0". The account-detail request fills the amount fields and the views, and when the
 * adjustment total is non-zero it starts the adjustment-detail request. A click on recharge checks
 * the entered amount against the fetched amounts and passes a one-item charge list to
 * ChoosePayTypeActivity. Every request sends the login token and the userID taken from the
 * launching intent.
 */
package com.fenvaza.fenvaza.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.BaseHttpActivity;
import com.fenvaza.fenvaza.Constants;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.bean.ChargeRecordFormList;
import com.fenvaza.fenvaza.bean.ChargeRecordFormObject;
import com.fenvaza.fenvaza.bean.GetIsChargeBean;
import com.fenvaza.fenvaza.bean.WaterFeeBean;
import com.fenvaza.fenvaza.bean.WaterTZDetailBean;
import com.fenvaza.fenvaza.http.DialogCallback;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;
import com.fenvaza.fenvaza.widget.ClearEditText;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class WaterPayActivity extends BaseHttpActivity {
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
    @BindView(R.id.tv_more_amount)
    TextView tvMoreAmount;
    @BindView(R.id.tv_tz_money)
    TextView tvTzMoney;
    @BindView(R.id.tv_tz_explan)
    TextView tvTzExplan;
    @BindView(R.id.tv_tz_explan_ll)
    LinearLayout tvTzExplanLl;
    @BindView(R.id.tv_tz_explan_v)
    View tvTzExplanV;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.et_recharge_amount)
    ClearEditText etRechargeAmount;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    @BindView(R.id.tv_sb_money)
    TextView tvSbMoney;
    @BindView(R.id.tv_user_price)
    TextView tvUserPrice;

    /**
     * These amounts arrive as strings from the detail response and stay null until it succeeds.
     * The recharge click checks for null before it parses them as BigDecimal.
     */
    private String leftMoney;
    private String sumTZMoney;
    private String sumDSMoney;
    private String userAddr;
    private String userID;
    private String userName;
    private String userType;
    private String bh;//设备编码
    private String time;

    private Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_water_pay);
        ButterKnife.bind(this);
        // Resets the saved flag to false on every creation. A recharge of 50 or more sets it to
        // true again, along with the user ID.
        SaveUserInfo.saveCancj(this, false);
        start();
        // onResume runs after onCreate and makes the button unclickable again until the permission
        // check passes.
        btnRecharge.setClickable(true);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the payment screens also passes through here, so the permission is
        // checked again on each resume. Only a getischarge success with isOK "0" re-enables the
        // button.
        btnRecharge.setClickable(false);
        btnRecharge.setBackgroundResource(R.drawable.btn_gray_small);
        getischarge();
    }

    @Override
    public void initIntentData() {
        super.initIntentData();
        // This account number is sent as userID or syhbh in every request and is put into the
        // charge record. It is null if the extra is absent.
        userID = getIntent().getStringExtra("userID");

    }


    @Override
    public void initData() {
        super.initData();


        getLeftMoney();
        etRechargeAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Keeps at most two decimals. For "12.345" the dot is at index 2 and three digits
            // follow, so delete(5, 6) drops the last digit and leaves "12.34". If there is no dot,
            // or the dot is at index 0, the method returns early. The delete fires this watcher
            // again, and that call then finds only two decimals.
            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                if (posDot <= 0) return;
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        });
    }

    //获取是否允许充值(当前是否可用)
    private void getischarge() {
        // Sends type 2 with the user ID.
        OkGo.<GetIsChargeBean>get(API.GET_IS_CHARGE)
                .tag(this)
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                .params("userID", userID)
                .params("type", 2)
                .execute(new DialogCallback<GetIsChargeBean>(this, GetIsChargeBean.class) {
                    @Override
                    public void onSuccess(Response<GetIsChargeBean> response) {
                        handleResponse(response);
                        // With code 0 the button is enabled only when isOK is exactly "0". Any
                        // other value leaves it disabled and shows the server message.
                        if (response.body().getCode() == 0) {
                            String isok = response.body().getIsOK();
                            if (isok != null && isok.equals("0")) {
                                btnRecharge.setClickable(true);
                                btnRecharge.setBackgroundResource(R.drawable.btn_blue_small);
                            } else {
                                toastLong(response.body().getMsg());
                            }
                        } else if (response.body().getMsg().equals("该用户上笔自助充值还未下装到水表中")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(WaterPayActivity.this);
                            builder.setTitle("提示！");
                            builder.setMessage("您有一笔充值还未下装到水表中，暂时无法充值！");
                            builder.setPositiveButton("急用水", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent();
                                    intent.putExtra("state", "ok");
                                    intent.putExtra("nomalback", true);
                                    goActivity(PayWaterStateActivity.class, intent);
                                }
                            });
                            builder.setNegativeButton("返回", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            });
                            builder.show();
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

    //获取欠费金额
    private void getLeftMoney() {


        // Fetches the account detail by syhbh. On code 0 it stores the amounts that the recharge
        // check reads later and fills every display field.
        OkGo.<WaterFeeBean>get(API.GET_WATERUSERDETAIL)
                .tag(this)
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                .params("syhbh", userID)
                .execute(new DialogCallback<WaterFeeBean>(WaterPayActivity.this, WaterFeeBean.class) {
                    @Override
                    public void onSuccess(Response<WaterFeeBean> response) {
                        handleResponse(response);
                        if (response.body().getCode() == 0) {
                            WaterFeeBean.DataBean data = response.body().getData();
                            userName = data.getSyhmc();
                            userAddr = data.getSyhdz();
                            userType = data.getSyhlx();
                            sumTZMoney = data.getZtzje();
                            sumDSMoney = data.getZdsfy();
                            leftMoney = data.getLeftMoney();
                            userType = data.getSyhlx();
                            bh = data.getSbbh();
                            // The meter and user numbers go into static Constants fields, where
                            // code outside this screen can read them.
                            Constants.bleMeterNo = bh;
                            Constants.bleUserNo = userID;
                            if (!TextUtils.isEmpty(data.getUpdatetime())) {
                                // Keeps the first seven characters of the update time with hyphens
                                // removed. Nothing here reads time afterwards.
                                time = data.getUpdatetime().substring(0, 7).replace("-", "").trim();
                            }

                            // Masks the name. A four-letter name "ABCD" shows as "*BCD"; a
                            // six-letter name "ABCDEF" shows as "***DEF".
                            if (userName.length() < 5) {
                                tvUserName.setText("*" + userName.substring(1));
                            } else {
                                tvUserName.setText("***" + userName.substring(3));
                            }
                            tvAddress.setText(userAddr);
                            tvUserId.setText(userID);
                            tvUserType.setText(userType);
                            tvLeftAmount.setText(leftMoney);
                            tvMoreAmount.setText(sumDSMoney);
                            tvTzMoney.setText(sumTZMoney);
                            tvSbMoney.setText(data.getMeterLeftMoney());
                            tvUpdateTime.setText(data.getUpdatetime());
                            tvUserPrice.setText(data.getPrice());

                            // The value is parsed as a double, so "0.00" counts as zero and skips
                            // both the adjustment rows and their request. Any other value shows
                            // the rows and loads the reasons into them.
                            if (Double.parseDouble(data.getZtzje()) != 0) {
                                tvTzExplanLl.setVisibility(View.VISIBLE);
                                tvTzExplanV.setVisibility(View.VISIBLE);
                                getTZDetail();
                            }
                        } else {
                            showMsg(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<WaterFeeBean> response) {
                        super.onError(response);
                        handleError(response);
                    }
                });
    }

    private void getTZDetail() {
        // Called only from the detail success path when the adjustment total is non-zero. Its
        // result becomes the text of tvTzExplan.
        OkGo.<WaterTZDetailBean>get(API.GET_WATERADJUSTDETAIL)
                .tag(this)
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                .params("syhbh", userID)
                .execute(new DialogCallback<WaterTZDetailBean>(WaterPayActivity.this, WaterTZDetailBean.class) {
                    @Override
                    public void onSuccess(Response<WaterTZDetailBean> response) {
                        handleResponse(response);
                        if (response.body().getCode() == 0) {
                            StringBuffer stringBuffer = new StringBuffer();
                            List<WaterTZDetailBean.DataBean> data = response.body().getData();
                            for (WaterTZDetailBean.DataBean datum : data) {
                                // One line per adjustment: reason, then amount (a Double), then 元.
                                // Reason "A" with 5.00 gives "A5.0元". An empty list leaves the
                                // explanation blank.
                                stringBuffer.append(datum.gettZYY() + datum.gettZJE() + "元\n");
                            }
                            tvTzExplan.setText(stringBuffer.toString());

                        } else {
                            showMsg(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<WaterTZDetailBean> response) {
                        super.onError(response);
                        handleError(response);
                    }
                });
    }

    @Override
    public void setTitle() {
        tvToolbarTitle.setText(getString(R.string.living_payment));

    }


    /**
     * The binding class routes clicks on both buttons here, and the view id tells them apart.
     */
    @OnClick({R.id.btn_tb_back, R.id.btn_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tb_back:
                finish();
                break;
            case R.id.btn_recharge:


                String money = etRechargeAmount.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    showMsg(getString(R.string.input_price));
                    return;
                }


                // The amount must be positive. "0" and "0.00" both compare equal to zero and are
                // rejected.
                BigDecimal bigDecimal = new BigDecimal(money);
                if (bigDecimal.compareTo(new BigDecimal("0")) <= 0) {
                    showMsg("充值金额必须大于0元");
                    return;
                }

                // Without the account's amounts (detail request failed) nothing can be checked.
                if (sumTZMoney == null || sumDSMoney == null || leftMoney == null) {
                    showMsg("未获取到账户余额信息，请稍后重试");
                    return;
                }
                BigDecimal bigDecimal1 = new BigDecimal(sumTZMoney);//调整金额
                BigDecimal bigDecimal2 = new BigDecimal(sumDSMoney);//代收费用
                BigDecimal bigDecimal3 = new BigDecimal(leftMoney);//上次结存余额
                // Net = amount + adjustment + carried balance − collected fees, and it must be
                // above zero. For example, amount 10, adjustment 0, balance 5 and fees 20 give −5,
                // so the recharge is refused.
                BigDecimal bigDecimal4 = bigDecimal.add(bigDecimal1).add(bigDecimal3).subtract(bigDecimal2);

                if (bigDecimal4.compareTo(new BigDecimal("0")) <= 0) {
                    showMsg("充值金额加上上次结存和调整金额需要能抵扣代收金额！");
                    return;
                }

                // For amounts of 50 or more, the flag is stored as true together with this user
                // ID. Smaller amounts leave the false value set in onCreate.
                if (bigDecimal.compareTo(new BigDecimal("50")) >= 0) {
                    SaveUserInfo.saveCancj(this, true);
                    SaveUserInfo.saveUsers(this, userID);

                }

                Intent intent = new Intent();
                ArrayList<ChargeRecordFormObject> list = new ArrayList<>();

                // Builds one record holding the account type, subject 水费, the user ID, an empty
                // year-month and the trimmed amount string exactly as typed.
                ChargeRecordFormObject chargeRecordFormObject = new ChargeRecordFormObject();
                chargeRecordFormObject.setChargeType(userType);
                chargeRecordFormObject.setSubject("水费");
                chargeRecordFormObject.setUserID(userID);
                chargeRecordFormObject.setYearMonth("");
                chargeRecordFormObject.setMoney(money);
                list.add(chargeRecordFormObject);


                ChargeRecordFormList chargeRecordFormList = new ChargeRecordFormList();
                chargeRecordFormList.setList(list);
                intent.putExtra("list", chargeRecordFormList);
                // ChoosePayTypeActivity treats water == 1 as the water flow: the bank app returns
                // to PayWaterStateActivity.
                intent.putExtra("water", 1);
                goActivity(ChoosePayTypeActivity.class, intent);

                break;
        }
    }
}
