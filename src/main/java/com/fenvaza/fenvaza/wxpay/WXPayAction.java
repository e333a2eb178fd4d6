/*
 * Builds a WeChat PayReq from the prepay id and signature produced by the server, plus the fixed
 * app and partner ids, and hands it to the WeChat SDK. The IWXAPI is created and registered once
 * per instance in the constructor, so toWXCharge only supplies the values for each order. Failures
 * are reported as text and nothing more.
 */
package com.fenvaza.fenvaza.wxpay;

import android.app.Activity;

import com.fenvaza.fenvaza.I.IShowWXMessage;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 调起微信 App 支付。结果提示通过页面的 IShowWXMessage 显示。
 */
public class WXPayAction {

    /** 微信开放平台的应用编号与商户号 */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String WX_PARTNER_ID = "YOUR_WECHAT_PARTNER_ID";

    private final Activity activity;
    private final IWXAPI api;

    public WXPayAction(Activity activity) {
        this.activity = activity;
        // Registering here, before any request, makes the instance ready to send as soon as it is
        // built.
        api = WXAPIFactory.createWXAPI(activity, WX_APP_ID, false);
        api.registerApp(WX_APP_ID);
    }

    /**
     * @param prepayId 服务端下单得到的预支付编号
     * @param sign     服务端对支付参数的签名
     * @param orderNum 本系统订单号（作为随机串）
     */
    public void toWXCharge(String prepayId, String sign, String orderNum) {
        // Without WeChat nothing is sent, and only the message is shown.
        if (!api.isWXAppInstalled()) {
            showMessage("您还没有安装微信，请先安装微信客户端");
            return;
        }
        PayReq req = new PayReq();
        req.appId = WX_APP_ID;
        req.partnerId = WX_PARTNER_ID;
        req.prepayId = prepayId;
        // The package value is a fixed string and is not taken from the server.
        req.packageValue = "Sign=WXPay";
        // The order number doubles as the nonce, so every order has its own.
        req.nonceStr = orderNum;
        // The timestamp is in Unix seconds, for example 1700000000123 ms becomes "1700000000".
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        req.sign = sign;
        // sendReq returning false means the request was not handed to WeChat; a successful return
        // says nothing about the payment's result.
        if (!api.sendReq(req)) {
            showMessage("微信支付调起失败，请稍后重试");
        }
    }

    private void showMessage(String msg) {
        // An activity that does not implement IShowWXMessage gets no message at all.
        if (activity instanceof IShowWXMessage) {
            ((IShowWXMessage) activity).showWXmessage(msg);
        }
    }
}
