/*
 * Holds the payload of an order-summary response as nested beans that carry values through getters
 * and setters only. OrderTotalBean adds one DataBean to CommonResponse. DataBean holds a phone
 * value, two separate total Strings, and two lists: one of ElecListBean and one of HotListBean.
 * Each ElecListBean holds twelve numbered fee fields, twelve numbered quantity fields, a few
 * identifying Strings, a boolean flag and its own list of charge records. Each HotListBean holds
 * period fees and a list of SelYearMonthChargeRecordListBeanX records. No value is computed or
 * checked anywhere, so totals and lists stay exactly as the setters left them.
 */
package com.fenvaza.fenvaza.bean;

import java.util.List;

/**
 * The only state added to CommonResponse is the data payload below.
 */
public class OrderTotalBean extends CommonResponse {


    /**
     * Null until setData is called; callers must guard before reaching into the lists.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The two totals are plain fields, not sums of the lists. Setting elecList or hotList leaves
     * elecTatalFee and hotTatalFee untouched, so keeping them consistent is up to whoever fills
     * the bean.
     */
    public static class DataBean {

        private String phone;
        /**
         * The field name is used as it stands; its accessors getElecTatalFee and setElecTatalFee
         * carry the same spelling, so renaming one without the other breaks the getter and setter
         * pairing.
         */
        private String elecTatalFee;
        private String hotTatalFee;
        /**
         * Both lists are null until set; each setter keeps the reference passed in, with no copy.
         */
        private List<ElecListBean> elecList;
        private List<HotListBean> hotList;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getElecTatalFee() {
            return elecTatalFee;
        }

        public void setElecTatalFee(String elecTatalFee) {
            this.elecTatalFee = elecTatalFee;
        }

        public String getHotTatalFee() {
            return hotTatalFee;
        }

        public void setHotTatalFee(String hotTatalFee) {
            this.hotTatalFee = hotTatalFee;
        }

        /**
         * Returns the stored list itself, so adding or removing elements through it changes the
         * bean's contents.
         */
        public List<ElecListBean> getElecList() {
            return elecList;
        }

        public void setElecList(List<ElecListBean> elecList) {
            this.elecList = elecList;
        }

        public List<HotListBean> getHotList() {
            return hotList;
        }

        public void setHotList(List<HotListBean> hotList) {
            this.hotList = hotList;
        }

        /**
         * Holds one entry of hotList. It shares energyType, userCode, selYear and
         * selYearChargeRecordTotalFee with ElecListBean, but keeps its fees as sel and last period
         * values rather than numbered fields.
         */
        public static class HotListBean {

            private String selYearMonthHotFee;
            private String energyType;
            /**
             * Only a lastSelYearMonth version of the period exists here; no selYearMonth
             * counterpart is declared.
             */
            private String lastSelYearMonthHotPeriod;
            private String lastSelYearMonthHotFee;
            private String selYear;
            private String userCode;
            /**
             * Stored as given and never compared with the records in selYearMonthChargeRecordList,
             * so the two can differ.
             */
            private String selYearChargeRecordTotalFee;
            /**
             * Uses the X variant of the record bean, which has three more fields than the record
             * type inside ElecListBean.
             */
            private List<SelYearMonthChargeRecordListBeanX> selYearMonthChargeRecordList;

            public String getEnergyType() {
                return energyType;
            }

            public void setEnergyType(String energyType) {
                this.energyType = energyType;
            }


            public String getLastSelYearMonthHotPeriod() {
                return lastSelYearMonthHotPeriod;
            }

            public void setLastSelYearMonthHotPeriod(String lastSelYearMonthHotPeriod) {
                this.lastSelYearMonthHotPeriod = lastSelYearMonthHotPeriod;
            }


            public String getSelYear() {
                return selYear;
            }

            public void setSelYear(String selYear) {
                this.selYear = selYear;
            }

            public String getSelYearChargeRecordTotalFee() {
                return selYearChargeRecordTotalFee;
            }

            public void setSelYearChargeRecordTotalFee(String selYearChargeRecordTotalFee) {
                this.selYearChargeRecordTotalFee = selYearChargeRecordTotalFee;
            }

            public String getSelYearMonthHotFee() {
                return selYearMonthHotFee;
            }

            public void setSelYearMonthHotFee(String selYearMonthHotFee) {
                this.selYearMonthHotFee = selYearMonthHotFee;
            }

            public String getLastSelYearMonthHotFee() {
                return lastSelYearMonthHotFee;
            }

            public void setLastSelYearMonthHotFee(String lastSelYearMonthHotFee) {
                this.lastSelYearMonthHotFee = lastSelYearMonthHotFee;
            }

            public String getUserCode() {
                return userCode;
            }

            public void setUserCode(String userCode) {
                this.userCode = userCode;
            }

            /**
             * Returns the live list or null; callers iterating it need a null check.
             */
            public List<SelYearMonthChargeRecordListBeanX> getSelYearMonthChargeRecordList() {
                return selYearMonthChargeRecordList;
            }

