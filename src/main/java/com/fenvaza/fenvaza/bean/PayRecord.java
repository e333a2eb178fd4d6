/*
 * Describes a single recharge record as a Serializable object made only of String fields, without
 * the CommonResponse base that the other response classes use. Every accessor stores or returns
 * one field as is, so no value is validated, converted or given a default other than null.
 */
package com.fenvaza.fenvaza.bean;

import java.io.Serializable;

/**
 * Every field is a String, which is itself Serializable, so Java serialization can write a whole
 * instance. Adding a field of a non-serializable type would make that throw
 * NotSerializableException.
 */
public class PayRecord implements Serializable{

    /**
     * Free text kept next to STATUS, but nothing here sets it when STATUS changes, so the caller
     * must update the two together.
     */
    private String STATUS_FAIL_REASON; //充值失败原因


    private String CHARGE_RECORD;
    private String STATUS;
    /**
     * Unlike the double chargemoney in PayRecodeListBean, the amount here is text, so moving a
     * value between the two classes needs explicit parsing or formatting.
     */
    private String CHARGE_MONEY;        //充值金额
    private String GROUPNAME;           //组标识
    private String MIS_USER;
    private String USER_TYPE;
    private String LOGINNAME;           //户号
    private String CHARGE_DATE;         //充值日期
    /**
     * A count held as a String. Compare it numerically only after Integer.parseInt, because as
     * text "10" sorts before "9".
     */
    private String SUBORDER_SIZE;
    private String TZJE;
    private String TZJEEXPLAIN;


    public String getSTATUS_FAIL_REASON() {
        return STATUS_FAIL_REASON;
    }

    public void setSTATUS_FAIL_REASON(String STATUS_FAIL_REASON) {
        this.STATUS_FAIL_REASON = STATUS_FAIL_REASON;
    }

    public String getSUBORDER_SIZE() {
        return SUBORDER_SIZE;
    }

    public void setSUBORDER_SIZE(String SUBORDER_SIZE) {
        this.SUBORDER_SIZE = SUBORDER_SIZE;
    }

    public String getCHARGE_RECORD() {
        return CHARGE_RECORD;
    }

    public void setCHARGE_RECORD(String CHARGE_RECORD) {
        this.CHARGE_RECORD = CHARGE_RECORD;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getCHARGE_MONEY() {
        return CHARGE_MONEY;
    }

    public void setCHARGE_MONEY(String CHARGE_MONEY) {
        this.CHARGE_MONEY = CHARGE_MONEY;
    }

    public String getGROUPNAME() {
        return GROUPNAME;
    }

    public void setGROUPNAME(String GROUPNAME) {
        this.GROUPNAME = GROUPNAME;
    }

    public String getMIS_USER() {
        return MIS_USER;
    }
    public void setMIS_USER(String MIS_USER) {
        this.MIS_USER = MIS_USER;
    }

    public String getUSER_TYPE() {
        return USER_TYPE;
    }

    public void setUSER_TYPE(String USER_TYPE) {
        this.USER_TYPE = USER_TYPE;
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

    public String getTZJE() {
        return TZJE;
    }

    public void setTZJE(String TZJE) {
        this.TZJE = TZJE;
    }

    public String getTZJEEXPLAIN() {
        return TZJEEXPLAIN;
    }

    public void setTZJEEXPLAIN(String TZJEEXPLAIN) {
        this.TZJEEXPLAIN = TZJEEXPLAIN;
    }
}
