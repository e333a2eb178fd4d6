/*
 * Carries a list of fee-bill entries on top of CommonResponse. Each DataBean holds one house's
 * text fields and a list of SheetBean rows. It also holds select, isopen and selecteposition; the
 * first two appear in the sample keys and the last does not. Every value apart from those three
 * and the list is kept as a String, so any number or date handling is done by the code that reads
 * the beans. Both nested classes override toString to print all their fields, and DataBean's
 * output embeds each SheetBean's own toString through the list.
 */
package com.fenvaza.fenvaza.bean;

import java.util.List;

public class WYFeeBillBean extends CommonResponse {


    /**
     * Null until set. getData hands back this same list instance rather than a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the list. A freshly built entry has every String and the sheet list null, both
     * booleans false and selecteposition 0.
     */
    public static class DataBean {

        /**
         * wyHouseId :
         * villageName :
         * houseUnitName :
         * houseFloor :
         * houseName :
         * yeZhuName :
         * zuHuName :
         * qfje :
         * tzje :
         * tzjeExplain :
         * sheet : [{"YSJEFEE":"","WYHOUSEID":"","FEEPERIOD":"","WSJEFEE":"","XSJEFEE":"","FEESTARTDATE":"","FEEENDDATE":""}]
         * select : true
         * isopen : false
         */

        private String wyHouseId;
        /**
         * Every field in this run is a String. A caller that needs a number must parse it itself
         * and must handle null, empty or non-numeric text.
         */
        private String villageName;
        private String houseUnitName;
        private String houseFloor;
        private String houseName;
        private String yeZhuName;
        private String zuHuName;
        private String qfje;
        private String tzje;
        private String tzjeExplain;
        /**
         * select and isopen are primitive booleans that default to false, while the sample shows
         * select as true and isopen as false.
         */
        private boolean select;
        private boolean isopen;
        /**
         * Not among the sample keys. It defaults to 0, so a stored 0 cannot be told apart from a
         * value that was never set.
         */
        private int selecteposition;// 选到的数据position

        public int getSelecteposition() {
            return selecteposition;
        }

        public void setSelecteposition(int selecteposition) {
            this.selecteposition = selecteposition;
        }

        /**
         * Declared after the selecteposition accessors but part of the same bean. It stays null
         * until set, and toString then prints sheet=null.
         */
        private List<SheetBean> sheet;

        public String getWyHouseId() {
            return wyHouseId;
        }

        public void setWyHouseId(String wyHouseId) {
            this.wyHouseId = wyHouseId;
        }

        public String getVillageName() {
            return villageName;
        }

        public void setVillageName(String villageName) {
            this.villageName = villageName;
        }

        public String getHouseUnitName() {
            return houseUnitName;
        }

        public void setHouseUnitName(String houseUnitName) {
            this.houseUnitName = houseUnitName;
        }

        public String getHouseFloor() {
            return houseFloor;
        }

