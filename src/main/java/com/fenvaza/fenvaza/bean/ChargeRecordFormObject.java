package com.fenvaza.fenvaza.bean;

import java.io.Serializable;

/**
 * 一笔缴费记录，由 ChoosePayTypeActivity 用 Gson 转成 orderJSonArrayStr 发给服务端，
 * 字段名即 JSON 键名；未设置的字段为 null，Gson 不输出。
 */
public class ChargeRecordFormObject implements Serializable {
    private String chargeType;//预付费/后付费
    private String subject;//电费/暖费/水费/物业费
    private String userID;
    private String yearMonth;
    private String money;
    private String tzmoney;//奖励金额
    private String subsidycode;//补贴户号
    private String giveup;
    private String wyFeeStartDate;
    private String wyFeeEndDate;

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setTzmoney(String tzmoney) {
        this.tzmoney = tzmoney;
    }

    public void setSubsidycode(String subsidycode) {
        this.subsidycode = subsidycode;
    }

    public void setGiveup(String giveup) {
        this.giveup = giveup;
    }

    public void setWyFeeStartDate(String wyFeeStartDate) {
        this.wyFeeStartDate = wyFeeStartDate;
    }

    public void setWyFeeEndDate(String wyFeeEndDate) {
        this.wyFeeEndDate = wyFeeEndDate;
    }
}
