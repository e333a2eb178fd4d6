/*
 * Carries a list of record entries on top of CommonResponse. Each DataBean has nineteen String
 * fields. Fourteen are the keys of the sample JSON, and smoney, syhmc, syhdz, orderID and status
 * are further fields that the sample does not list. All values are stored as text with no parsing,
 * checks or links between them. Amount, date and status handling is therefore left to whatever
 * reads the list.
 */
package com.fenvaza.fenvaza.bean;

import java.util.List;

public class WaterRecordBean extends CommonResponse {

    /**
     * data : [{"tkdata":"","sts":"","buyWay":"","cmoney":"","wts":"","syhbh":"","tzje":"","sdate":"","sid":"","sfxfdb":"","djmoney":"","swater":"","sjmoney":"","czmc":""}]
     */

    private List<DataBean> data;

    /**
     * Returns the stored list itself, which is null until set, so changes a caller makes to it
     * show up in this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the list. A default-constructed entry has every field null.
     */
    public static class DataBean {
        /**
         * tkdata :
         * sts :
         * buyWay :
         * cmoney :
         * wts :
         * syhbh :
         * tzje :
         * sdate :
         * sid :
         * sfxfdb :
         * djmoney :
         * swater :
         * sjmoney :
         * czmc :
         */

        private String tkdata;
        private String sts;
        private String buyWay;
        private String cmoney;
        private String wts;
        private String syhbh;
        private String tzje;
        private String sdate;
        private String sid;
        private String sfxfdb;
        private String djmoney;
        private String swater;
        private String sjmoney;
        private String czmc;
        /**
         * These five fields do not appear in the sample above. They stay null unless something
         * sets them.
         */
        private String smoney;
        private String syhmc;
        private String syhdz;
        private String orderID;
        /**
         * status is a String here, while ZJJLListBean keeps its status as an int. Code handling
         * both must compare this one as text.
         */
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSyhmc() {
            return syhmc;
        }

        public void setSyhmc(String syhmc) {
            this.syhmc = syhmc;
        }

        public String getSyhdz() {
            return syhdz;
        }

        public void setSyhdz(String syhdz) {
            this.syhdz = syhdz;
        }

        /**
         * The accessors follow no field order. Each getter and setter pair touches only its own
         * field.
         */
        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getSdate() {
            return sdate;
        }

        public void setSdate(String sdate) {
            this.sdate = sdate;
        }

        public String getWts() {
            return wts;
        }

        public void setWts(String wts) {
            this.wts = wts;
        }

        public String getCzmc() {
            return czmc;
        }

        public void setCzmc(String czmc) {
            this.czmc = czmc;
        }

        public String getTzje() {
            return tzje;
        }

        public void setTzje(String tzje) {
            this.tzje = tzje;
        }

        public String getCmoney() {
            return cmoney;
        }

        public void setCmoney(String cmoney) {
            this.cmoney = cmoney;
        }

        public String getSmoney() {
            return smoney;
        }

        public void setSmoney(String smoney) {
            this.smoney = smoney;
        }

        public String getDjmoney() {
            return djmoney;
        }

        public void setDjmoney(String djmoney) {
            this.djmoney = djmoney;
        }

        public String getSjmoney() {
            return sjmoney;
        }

        public void setSjmoney(String sjmoney) {
            this.sjmoney = sjmoney;
        }

        public String getSts() {
            return sts;
        }

        public void setSts(String sts) {
            this.sts = sts;
        }

        public String getSwater() {
            return swater;
        }

        public void setSwater(String swater) {
            this.swater = swater;
        }

        public String getBuyWay() {
            return buyWay;
        }

        public void setBuyWay(String buyWay) {
            this.buyWay = buyWay;
        }

        public String getSfxfdb() {
            return sfxfdb;
        }

        public void setSfxfdb(String sfxfdb) {
            this.sfxfdb = sfxfdb;
        }

        public String getSyhbh() {
            return syhbh;
        }

        public void setSyhbh(String syhbh) {
            this.syhbh = syhbh;
        }

        public String getTkdata() {
            return tkdata;
        }

        public void setTkdata(String tkdata) {
            this.tkdata = tkdata;
        }

        /**
         * orderID is the only mixed-case field ending in ID. Any name-based mapping has to use
         * that exact spelling to fill it.
         */
        public String getOrderID() {
            return orderID;
        }

        public void setOrderID(String orderID) {
            this.orderID = orderID;
        }
    }
}
