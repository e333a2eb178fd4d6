/*
 * Adds to CommonResponse a list of DataBean records, each a flat set of 19 values: 14 ints
 * (JPITEM1-6, PERCENTITEM1-6, ZJJETOTAL, CURZJJETOTAL) and 5 strings (ACTIVITYPROVIDER, DJRQ,
 * KSRQ, PERIOD, REMARK). Every value passes through a plain getter and setter with no computation.
 * The totals are never derived from the item fields, and no field constrains another.
 */
package com.fenvaza.fenvaza.bean;

import java.util.List;

public class CJBean extends CommonResponse {

        /**
         * Null until set; the setter stores the caller's list itself, not a copy.
         */
        private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * This class is static, so a DataBean can be built without a CJBean instance, and only the
     * implicit no-argument constructor exists.
     */
    public static class DataBean {
            private String ACTIVITYPROVIDER;
            /**
             * The int fields default to 0, so a record whose values were never set cannot be told
             * apart from one set to 0, and values outside the int range cannot be held.
             */
            private int CURZJJETOTAL;
            /**
             * DJRQ and KSRQ are plain strings; no date parsing or format check happens here.
             */
            private String DJRQ;
            private int JPITEM1;
            private int JPITEM2;
            private int JPITEM3;
            private int JPITEM4;
            private int JPITEM5;
            private int JPITEM6;
            private String KSRQ;
            /**
             * Setters store any int, so setting PERCENTITEM1 to 150 or -5 stores exactly that, and
             * nothing ties it to the JPITEM with the same number.
             */
            private int PERCENTITEM1;
            private int PERCENTITEM2;
            private int PERCENTITEM3;
            private int PERCENTITEM4;
            private int PERCENTITEM5;
            private int PERCENTITEM6;
            private String PERIOD;
            private String REMARK;
            /**
             * ZJJETOTAL is stored independently: with JPITEM1 to 6 all set to 10, it still reads
             * whatever was last set, not 60.
             */
            private int ZJJETOTAL;

            /**
             * Accessors follow no field order, but each of the 19 fields has exactly one getter
             * and one setter.
             */
            public int getJPITEM5() {
                return JPITEM5;
            }

            public void setJPITEM5(int JPITEM5) {
                this.JPITEM5 = JPITEM5;
            }

            public int getJPITEM6() {
                return JPITEM6;
            }

            public void setJPITEM6(int JPITEM6) {
                this.JPITEM6 = JPITEM6;
            }


            public int getJPITEM1() {
                return JPITEM1;
            }

            public void setJPITEM1(int JPITEM1) {
                this.JPITEM1 = JPITEM1;
            }

            public String getKSRQ() {
                return KSRQ;
            }

            public void setKSRQ(String KSRQ) {
                this.KSRQ = KSRQ;
            }

            public int getJPITEM2() {
                return JPITEM2;
            }

            public void setJPITEM2(int JPITEM2) {
                this.JPITEM2 = JPITEM2;
            }

            public String getDJRQ() {
                return DJRQ;
            }

            public void setDJRQ(String DJRQ) {
                this.DJRQ = DJRQ;
            }

            public int getJPITEM3() {
                return JPITEM3;
            }

            public void setJPITEM3(int JPITEM3) {
                this.JPITEM3 = JPITEM3;
            }

            public int getJPITEM4() {
                return JPITEM4;
            }

            public void setJPITEM4(int JPITEM4) {
                this.JPITEM4 = JPITEM4;
            }

            /**
             * Setters take a primitive int, so passing a null Integer throws NullPointerException
             * on unboxing before the field is reached.
             */
            public int getPERCENTITEM1() {
                return PERCENTITEM1;
            }

            public void setPERCENTITEM1(int PERCENTITEM1) {
                this.PERCENTITEM1 = PERCENTITEM1;
            }

            public int getPERCENTITEM3() {
                return PERCENTITEM3;
            }

            public void setPERCENTITEM3(int PERCENTITEM3) {
                this.PERCENTITEM3 = PERCENTITEM3;
            }

            public String getACTIVITYPROVIDER() {
                return ACTIVITYPROVIDER;
            }

            public void setACTIVITYPROVIDER(String ACTIVITYPROVIDER) {
                this.ACTIVITYPROVIDER = ACTIVITYPROVIDER;
            }

            public int getPERCENTITEM2() {
                return PERCENTITEM2;
            }

            public void setPERCENTITEM2(int PERCENTITEM2) {
                this.PERCENTITEM2 = PERCENTITEM2;
            }

            public int getPERCENTITEM5() {
                return PERCENTITEM5;
            }

            public void setPERCENTITEM5(int PERCENTITEM5) {
                this.PERCENTITEM5 = PERCENTITEM5;
            }

            public int getPERCENTITEM4() {
                return PERCENTITEM4;
            }

            public void setPERCENTITEM4(int PERCENTITEM4) {
                this.PERCENTITEM4 = PERCENTITEM4;
            }

            public int getZJJETOTAL() {
                return ZJJETOTAL;
            }

            public void setZJJETOTAL(int ZJJETOTAL) {
                this.ZJJETOTAL = ZJJETOTAL;
            }

            public int getPERCENTITEM6() {
                return PERCENTITEM6;
            }

            public void setPERCENTITEM6(int PERCENTITEM6) {
                this.PERCENTITEM6 = PERCENTITEM6;
            }

            /**
             * CURZJJETOTAL has its own slot, and setting ZJJETOTAL does not change it, nor the
             * other way round.
             */
            public int getCURZJJETOTAL() {
                return CURZJJETOTAL;
            }

            public void setCURZJJETOTAL(int CURZJJETOTAL) {
                this.CURZJJETOTAL = CURZJJETOTAL;
            }

            public String getPERIOD() {
                return PERIOD;
            }

            public void setPERIOD(String PERIOD) {
                this.PERIOD = PERIOD;
            }

            public String getREMARK() {
                return REMARK;
            }

            /**
             * REMARK, like the other strings, accepts null or empty text unchanged.
             */
            public void setREMARK(String REMARK) {
                this.REMARK = REMARK;
            }
    }
}
