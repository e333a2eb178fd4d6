/*
 * Holds one row of values built through one of two constructors. The four-argument form leaves
 * tzje and tzsm null, and the six-argument form fills them too. The three ele fields change only
 * through their setters, since neither constructor touches them. There is no no-argument
 * constructor.
 */
package com.fenvaza.fenvaza.bean;

public class LifeCommonData {

    /**
     * Public fields also have accessors, so code may write them directly without going through the
     * setters.
     */
    public String yearMonth;

    public String other;

    public String qfje;

    public String tzje;//投资金额

    public String tzsm;//投资说明

    /**
     * A field and the method isCharge() share a name, which Java allows because fields and methods
     * live in separate namespaces; setCharge is the matching setter.
     */
    public boolean isCharge;

    //生活缴费的动态码缴费的投资参数
    private String eleTZnum;
    private String eleTZmoney;
    private String elechargeyear;

    public String getEleTZnum() {
        return eleTZnum;
    }

    public void setEleTZnum(String eleTZnum) {
        this.eleTZnum = eleTZnum;
    }

    public String getEleTZmoney() {
        return eleTZmoney;
    }

    public void setEleTZmoney(String eleTZmoney) {
        this.eleTZmoney = eleTZmoney;
    }

    public String getElechargeyear() {
        return elechargeyear;
    }

    public void setElechargeyear(String elechargeyear) {
        this.elechargeyear = elechargeyear;
    }

    /**
     * With this form tzje and tzsm stay null, so callers that show them must check for null.
     */
    public LifeCommonData(String yearMonth, String other, String qfje, boolean isCharge) {
        this.yearMonth = yearMonth;
        this.other = other;
        this.qfje = qfje;
        this.isCharge = isCharge;
    }

    public LifeCommonData(String yearMonth, String other, String qfje, String tzje, String tzsm, boolean isCharge) {
        this.yearMonth = yearMonth;
        this.other = other;
        this.qfje = qfje;
        this.tzje = tzje;
        this.tzsm = tzsm;
        this.isCharge = isCharge;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getQfje() {
        return qfje;
    }

    public void setQfje(String qfje) {
        this.qfje = qfje;
    }

    public boolean isCharge() {
        return isCharge;
    }

    public void setCharge(boolean charge) {
        isCharge = charge;
    }

    public String getTzje() {
        return tzje;
    }

    public void setTzje(String tzje) {
        this.tzje = tzje;
    }

    public String getTzsm() {
        return tzsm;
    }

    public void setTzsm(String tzsm) {
        this.tzsm = tzsm;
    }
}
