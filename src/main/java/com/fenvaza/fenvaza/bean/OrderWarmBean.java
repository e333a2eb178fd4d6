/*
 * Holds one response payload that extends CommonResponse with a single DataBean of yearly figures.
 * DataBean carries twelve numbered quantity strings, twelve numbered fee strings, year and period
 * labels, a total and a list of charge records, each a nested SelYearMonthChargeRecordListBean.
 * Every accessor only stores or returns its field, so nothing is parsed, checked or computed here.
 * The order of setter calls does not matter, and any field never set stays null. Callers that need
 * numbers must convert the strings themselves.
 */
package com.fenvaza.fenvaza.bean;

import java.util.List;

public class OrderWarmBean extends CommonResponse {

    /**
     * Null until setData is called, so getData returns null for a payload that was never filled;
     * callers must check before reading any DataBean field.
     */
    private DataBean data;




    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so a DataBean can be created without an enclosing OrderWarmBean instance and
     * attached later through setData.
     */
    public static class DataBean {
        /**
         * The quantity and fee fields come in pairs numbered 1 to 12 and are declared out of
         * numeric order. That has no effect, since each is reached only through its own named
         * getter and no method looks them up by number.
         */
        private String   elecQuantity10;
        private String   elecQuantity12;
        private String   elecQuantity11;
        private String   elecQuantity8;
        private String   elecQuantity9;
        /**
         * All values here are Strings, so a figure such as "12.5" must be parsed by the caller.
         * Double.parseDouble(null) throws NullPointerException and an empty string throws
         * NumberFormatException, so unset fields need a check first.
         */
        private String   selYear;
        private String   elecQuantity2;
        private String   elecQuantity3;
        /**
         * Stored as delivered; nothing in this class sums the twelve fee fields or the charge
         * records to check them against this total.
         */
        private String   selYearChargeRecordTotalFee;
        private String   elecQuantity1;
        private String   elecQuantity6;
        private String   elecQuantity7;
        private String   elecQuantity4;
        private String   elecQuantity5;
        private String   elecFee11;
        /**
         * The lastSelYear and selYear hot fee fields are separate values, and setting one never
         * changes the other.
         */
        private String   lastSelYearMonthHotFee;
        private String   elecFee10;
        private String   elecFee12;
        /**
         * Kept as raw text; no code here compares it against known values.
         */
        private String   energyType;
        private String   elecFee6;
        private String   elecFee5;
        private String   elecFee8;
        private String   elecFee7;
        private String   elecFee2;
        private String   elecFee1;
        private String   elecFee4;
        private String   elecFee3;
        private String   elecFee9;
        private String   userCode;
        private String   selYearMonthHotFee;
        /**
         * Declared apart from the other fields, with its accessors placed first in the class;
         * neither placement changes behaviour.
         */
        private String lastSelYearMonthHotPeriod;

        /**
         * The list reference is stored and returned as given, not copied, so a change made through
         * the getter is seen by every holder of the same list. It is null until set.
         */
        private List<SelYearMonthChargeRecordListBean> selYearMonthChargeRecordList;

        public String getLastSelYearMonthHotPeriod() {
            return lastSelYearMonthHotPeriod;
        }

        public void setLastSelYearMonthHotPeriod(String lastSelYearMonthHotPeriod) {
            this.lastSelYearMonthHotPeriod = lastSelYearMonthHotPeriod;
        }

        public String getSelYearMonthHotFee() {
            return selYearMonthHotFee;
        }

        public void setSelYearMonthHotFee(String selYearMonthHotFee) {
            this.selYearMonthHotFee = selYearMonthHotFee;
        }

