/*
 * Carries a list of LeftMoneyBean entries on top of CommonResponse; each entry pairs text fields
 * with two double amounts.
 */
package com.fenvaza.fenvaza.bean;

import java.util.List;

public class LeftMoneyResponse extends CommonResponse {

    private List<LeftMoneyBean> data;

    public List<LeftMoneyBean> getData() {
        return data;
    }

    public void setData(List<LeftMoneyBean> data) {
        this.data = data;
    }

    /**
     * prepayamts and tzje are primitive doubles. They default to 0.0 when nothing sets them, so a
     * missing amount reads as zero, and sums keep binary rounding: for example, 0.1 + 0.2 gives
     * 0.30000000000000004 until it is formatted.
     */
    public static class LeftMoneyBean {
        /**
         * The time stays a string; nothing here parses it or orders entries by it.
         */
        private String updatetime;
        private double prepayamts;
        private String comaddress;
        private String userCode;
        private double tzje;//投资金额
        private String tzjeExplain;//投资说明

        public String getUserCode() {
            return userCode;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public double getPrepayamts() {
            return prepayamts;
        }

        public void setPrepayamts(double prepayamts) {
            this.prepayamts = prepayamts;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getComaddress() {
            return comaddress;
        }

        public void setComaddress(String comaddress) {
            this.comaddress = comaddress;
        }

        public double getTzje() {
            return tzje;
        }

        public void setTzje(double tzje) {
            this.tzje = tzje;
        }

        public String getTzjeExplain() {
            return tzjeExplain;
        }

        public void setTzjeExplain(String tzjeExplain) {
            this.tzjeExplain = tzjeExplain;
        }
    }
}
