package com.fenvaza.fenvaza.bean;

import java.util.List;

/**
 * GET_CHARGE_RECORD 的返回：所选年份的充值记录
 */
public class ChargeRecordResponse extends CommonResponse {

    private List<PayRecord> data;

    public List<PayRecord> getData() {
        return data;
    }

    public void setData(List<PayRecord> data) {
        this.data = data;
    }
}
