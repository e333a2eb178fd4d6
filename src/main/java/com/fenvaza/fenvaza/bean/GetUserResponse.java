/*
 * Carries a reply that lists account entries: a List of DataBean records plus one eleUserCode
 * string, on top of whatever CommonResponse already holds. The class has only fields, accessors
 * and text output and computes nothing, so each value is whatever a caller or deserializer stored.
 * toString prints data and then appends the parent's own text.
 */
package com.fenvaza.fenvaza.bean;

import java.io.Serializable;
import java.util.List;

public class GetUserResponse extends CommonResponse {

    /**
     * Null until setData is called, so callers check for null as well as for an empty list before
     * indexing.
     */
    private List<DataBean> data;

    //生活缴费，供热缴费参数
    private String eleUserCode;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getEleUserCode() {
        return eleUserCode;
    }

    public void setEleUserCode(String eleUserCode) {
        this.eleUserCode = eleUserCode;
    }

    @Override
    public String toString() {
        return "GetUserResponse{" +
                "data=" + data +
                "} " + super.toString();
    }

    /**
     * Implements Serializable without a serialVersionUID, so Java derives one from the class
     * shape. Adding, removing or retyping a field changes it, and bytes written under an older
     * shape then fail to read with InvalidClassException.
     */
    public static class DataBean implements Serializable{

        private String group;
        private String energyType;
        private String userID;
        private String userName;
        private String userAddr;
        private String userType;
        private String misuserID;//供热业务的用户编号或使用地址编号
        /**
         * Primitive boolean, so it starts false and can never be null; isSelect and setSelect
         * follow the boolean accessor naming.
         */
        private boolean select;
        private String electricPowerCt;
        private String outletName;
        /**
         * Both int codes default to 0 when nothing sets them, so a stored 0 reads the same as a
         * missing value.
         */
        private int electricPowerCtCode;
        private int outletNameCode;

        private String bureauCode;//营业所


        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public String getEnergyType() {
            return energyType;
        }

        public void setEnergyType(String energyType) {
            this.energyType = energyType;
        }

        public String getUserID() {
            return userID;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserAddr() {
            return userAddr;
        }

        public void setUserAddr(String userAddr) {
            this.userAddr = userAddr;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getMisuserID() {
            return misuserID;
        }

        public void setMisuserID(String misuserID) {
            this.misuserID = misuserID;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getElectricPowerCt() {
            return electricPowerCt;
        }

        public void setElectricPowerCt(String electricPowerCt) {
            this.electricPowerCt = electricPowerCt;
        }

        public String getOutletName() {
            return outletName;
        }

        public void setOutletName(String outletName) {
            this.outletName = outletName;
        }

        public int getElectricPowerCtCode() {
            return electricPowerCtCode;
        }

        public void setElectricPowerCtCode(int electricPowerCtCode) {
            this.electricPowerCtCode = electricPowerCtCode;
        }

        public int getOutletNameCode() {
            return outletNameCode;
        }

        public void setOutletNameCode(int outletNameCode) {
            this.outletNameCode = outletNameCode;
        }

        public String getBureauCode() {
            return bureauCode;
        }

        public void setBureauCode(String bureauCode) {
            this.bureauCode = bureauCode;
        }

        @Override
        public String toString() {
            // Prints only group through misuserID. select, the power and outlet fields and
            // bureauCode do not appear in this text.
            return "DataBean{" +
                    "group='" + group + '\'' +
                    ", energyType='" + energyType + '\'' +
                    ", userID='" + userID + '\'' +
                    ", userName='" + userName + '\'' +
                    ", userAddr='" + userAddr + '\'' +
                    ", userType='" + userType + '\'' +
                    ", misuserID='" + misuserID + '\'' +
                    '}';
        }
    }


}