        public String getUserCode() {
            return userCode;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public String getElecQuantity10() {
            return elecQuantity10;
        }

        public void setElecQuantity10(String elecQuantity10) {
            this.elecQuantity10 = elecQuantity10;
        }

        public String getElecQuantity12() {
            return elecQuantity12;
        }

        public void setElecQuantity12(String elecQuantity12) {
            this.elecQuantity12 = elecQuantity12;
        }

        public String getElecQuantity11() {
            return elecQuantity11;
        }

        public void setElecQuantity11(String elecQuantity11) {
            this.elecQuantity11 = elecQuantity11;
        }

        public String getElecQuantity8() {
            return elecQuantity8;
        }

        public void setElecQuantity8(String elecQuantity8) {
            this.elecQuantity8 = elecQuantity8;
        }

        public String getElecQuantity9() {
            return elecQuantity9;
        }

        public void setElecQuantity9(String elecQuantity9) {
            this.elecQuantity9 = elecQuantity9;
        }

        public String getSelYear() {
            return selYear;
        }

        public void setSelYear(String selYear) {
            this.selYear = selYear;
        }

        public String getElecQuantity2() {
            return elecQuantity2;
        }

        public void setElecQuantity2(String elecQuantity2) {
            this.elecQuantity2 = elecQuantity2;
        }

        public String getElecQuantity3() {
            return elecQuantity3;
        }

        public void setElecQuantity3(String elecQuantity3) {
            this.elecQuantity3 = elecQuantity3;
        }

        public String getSelYearChargeRecordTotalFee() {
            return selYearChargeRecordTotalFee;
        }

        public void setSelYearChargeRecordTotalFee(String selYearChargeRecordTotalFee) {
            this.selYearChargeRecordTotalFee = selYearChargeRecordTotalFee;
        }

        public String getElecQuantity1() {
            return elecQuantity1;
        }

        public void setElecQuantity1(String elecQuantity1) {
            this.elecQuantity1 = elecQuantity1;
        }

        public String getElecQuantity6() {
            return elecQuantity6;
        }

        public void setElecQuantity6(String elecQuantity6) {
            this.elecQuantity6 = elecQuantity6;
        }

        public String getElecQuantity7() {
            return elecQuantity7;
        }

        public void setElecQuantity7(String elecQuantity7) {
            this.elecQuantity7 = elecQuantity7;
        }

        public String getElecQuantity4() {
            return elecQuantity4;
        }

        public void setElecQuantity4(String elecQuantity4) {
            this.elecQuantity4 = elecQuantity4;
        }

        public String getElecQuantity5() {
            return elecQuantity5;
        }

        public void setElecQuantity5(String elecQuantity5) {
            this.elecQuantity5 = elecQuantity5;
        }

        public String getElecFee11() {
            return elecFee11;
        }

        public void setElecFee11(String elecFee11) {
            this.elecFee11 = elecFee11;
        }

        public String getLastSelYearMonthHotFee() {
            return lastSelYearMonthHotFee;
        }

        public void setLastSelYearMonthHotFee(String lastSelYearMonthHotFee) {
            this.lastSelYearMonthHotFee = lastSelYearMonthHotFee;
        }

        public String getElecFee10() {
            return elecFee10;
        }

        public void setElecFee10(String elecFee10) {
            this.elecFee10 = elecFee10;
        }

        public String getElecFee12() {
            return elecFee12;
        }

        public void setElecFee12(String elecFee12) {
            this.elecFee12 = elecFee12;
        }

        public String getEnergyType() {
            return energyType;
        }

        public void setEnergyType(String energyType) {
            this.energyType = energyType;
        }

        public String getElecFee6() {
            return elecFee6;
        }

        public void setElecFee6(String elecFee6) {
            this.elecFee6 = elecFee6;
        }

        public String getElecFee5() {
            return elecFee5;
        }

        public void setElecFee5(String elecFee5) {
            this.elecFee5 = elecFee5;
        }

        public String getElecFee8() {
            return elecFee8;
        }

        public void setElecFee8(String elecFee8) {
            this.elecFee8 = elecFee8;
        }

        public String getElecFee7() {
            return elecFee7;
        }

        public void setElecFee7(String elecFee7) {
            this.elecFee7 = elecFee7;
        }

        public String getElecFee2() {
            return elecFee2;
        }

        public void setElecFee2(String elecFee2) {
            this.elecFee2 = elecFee2;
        }

        public String getElecFee1() {
            return elecFee1;
        }

        public void setElecFee1(String elecFee1) {
            this.elecFee1 = elecFee1;
        }

        public String getElecFee4() {
            return elecFee4;
        }

        public void setElecFee4(String elecFee4) {
            this.elecFee4 = elecFee4;
        }

        public String getElecFee3() {
            return elecFee3;
        }

        public void setElecFee3(String elecFee3) {
            this.elecFee3 = elecFee3;
        }

        public String getElecFee9() {
            return elecFee9;
        }

        public void setElecFee9(String elecFee9) {
            this.elecFee9 = elecFee9;
        }

        /**
         * Returns the same list object that was passed to the setter, or null if none was set.
         */
        public List<SelYearMonthChargeRecordListBean> getSelYearMonthChargeRecordList() {
            return selYearMonthChargeRecordList;
        }

        public void setSelYearMonthChargeRecordList(List<SelYearMonthChargeRecordListBean> selYearMonthChargeRecordList) {
            this.selYearMonthChargeRecordList = selYearMonthChargeRecordList;
        }

        /**
         * Static nested record for one entry of the charge list. Its upper-case field names are
         * kept as they stand, and each accessor name repeats them, for example getCHARGE_DATE for
         * CHARGE_DATE.
         */
        public static class SelYearMonthChargeRecordListBean {

            /**
             * Date and amount are both Strings, so sorting entries by CHARGE_DATE or adding up
             * CHARGE_MONEY values needs conversion by the caller. A plain text sort orders dates
             * correctly only when they all share one fixed-width format.
             */
            private String CHARGE_DATE;
            private String CHARGE_MONEY;
            private String CHARGE_RECORD;
            /**
             * Plain text that no accessor interprets; callers decide what each value means.
             */
            private String STATUS;
            private String USER_ID;
            private String MIS_USER;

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

            public String getUSER_ID() {
                return USER_ID;
            }

            public void setUSER_ID(String USER_ID) {
                this.USER_ID = USER_ID;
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