            public void setSelYearMonthChargeRecordList(List<SelYearMonthChargeRecordListBeanX> selYearMonthChargeRecordList) {
                this.selYearMonthChargeRecordList = selYearMonthChargeRecordList;
            }

            /**
             * Carries the same six fields as ElecListBean.SelYearMonthChargeRecordListBean, plus
             * TZJE, PERIOD and TZJEEXPLAIN. It is a separate class, so a record of one type cannot
             * be placed in a list of the other.
             */
            public static class SelYearMonthChargeRecordListBeanX {

                private String CHARGE_DATE;
                private String MIS_USER;
                private String CHARGE_MONEY;
                private String CHARGE_RECORD;
                private String USER_ID;
                private String STATUS;
                /**
                 * TZJE and TZJEEXPLAIN are linked only by name; nothing here requires one to be
                 * set when the other is.
                 */
                private String TZJE;
                /**
                 * PERIOD is free text that is never parsed or checked against the parent's
                 * lastSelYearMonthHotPeriod.
                 */
                private String PERIOD;
                private String TZJEEXPLAIN;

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

                public String getTZJE() {
                    return TZJE;
                }

                public void setTZJE(String TZJE) {
                    this.TZJE = TZJE;
                }

                public String getPERIOD() {
                    return PERIOD;
                }

                public void setPERIOD(String PERIOD) {
                    this.PERIOD = PERIOD;
                }

                public String getUSER_ID() {
                    return USER_ID;
                }

                public void setUSER_ID(String USER_ID) {
                    this.USER_ID = USER_ID;
                }

                public String getTZJEEXPLAIN() {
                    return TZJEEXPLAIN;
                }

                public void setTZJEEXPLAIN(String TZJEEXPLAIN) {
                    this.TZJEEXPLAIN = TZJEEXPLAIN;
                }

                public String getCHARGE_DATE() {
                    return CHARGE_DATE;
                }

                public void setCHARGE_DATE(String CHARGE_DATE) {
                    this.CHARGE_DATE = CHARGE_DATE;
                }
            }
        }

        /**
         * Holds one entry of elecList. Its numbered fields elecFee1 to elecFee12 and elecQuantity1
         * to elecQuantity12 each have their own getter and setter, so there is no indexed access.
         * Reading all twelve fees, for example, takes twelve named calls, from getElecFee1 through
         * getElecFee12.
         */
        public static class ElecListBean {

            /**
             * Declaration order has no effect; getElecFee3, for example, returns elecFee3 wherever
             * that field is declared.
             */
            private String elecFee11;
            private String elecFee10;
            private String elecFee12;
            private String elecFee6;
            private String elecFee5;
            private String elecFee8;
            private String elecFee7;
            private String elecFee2;
            private String elecFee1;
            private String elecFee4;
            private String elecFee3;
            private String elecFee9;
            private String energyType;
            private String selYearChargeRecordTotalFee;
            private String userCode;
            private String selYear;
            /**
             * Quantities are Strings like the fees; a missing index reads back as null, so a loop
             * summing them must skip or default nulls before parsing.
             */
            private String elecQuantity2;
            private String elecQuantity3;
            private String elecQuantity1;
            private String elecQuantity6;
            private String elecQuantity7;
            private String elecQuantity4;
            private String elecQuantity5;
            private String elecQuantity8;
            private String elecQuantity9;
            private String elecQuantity12;
            private String elecQuantity11;
            private String elecQuantity10;
            /**
             * The only primitive field in these beans, so it is never null and starts as false on
             * every new instance.
             */
            private boolean isopen;

            /**
             * Uses the is prefix allowed for boolean getters, so under java.beans naming the
             * property is isopen, not open.
             */
            public boolean isIsopen() {
                return isopen;
            }

            public void setIsopen(boolean isopen) {
                this.isopen = isopen;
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





            /**
             * Declared among the methods but still an instance field like the others, null until
             * setSelYearMonthChargeRecordList is called.
             */
            private List<SelYearMonthChargeRecordListBean> selYearMonthChargeRecordList;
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
             * Returns the stored list itself, or null if none was set.
             */
            public List<SelYearMonthChargeRecordListBean> getSelYearMonthChargeRecordList() {
                return selYearMonthChargeRecordList;
            }

            public void setSelYearMonthChargeRecordList(List<SelYearMonthChargeRecordListBean> selYearMonthChargeRecordList) {
                this.selYearMonthChargeRecordList = selYearMonthChargeRecordList;
            }

            /**
             * This nested type shares its simple name with the record type in
             * OrderPersonBean.DataBean but is a different class with only six fields. It has no
             * GROUPNAME, LOGINNAME or USER_TYPE, so code that uses both needs the qualified names.
             */
            public static class SelYearMonthChargeRecordListBean {

                private String CHARGE_DATE;
                private String MIS_USER;
                private String CHARGE_MONEY;
                /**
                 * CHARGE_RECORD and the other record fields are plain text, stored and returned
                 * without change.
                 */
                private String CHARGE_RECORD;
                private String USER_ID;
                private String STATUS;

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
}
