/*
 * Holds the payload of a per-user order response as plain nested beans, with no logic beyond
 * getters and setters. OrderPersonBean adds one DataBean to whatever CommonResponse carries.
 * DataBean keeps the selected period's fee, quantity and charge totals as Strings, along with a
 * list of charge-record beans. Each value comes in through a setter and goes out unchanged through
 * the matching getter. Nothing is parsed, validated or derived, so any arithmetic or formatting
 * falls to the caller.
 */
package com.fenvaza.fenvaza.bean;

import java.util.List;

/**
 * Adds only the data payload; any status or message fields live in CommonResponse and are reached
 * through it.
 */
public class OrderPersonBean extends  CommonResponse {


    /**
     * Starts as null and stays null until setData is called, so code reading getData().getX() must
     * check for null first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups values by a prefix naming the period: selYearMonth, lastSelYearMonth and
     * lastLastSelYearMonth versions exist for ElecFee, ElecQuantity and ChargeRecordTotalFee.
     * HotFee has only the first two, and HotPeriod only the lastSelYearMonth one, so code that
     * walks the tiers cannot assume every metric has all three.
     */
    public static class DataBean {

        /**
         * Kept as raw text with no format check; a value such as "2020-05" or "202005" is stored
         * and returned exactly as given.
         */
        private String selYearMonth;
        /**
         * Every fee and quantity here is a String, so summing or comparing them needs parsing
         * first; a missing value reads back as null, not zero.
         */
        private String lastLastSelYearMonthChargeRecordTotalFee;
        private String lastSelYearMonthHotPeriod;
        private String lastSelYearMonthHotFee;
        private String selYearMonthElecFee;
        private String lastSelYearMonthElecFee;
        private String lastLastSelYearMonthElecFee;
        /**
         * Stored independently of selYearMonthChargeRecordList; nothing here adds up the records'
         * CHARGE_MONEY, so this total and the list can disagree if set separately.
         */
        private String selYearMonthChargeRecordTotalFee;
        private String selYearMonthHotFee;
        private String energyType;
        private String lastSelYearMonthChargeRecordTotalFee;
        private String lastLastSelYearMonthElecQuantity;
        private String lastSelYearMonthElecQuantity;
        private String selYearMonthElecQuantity;
        private String userCode;
        /**
         * The setter stores the list reference it is given, and the getter returns that same
         * object; changes made through either are seen by both sides.
         */
        private List<SelYearMonthChargeRecordListBean> selYearMonthChargeRecordList;

        public String getEnergyType() {
            return energyType;
        }

        public void setEnergyType(String energyType) {
            this.energyType = energyType;
        }

        public String getSelYearMonthChargeRecordTotalFee() {
            return selYearMonthChargeRecordTotalFee;
        }

        public void setSelYearMonthChargeRecordTotalFee(String selYearMonthChargeRecordTotalFee) {
            this.selYearMonthChargeRecordTotalFee = selYearMonthChargeRecordTotalFee;
        }

        public String getSelYearMonth() {
            return selYearMonth;
        }

        public void setSelYearMonth(String selYearMonth) {
            this.selYearMonth = selYearMonth;
        }

        public String getLastLastSelYearMonthChargeRecordTotalFee() {
            return lastLastSelYearMonthChargeRecordTotalFee;
        }

        public void setLastLastSelYearMonthChargeRecordTotalFee(String lastLastSelYearMonthChargeRecordTotalFee) {
            this.lastLastSelYearMonthChargeRecordTotalFee = lastLastSelYearMonthChargeRecordTotalFee;
        }

        public String getLastSelYearMonthChargeRecordTotalFee() {
            return lastSelYearMonthChargeRecordTotalFee;
        }

        public void setLastSelYearMonthChargeRecordTotalFee(String lastSelYearMonthChargeRecordTotalFee) {
            this.lastSelYearMonthChargeRecordTotalFee = lastSelYearMonthChargeRecordTotalFee;
        }

        public String getUserCode() {
            return userCode;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }


        /**
         * Returns the live list, not a copy, or null if it was never set.
         */
        public List<SelYearMonthChargeRecordListBean> getSelYearMonthChargeRecordList() {
            return selYearMonthChargeRecordList;
        }

        public void setSelYearMonthChargeRecordList(List<SelYearMonthChargeRecordListBean> selYearMonthChargeRecordList) {
            this.selYearMonthChargeRecordList = selYearMonthChargeRecordList;
        }

        public String getSelYearMonthHotFee() {
            return selYearMonthHotFee;
        }

        public void setSelYearMonthHotFee(String selYearMonthHotFee) {
            this.selYearMonthHotFee = selYearMonthHotFee;
        }

        public String getLastSelYearMonthHotPeriod() {
            return lastSelYearMonthHotPeriod;
        }

