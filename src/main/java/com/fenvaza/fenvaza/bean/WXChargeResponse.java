package com.fenvaza.fenvaza.bean;

/**
 * 下单结果（微信、微信扫码、农行），各字段在顶层。
 */
public class WXChargeResponse extends CommonResponse {

    private String prepayId;
    private String sign;
    private String orderNum;
    private String codeUrl;//扫码支付的二维码内容
    private String paySucUrl;

    public String getPrepayId() {
        return prepayId;
    }

    public String getSign() {
        return sign;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getCodeUrl() {
        return codeUrl;
    }

    public String getPaySucUrl() {
        return paySucUrl;
    }
}
