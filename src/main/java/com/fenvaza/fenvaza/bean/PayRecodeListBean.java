/*
 * Wraps a list of charge-record entries in a CommonResponse subclass. Each DataBean holds ids as
 * ints, the amount as a double, an untyped Object and the rest as Strings. Accessors only store
 * and return, so data is null and the numeric fields are zero until set.
 */
package com.fenvaza.fenvaza.bean;

import java.util.List;

public class PayRecodeListBean extends CommonResponse {

    /**
     * Stored by reference; getData returns the same list that was given to setData, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Primitive ids default to 0, so an entry whose ids were never set cannot be told apart
         * from one whose id really is 0.
         */
        private int    chargerecordid;
        private int    userid;
        private String misuser;
        /**
         * Held as a binary double, so decimal amounts are not exact: 0.1 + 0.2 gives
         * 0.30000000000000004. Totals built by adding these values can drift by such fractions.
         */
        private double chargemoney;
        private String creatdate;
        private String status;
        private String chargemode;
        private String energytype;
        private String chargerecord;

        public int getChargerecordid() {
            return chargerecordid;
        }

        public void setChargerecordid(int chargerecordid) {
            this.chargerecordid = chargerecordid;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getMisuser() {
            return misuser;
        }

        public void setMisuser(String misuser) {
            this.misuser = misuser;
        }

        public double getChargemoney() {
            return chargemoney;
        }

        public void setChargemoney(double chargemoney) {
            this.chargemoney = chargemoney;
        }

        public String getCreatdate() {
            return creatdate;
        }

        public void setCreatdate(String creatdate) {
            this.creatdate = creatdate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getChargemode() {
            return chargemode;
        }

        public void setChargemode(String chargemode) {
            this.chargemode = chargemode;
        }

        /**
         * Typed as Object, so any value can be stored here. Callers must check its type with
         * instanceof before casting, or the cast throws ClassCastException.
         */
        public Object getMeterProvider() {
            return meterProvider;
        }

        public void setMeterProvider(Object meterProvider) {
            this.meterProvider = meterProvider;
        }

        public String getEnergytype() {
            return energytype;
        }

        public void setEnergytype(String energytype) {
            this.energytype = energytype;
        }

        public String getChargerecord() {
            return chargerecord;
        }

        public void setChargerecord(String chargerecord) {
            this.chargerecord = chargerecord;
        }

        /**
         * Declared after the accessors that use them, which Java allows for instance fields. tzje
         * and tzjeExplain are plain Strings, and nothing keeps the two consistent with each other.
         */
        private Object  meterProvider;
        private String  tzje;
        private String  tzjeExplain;

        public String getTzje() {
            return tzje;
        }

        public void setTzje(String tzje) {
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