        public void setHouseFloor(String houseFloor) {
            this.houseFloor = houseFloor;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public String getYeZhuName() {
            return yeZhuName;
        }

        public void setYeZhuName(String yeZhuName) {
            this.yeZhuName = yeZhuName;
        }

        public String getZuHuName() {
            return zuHuName;
        }

        public void setZuHuName(String zuHuName) {
            this.zuHuName = zuHuName;
        }

        public String getQfje() {
            return qfje;
        }

        public void setQfje(String qfje) {
            this.qfje = qfje;
        }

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

        public List<SheetBean> getSheet() {
            return sheet;
        }

        public void setSheet(List<SheetBean> sheet) {
            this.sheet = sheet;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * The getter is named isIsopen because the field name itself begins with is. JavaBeans
         * introspection strips the is prefix and reads the property as isopen.
         */
        public boolean isIsopen() {
            return isopen;
        }

        public void setIsopen(boolean isopen) {
            this.isopen = isopen;
        }

        @Override
        public String toString() {
            // Builds one line listing every field. String fields are wrapped in single quotes,
            // while the sheet list, the two booleans and the int are appended bare. For example, a
            // new bean with only wyHouseId set to "A1" yields DataBean{wyHouseId='A1',
            // villageName='null', ..., sheet=null, select=false, isopen=false, selecteposition=0}.
            return "DataBean{" +
                    "wyHouseId='" + wyHouseId + '\'' +
                    ", villageName='" + villageName + '\'' +
                    ", houseUnitName='" + houseUnitName + '\'' +
                    ", houseFloor='" + houseFloor + '\'' +
                    ", houseName='" + houseName + '\'' +
                    ", yeZhuName='" + yeZhuName + '\'' +
                    ", zuHuName='" + zuHuName + '\'' +
                    ", qfje='" + qfje + '\'' +
                    ", tzje='" + tzje + '\'' +
                    ", tzjeExplain='" + tzjeExplain + '\'' +
                    ", sheet=" + sheet +
                    ", select=" + select +
                    ", isopen=" + isopen +
                    ", selecteposition=" + selecteposition +
                    '}';
        }

        /**
         * One row inside a DataBean's sheet list. It repeats WYHOUSEID, and nothing here checks
         * that value against the parent's wyHouseId.
         */
        public static class SheetBean {
            /**
             * YSJEFEE :
             * WYHOUSEID :
             * FEEPERIOD :
             * WSJEFEE :
             * XSJEFEE :
             * FEESTARTDATE :
             * FEEENDDATE :
             */

            private String YSJEFEE;
            /**
             * All seven row fields are Strings, including FEESTARTDATE and FEEENDDATE. Sorting or
             * comparing rows by them compares text unless the caller parses the values first.
             */
            private String WYHOUSEID;
            private String FEEPERIOD;
            private String WSJEFEE;
            private String XSJEFEE;
            private String FEESTARTDATE;
            private String FEEENDDATE;

            public String getYSJEFEE() {
                return YSJEFEE;
            }

            public void setYSJEFEE(String YSJEFEE) {
                this.YSJEFEE = YSJEFEE;
            }

            public String getWYHOUSEID() {
                return WYHOUSEID;
            }

            public void setWYHOUSEID(String WYHOUSEID) {
                this.WYHOUSEID = WYHOUSEID;
            }

            public String getFEEPERIOD() {
                return FEEPERIOD;
            }

            public void setFEEPERIOD(String FEEPERIOD) {
                this.FEEPERIOD = FEEPERIOD;
            }

            public String getWSJEFEE() {
                return WSJEFEE;
            }

            public void setWSJEFEE(String WSJEFEE) {
                this.WSJEFEE = WSJEFEE;
            }

            public String getXSJEFEE() {
                return XSJEFEE;
            }

            public void setXSJEFEE(String XSJEFEE) {
                this.XSJEFEE = XSJEFEE;
            }

            public String getFEESTARTDATE() {
                return FEESTARTDATE;
            }

            public void setFEESTARTDATE(String FEESTARTDATE) {
                this.FEESTARTDATE = FEESTARTDATE;
            }

            public String getFEEENDDATE() {
                return FEEENDDATE;
            }

            public void setFEEENDDATE(String FEEENDDATE) {
                this.FEEENDDATE = FEEENDDATE;
            }

            @Override
            public String toString() {
                // Prints all seven fields in single quotes in declaration order. For example, a
                // row with only FEEPERIOD set to "P" gives SheetBean{YSJEFEE='null',
                // WYHOUSEID='null', FEEPERIOD='P', ...}, with every other field shown as 'null'.
                return "SheetBean{" +
                        "YSJEFEE='" + YSJEFEE + '\'' +
                        ", WYHOUSEID='" + WYHOUSEID + '\'' +
                        ", FEEPERIOD='" + FEEPERIOD + '\'' +
                        ", WSJEFEE='" + WSJEFEE + '\'' +
                        ", XSJEFEE='" + XSJEFEE + '\'' +
                        ", FEESTARTDATE='" + FEESTARTDATE + '\'' +
                        ", FEEENDDATE='" + FEEENDDATE + '\'' +
                        '}';
            }
        }
    }
}