        public void setLastSelYearMonthHotPeriod(String lastSelYearMonthHotPeriod) {
            this.lastSelYearMonthHotPeriod = lastSelYearMonthHotPeriod;
        }

        public String getLastSelYearMonthHotFee() {
            return lastSelYearMonthHotFee;
        }

        public void setLastSelYearMonthHotFee(String lastSelYearMonthHotFee) {
            this.lastSelYearMonthHotFee = lastSelYearMonthHotFee;
        }

        public String getSelYearMonthElecFee() {
            return selYearMonthElecFee;
        }

        public void setSelYearMonthElecFee(String selYearMonthElecFee) {
            this.selYearMonthElecFee = selYearMonthElecFee;
        }

        public String getLastSelYearMonthElecFee() {
            return lastSelYearMonthElecFee;
        }

        public void setLastSelYearMonthElecFee(String lastSelYearMonthElecFee) {
            this.lastSelYearMonthElecFee = lastSelYearMonthElecFee;
        }

        public String getLastLastSelYearMonthElecFee() {
            return lastLastSelYearMonthElecFee;
        }

        public void setLastLastSelYearMonthElecFee(String lastLastSelYearMonthElecFee) {
            this.lastLastSelYearMonthElecFee = lastLastSelYearMonthElecFee;
        }

        public String getSelYearMonthElecQuantity() {
            return selYearMonthElecQuantity;
        }

        public void setSelYearMonthElecQuantity(String selYearMonthElecQuantity) {
            this.selYearMonthElecQuantity = selYearMonthElecQuantity;
        }

        public String getLastSelYearMonthElecQuantity() {
            return lastSelYearMonthElecQuantity;
        }

        public void setLastSelYearMonthElecQuantity(String lastSelYearMonthElecQuantity) {
            this.lastSelYearMonthElecQuantity = lastSelYearMonthElecQuantity;
        }

        public String getLastLastSelYearMonthElecQuantity() {
            return lastLastSelYearMonthElecQuantity;
        }

        public void setLastLastSelYearMonthElecQuantity(String lastLastSelYearMonthElecQuantity) {
            this.lastLastSelYearMonthElecQuantity = lastLastSelYearMonthElecQuantity;
        }

        /**
         * Holds one charge record as nine upper-case String fields whose accessors keep the same
         * case, for example getSTATUS and setCHARGE_MONEY. Under java.beans naming, a name whose
         * first two letters are capitals keeps its case, so the property names equal the field
         * names exactly.
         */
        public static class SelYearMonthChargeRecordListBean {

            private String GROUPNAME;
            private String MIS_USER;
            private String LOGINNAME;
            /**
             * Money is held as text; turning it into a number, for example with new BigDecimal, is
             * left to the caller and fails on null or non-numeric input.
             */
            private String CHARGE_MONEY;
            private String USER_ID;
            private String STATUS;
            /**
             * The date is not parsed here; whatever text was set is returned unchanged.
             */
            private String CHARGE_DATE;
            private String USER_TYPE;
            private String CHARGE_RECORD;

            public String getSTATUS() {
                return STATUS;
            }

            public void setSTATUS(String STATUS) {
                this.STATUS = STATUS;
            }

            public String getCHARGE_RECORD() {
                return CHARGE_RECORD;
            }

            public void setCHARGE_RECORD(String CHARGE_RECORD) {
                this.CHARGE_RECORD = CHARGE_RECORD;
            }

            public String getCHARGE_MONEY() {
                return CHARGE_MONEY;
            }

            public void setCHARGE_MONEY(String CHARGE_MONEY) {
                this.CHARGE_MONEY = CHARGE_MONEY;
            }

            public String getMIS_USER() {
                return MIS_USER;
            }

            public void setMIS_USER(String MIS_USER) {
                this.MIS_USER = MIS_USER;
            }

            public String getGROUPNAME() {
                return GROUPNAME;
            }

            public void setGROUPNAME(String GROUPNAME) {
                this.GROUPNAME = GROUPNAME;
            }

            public String getUSER_TYPE() {
                return USER_TYPE;
            }

            public void setUSER_TYPE(String USER_TYPE) {
                this.USER_TYPE = USER_TYPE;
            }

            public String getUSER_ID() {
                return USER_ID;
            }

            public void setUSER_ID(String USER_ID) {
                this.USER_ID = USER_ID;
            }

            public String getLOGINNAME() {
                return LOGINNAME;
            }

            public void setLOGINNAME(String LOGINNAME) {
                this.LOGINNAME = LOGINNAME;
            }

            public String getCHARGE_DATE() {
                return CHARGE_DATE;
            }

            public void setCHARGE_DATE(String CHARGE_DATE) {
                this.CHARGE_DATE = CHARGE_DATE;
            }
        }
    }
}
