package com.fenvaza.fenvaza.bean;

import java.util.List;

/**
 * 一年的电费账单，billList 在顶层（不在 data 里），每月一条。
 */
public class EleBillResponse extends CommonResponse {

    private List<BillListBean> billList;

    public List<BillListBean> getBillList() {
        return billList;
    }

    public static class BillListBean {
        private String month;//账单月份，如 "2023-01"，末两位为月
        private String clearingData;//结算电量
        private String clearingFee;//结算电费

        public String getMonth() {
            return month;
        }

        public String getClearingData() {
            return clearingData;
        }

        public String getClearingFee() {
            return clearingFee;
        }
    }
}
