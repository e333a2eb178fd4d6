/*
 * Lets the user pick one of four payment routes for a serialized list of charge records, then
 * starts the chosen route. initIntentData turns the "list" extra into a JSON array string that
 * every pay request sends, and uses the "show" and "water" extras to change which rows appear and
 * which route is preselected. Row clicks set mPayType and repaint the check icons through
 * changeChoose. The pay button dispatches on mPayType to wxsmPay, wxPay or nhPay, each of which
 * posts the login token and the orders with OkGo, or shows a toast for route 1. Their callbacks
 * log the user out on code 401 and, on code 0, pass the server's data to another activity, to
 * WXPayAction or to the bank app caller.
 */
package com.fenvaza.fenvaza.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.caller.BankABCCaller;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.BaseHttpActivity;
import com.fenvaza.fenvaza.Constants;
import com.fenvaza.fenvaza.I.IShowWXMessage;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.ToastUtil;
import com.fenvaza.fenvaza.bean.ChargeRecordFormList;
import com.fenvaza.fenvaza.bean.ChargeRecordFormObject;
import com.fenvaza.fenvaza.bean.WXChargeResponse;
import com.fenvaza.fenvaza.http.DialogCallback;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;
import com.fenvaza.fenvaza.wxpay.WXPayAction;

import java.util.ArrayList;

