/*
 * Holds a list of DataBean rows plus a separate Integer total on top of CommonResponse. DataBean
 * uses Gson's SerializedName to map upper-case JSON keys onto lower-camel Java fields, so the Java
 * names can change without changing the keys that are read. Its numeric fields are boxed Integer
 * and Double, so they can hold null, unlike primitives.
 */
package com.fenvaza.fenvaza.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WaterTZDetailBean extends CommonResponse {


    private List<DataBean> data;
    /**
     * This is a boxed Integer, so an unset total reads null, not 0. Unboxing it into an int
     * without a null check throws NullPointerException.
     */
    private Integer total;
    public Integer getTotal() {
        return total;
    }
    public void setTotal(Integer total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * num: 1
         * TZYY: "过表换表：数据迁移"
         * TZDATE: null
         * TID: 303884
         * SYHBH
         * XXSM: "阶梯2 调低阶梯电量:斜率:0.110000>0；"
         * TZJE: 0
         */
        @SerializedName("TZYY")
        private String tZYY;
        @SerializedName("TZDATE")
        private String tZDATE;
        /**
         * TID is read into an Integer and TZJE into a Double, so the sample's numeric values
         * arrive as numbers while the other mapped keys stay text.
         */
        @SerializedName("TID")
        private Integer tID;
        @SerializedName("SYHBH")
        private String sYHBH;
        @SerializedName("XXSM")
        private String xXSM;
        @SerializedName("TZJE")
        private Double tZJE;
        /**
         * num has no SerializedName, so Gson matches it under its own field name, num, as the
         * sample's lower-case key shows.
         */
        private Integer num;
        public String gettZYY() {
            return tZYY;
        }

        public void settZYY(String tZYY) {
            this.tZYY = tZYY;
        }
        public String getsYHBH() {
            return sYHBH;
        }

        public void setsYHBH(String sYHBH) {
            this.sYHBH = sYHBH;
        }

        public String getxXSM() {
            return xXSM;
        }

        public void setxXSM(String xXSM) {
            this.xXSM = xXSM;
        }

        public Double gettZJE() {
            return tZJE;
        }

        public void settZJE(Double tZJE) {
            this.tZJE = tZJE;
        }

        public Integer getNum() {
            return num;
        }

        public void setNum(Integer num) {
            this.num = num;
        }

        public Integer gettID() {
            return tID;
        }

        public void settID(Integer tID) {
            this.tID = tID;
        }

        public String gettZDATE() {
            return tZDATE;
        }

        public void settZDATE(String tZDATE) {
            this.tZDATE = tZDATE;
        }
    }
}
