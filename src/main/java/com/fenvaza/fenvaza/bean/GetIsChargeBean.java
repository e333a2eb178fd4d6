package com.fenvaza.fenvaza.bean;

/**
 * 是否可缴费：isOK 为 "0" 时可以缴费，否则 msg 说明原因。
 */
public class GetIsChargeBean extends CommonResponse {

    private String isOK;
    private String sumTZMoney;//调整金额合计

    public String getIsOK() {
        return isOK;
    }

    public String getSumTZMoney() {
        return sumTZMoney;
    }
}