public class ChoosePayTypeActivity extends BaseHttpActivity implements IShowWXMessage {
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_wx_choose)
    ImageView ivWxChoose;
    @BindView(R.id.iv_zfb_choose)
    ImageView ivZfbChoose;
    @BindView(R.id.iv_nh_choose)
    ImageView ivNhChoose;
    @BindView(R.id.btn_pay_now)
    Button btnPayNow;
    @BindView(R.id.iv_wxcode_choose)
    ImageView ivWxcodeChoose;
    @BindView(R.id.ll_pay_wxcode)
    LinearLayout llPayWxcode;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll_pay_wx)
    LinearLayout llPayWx;
    /**
     * Created in onCreate with this activity; the wx route passes the server's prepay id, sign and
     * order number to its toWXCharge.
     */
    private WXPayAction wxPayAction;
    private String prepayId;
    private String userType;
    private String type;
    private String timeType;
    private String time;
    private String amount;
    private String userID;
    /**
     * Read only when the pay button is clicked. It starts at 0 unless a "water" extra moves it to
     * 2, and any value outside 0 to 3 makes the pay button do nothing.
     */
    int mPayType = 0;//0==wx,1==alipay,2==nh,3==wx scan code
    private String sign;
    /**
     * Filled in onCreate from this package's info and sent as "appversion" by wxPay and nhPay.
     */
    private int versionCode;
    private String orderNum;
    /**
     * Built once in initIntentData and posted unchanged by all three request methods, so every
     * route charges the same orders.
     */
    private String orderJSonArrayStr;
    private String paySucUrl;
    /**
     * Holds -1 when the extra is absent. Any other value hides the wx row and preselects route 2,
     * and only the value 1 makes nhPay pick PayWaterStateActivity as the bank app's return target.
     */
    private int water;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_pay_type);
        ButterKnife.bind(this);
        start();
        wxPayAction = new WXPayAction(this);
        // A failed lookup is only logged, so versionCode keeps its default 0 and that 0 is still
        // sent as appversion.
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            versionCode = info.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the extras handed over by the caller, and the intent must carry a ChargeRecordFormList
     * under "list" because getList is called on it directly. For example, extras show=true and
     * water=1 show the scan-code row, hide the wx row and select route 2.
     */
    @Override
    public void initIntentData() {
        super.initIntentData();
        ChargeRecordFormList list= (ChargeRecordFormList) getIntent().getSerializableExtra("list");
        ArrayList<ChargeRecordFormObject> orders=list.getList();
        Gson gson=new Gson();
        // Serializing once here means the pay methods never touch the record objects again; each
        // request only sends this string.
        orderJSonArrayStr=gson.toJson(orders);
        boolean showwxscanpay=getIntent().getBooleanExtra("show",false);
        water = getIntent().getIntExtra("water",-1);
        if(showwxscanpay){
            llPayWxcode.setVisibility(View.VISIBLE);
        }
        // Because route 0 would point at a hidden row, the selection moves to 2 and the icons are
        // updated to match it.
        if (water!=-1){
            llPayWx.setVisibility(View.GONE);
            mPayType=2;
            changeChoose(2);
        }
    }

    @Override
    public void setTitle() {
        tvToolbarTitle.setText(getString(R.string.select_pay_way));
    }

    /**
     * One handler serves every bound click. Row clicks only change the selection, and only
     * btn_pay_now sends a request, using whatever mPayType holds at that moment.
     */
    @OnClick({R.id.btn_tb_back, R.id.ll_pay_nh, R.id.ll_pay_wx, R.id.ll_pay_wxcode, R.id.ll_pay_zfb, R.id.btn_pay_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tb_back:
                finish();
                break;
            case R.id.ll_pay_wx:
                mPayType = 0;
                changeChoose(0);
                break;
            case R.id.ll_pay_wxcode:
                mPayType = 3;
                changeChoose(3);
                break;
            case R.id.ll_pay_zfb:
                mPayType = 1;
                changeChoose(1);
                break;
            case R.id.ll_pay_nh:
                mPayType = 2;
                changeChoose(2);
                break;
            case R.id.btn_pay_now:
                switch (mPayType) {
                    case 3://wx扫码
                        wxsmPay();
                        break;
                    case 0://wx
                        wxPay();
                        break;
                    case 1://ali
                        ToastUtil.showToastShort(mContext, ("支付宝支付功能暂未开通，敬请期待"));
                        break;
                    case 2://农行
                        // A flag is stored through SaveUserInfo.saveCancj before the bank request
                        // is sent.
                        SaveUserInfo.saveCancj(ChoosePayTypeActivity.this,false);
                        nhPay();
                        break;
                }
                break;
        }
    }

    /**
     * Shows the blue check on exactly one of the four icons and the empty mark on the other three;
     * an unknown payType leaves all icons unchanged.
     */
    private void changeChoose(int payType) {
        switch (payType) {
            case 0:
                ivWxChoose.setImageResource(R.mipmap.choosed_blue);
                ivZfbChoose.setImageResource(R.mipmap.no_choose);
                ivNhChoose.setImageResource(R.mipmap.no_choose);
                ivWxcodeChoose.setImageResource(R.mipmap.no_choose);
                break;
            case 1:
                ivWxChoose.setImageResource(R.mipmap.no_choose);
                ivZfbChoose.setImageResource(R.mipmap.choosed_blue);
                ivNhChoose.setImageResource(R.mipmap.no_choose);
                ivWxcodeChoose.setImageResource(R.mipmap.no_choose);
                break;
            case 2:
                ivWxChoose.setImageResource(R.mipmap.no_choose);
                ivZfbChoose.setImageResource(R.mipmap.no_choose);
                ivNhChoose.setImageResource(R.mipmap.choosed_blue);
                ivWxcodeChoose.setImageResource(R.mipmap.no_choose);
                break;
            case 3:
                ivWxChoose.setImageResource(R.mipmap.no_choose);
                ivZfbChoose.setImageResource(R.mipmap.no_choose);
                ivNhChoose.setImageResource(R.mipmap.no_choose);
                ivWxcodeChoose.setImageResource(R.mipmap.choosed_blue);
                break;
        }
    }

    /**
     * Requests a scan code for the orders without an appversion parameter. With code 0 and a code
     * URL, it opens WXCodePayActivity with "codeurl" and "ordernum" extras and closes this screen.
     * A null URL shows an error string, and any other code shows the server message only when
     * Constants.SHOW_MSG is set.
     */
    private void wxsmPay() {

        OkGo.<WXChargeResponse>post(API.GET_WEIXINCODE_RECORD)
                .tag(this)
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                .params("orderJSonArrayStr", orderJSonArrayStr)
                .execute(new DialogCallback<WXChargeResponse>(this, WXChargeResponse.class) {
                    @Override
                    public void onSuccess(Response<WXChargeResponse> response) {
                        // Code 401 clears the saved login, opens LoginActivity and finishes this
                        // screen.
                        if (response.body().getCode()==401){
                            SaveUserInfo.logoutUser(ChoosePayTypeActivity.this);
                            goActivity(LoginActivity.class);
                            finish();
                        }
                        if (response.body().getCode() == 0) {
                            if (response.body().getCodeUrl() == null) {
                                showMsg(getString(R.string.wx_pay_exception));
                            } else {
                                Intent i=new Intent();
                                i.putExtra("codeurl",response.body().getCodeUrl());
                                i.putExtra("ordernum",response.body().getOrderNum());
                                goActivity(WXCodePayActivity.class,i);
                                finish();
                            }
                        } else {
                            if (Constants.SHOW_MSG)
                                showMsg(response.body().getMsg());
                        }
                    }

                    // The base DialogCallback's own error handling runs first, then handleError
                    // gets the same failed response.
                    @Override
                    public void onError(Response<WXChargeResponse> response) {
                        super.onError(response);
                        handleError(response);
                    }
                });
    }

    /**
     * Posts the orders together with appversion. On code 0 with a prepay id, it saves the order
     * number through SaveUserInfo, hands the prepay id, sign and order number to
     * WXPayAction.toWXCharge, and greys out the pay button. Unlike the scan route, this screen
     * stays open.
     */
    private void wxPay() {
        OkGo.<WXChargeResponse>post(API.GET_WEIXIN_RECORD)
                .tag(this)
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                .params("appversion", versionCode)
                .params("orderJSonArrayStr", orderJSonArrayStr)
                .execute(new DialogCallback<WXChargeResponse>(this, WXChargeResponse.class) {
                    @Override
                    public void onSuccess(Response<WXChargeResponse> response) {
                        if (response.body().getCode()==401){
                            SaveUserInfo.logoutUser(ChoosePayTypeActivity.this);
                            goActivity(LoginActivity.class);
                            finish();
                        }
                        if (response.body().getCode() == 0) {
                            // The prepay id is checked because toWXCharge needs it. Without one, a
                            // fixed error string is shown and the button stays active.
                            if (response.body().getPrepayId() == null) {
                                showMsg(getString(R.string.wx_pay_exception));
                            } else {
                                prepayId = response.body().getPrepayId();
                                sign=response.body().getSign();
                                orderNum=response.body().getOrderNum();
                                SaveUserInfo.saveOrdernum(ChoosePayTypeActivity.this,orderNum);
                                wxPayAction.toWXCharge(prepayId,sign,orderNum);
                                // The button is disabled only after a successful hand-off, so a
                                // second tap cannot request another charge for the same orders. No
                                // code in this class enables it again.
                                btnPayNow.setClickable(false);
                                btnPayNow.setBackground(getResources().getDrawable(R.drawable.btn_gray_small));
                            }
                        } else {
                            if (Constants.SHOW_MSG)
                                showMsg(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<WXChargeResponse> response) {
                        super.onError(response);
                        handleError(response);
                    }
                });
    }

    /**
     * Follows the same request and response pattern as wxPay, but the payment continues in the
     * bank app. nhhost names the activity that the bank app is told to return to: water 1 gives
     * PayWaterStateActivity, and -1 or 0 gives PayStateActivity.
     */
    private void nhPay() {
        final String nhhost = water == 1 ? "com.fenvaza.fenvaza.ui.PayWaterStateActivity"
                : "com.fenvaza.fenvaza.ui.PayStateActivity";
            OkGo.<WXChargeResponse>post(API.GET_NONGHANG_RECORD_TEST)
                    .tag(this)
                    .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                    .params("appversion", versionCode)
                    .params("orderJSonArrayStr", orderJSonArrayStr)
                    .execute(new DialogCallback<WXChargeResponse>(this, WXChargeResponse.class) {
                        @Override
                        public void onSuccess(Response<WXChargeResponse> response) {
                            if (response.body().getCode()==401){
                                SaveUserInfo.logoutUser(ChoosePayTypeActivity.this);
                                goActivity(LoginActivity.class);
                                finish();
                            }
                            if (response.body().getCode() == 0) {
                                if (response.body().getPrepayId() == null) {
                                    showMsg(getString(R.string.nh_pay_exception));
                                } else {
                                    orderNum=response.body().getOrderNum();
                                    sign=response.body().getSign();
                                    // paySucUrl is filled from the response here.
                                    paySucUrl=response.body().getPaySucUrl();
                                    prepayId=response.body().getPrepayId();
                                    SaveUserInfo.saveOrdernum(ChoosePayTypeActivity.this,prepayId);
                                    // The bank app is launched only if BankABCCaller reports it
                                    // available. The call passes this package name, nhhost, the
                                    // "pay" method and the order number. Otherwise a toast is
                                    // shown and the pay button stays enabled.
                                    if (BankABCCaller.isBankABCAvaiable(ChoosePayTypeActivity.this)){
                                        BankABCCaller.startBankABC(ChoosePayTypeActivity.this,"com.fenvaza.fenvaza",nhhost,"pay",orderNum);
                                        btnPayNow.setClickable(false);
                                        btnPayNow.setBackground(getResources().getDrawable(R.drawable.btn_gray_small));
                                    }else{
                                        showMsg("您还未下载农行APP，请前往应用市场下载农行APP后再试");
                                    }
                                }
                            } else {
                                if (Constants.SHOW_MSG) {
                                    showMsg(response.body().getMsg());
                                }
                            }
                        }

                        @Override
                        public void onError(Response<WXChargeResponse> response) {
                            super.onError(response);
                            handleError(response);
                        }
                    });
    }


    /**
     * IShowWXMessage callback that shows the given text as a short toast.
     */
    @Override
    public void showWXmessage(String result) {
        ToastUtil.showToastShort(this,result);
    }

}
