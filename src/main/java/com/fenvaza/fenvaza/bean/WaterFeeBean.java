/*
 * Wraps a single DataBean object, not a list, on top of CommonResponse. DataBean holds eighteen
 * String fields whose names match the keys of its sample JSON. Every value is stored as text,
 * including those the sample shows as decimals or as true. Nothing here converts, validates or
 * relates the fields, so turning leftMoney into a number or isChargeOK into a boolean falls to the
 * code that reads the bean.
 */
package com.fenvaza.fenvaza.bean;

public class WaterFeeBean extends CommonResponse {

    /**
     * data : {"updatetime":"12","sblx":"","sjlx":"","leftMoney":"100.55","xgje":"","price":"2.33","isChargeOK":"true","sts":"","wts":"","ztzje":"","meterType":"2","zdsfy":"","meterLeftMoney":"3.32","syhbh":"","sbbh":"","syhdz":"","syhmc":"","syhlx":""}
     */

    private DataBean data;

    /**
     * Returns whatever object was last stored, which is null by default. Callers should check for
     * null before reading any field from it.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A new DataBean has all eighteen fields null until they are set.
     */
    public static class DataBean {
        /**
         * updatetime : 12
         * sblx :
         * sjlx :
         * leftMoney : 100.55
         * xgje :
         * price : 2.33
         * isChargeOK : true
         * sts :
         * wts :
         * ztzje :
         * meterType : 2
         * zdsfy :
         * meterLeftMoney : 3.32
         * syhbh :
         * sbbh :
         * syhdz :
         * syhmc :
         * syhlx :
         */

        private String updatetime;
        private String sblx;
        private String sjlx;
        /**
         * leftMoney and meterLeftMoney are independent strings. The sample gives them different
         * values, and neither is computed from the other here.
         */
        private String leftMoney;
        private String xgje;
        private String price;
        /**
         * isChargeOK is a String, not a boolean, and the sample holds the text true. A test must
         * compare text: "true".equals(getIsChargeOK()) is true for that sample and false for null
         * or any other spelling.
         */
        private String isChargeOK;
        private String sts;
        private String wts;
        private String ztzje;
        /**
         * meterType is also text, so the sample's 2 has to be compared as "2" or parsed before
         * numeric use.
         */
        private String meterType;
        private String zdsfy;
        private String meterLeftMoney;
        private String syhbh;
        private String sbbh;
        private String syhdz;
        private String syhmc;
        private String syhlx;

        /**
         * The accessors are grouped in a different order from the fields, but each one reads or
         * writes only the field of its own name.
         */
        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getIsChargeOK() {
            return isChargeOK;
        }

        public void setIsChargeOK(String isChargeOK) {
            this.isChargeOK = isChargeOK;
        }

        public String getMeterType() {
            return meterType;
        }

        public void setMeterType(String meterType) {
            this.meterType = meterType;
        }

        public String getMeterLeftMoney() {
            return meterLeftMoney;
        }

        public void setMeterLeftMoney(String meterLeftMoney) {
            this.meterLeftMoney = meterLeftMoney;
        }

        public String getZtzje() {
            return ztzje;
        }

        public void setZtzje(String ztzje) {
            this.ztzje = ztzje;
        }

        public String getSyhbh() {
            return syhbh;
        }

        public void setSyhbh(String syhbh) {
            this.syhbh = syhbh;
        }

        public String getZdsfy() {
            return zdsfy;
        }

        public void setZdsfy(String zdsfy) {
            this.zdsfy = zdsfy;
        }

        public String getSbbh() {
            return sbbh;
        }

        public void setSbbh(String sbbh) {
            this.sbbh = sbbh;
        }

        public String getSyhdz() {
            return syhdz;
        }

        public void setSyhdz(String syhdz) {
            this.syhdz = syhdz;
        }

        public String getSyhmc() {
            return syhmc;
        }

        public void setSyhmc(String syhmc) {
            this.syhmc = syhmc;
        }

        public String getSyhlx() {
            return syhlx;
        }

        public void setSyhlx(String syhlx) {
            this.syhlx = syhlx;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getSts() {
            return sts;
        }

        public void setSts(String sts) {
            this.sts = sts;
        }

        public String getWts() {
            return wts;
        }

        public void setWts(String wts) {
            this.wts = wts;
        }

        public String getSjlx() {
            return sjlx;
        }

        public void setSjlx(String sjlx) {
            this.sjlx = sjlx;
        }

        public String getSblx() {
            return sblx;
        }

        public void setSblx(String sblx) {
            this.sblx = sblx;
        }

        public String getLeftMoney() {
            return leftMoney;
        }

        public void setLeftMoney(String leftMoney) {
            this.leftMoney = leftMoney;
        }

        public String getXgje() {
            return xgje;
        }

        public void setXgje(String xgje) {
            this.xgje = xgje;
        }
    }
}
