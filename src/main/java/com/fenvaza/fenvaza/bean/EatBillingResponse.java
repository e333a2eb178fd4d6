package com.fenvaza.fenvaza.bean;

/**
 * 采暖季账单（GET_HEAT_BILLING）。各项金额按服务端原样以字符串显示；
 * SFBZ 为缴费标志："0" 未缴费，"1" 已缴清，"2" 分期缴费，"9" 收费处理中。
 */
public class EatBillingResponse extends CommonResponse {

    private String HOUSEFEE;
    private String OTHERFEE;
    private String HOTWATERFEE;
    private String OWEFEE;
    private String SFBZ;

    public String getHOUSEFEE() {
        return HOUSEFEE;
    }

    public void setHOUSEFEE(String HOUSEFEE) {
        this.HOUSEFEE = HOUSEFEE;
    }

    public String getOTHERFEE() {
        return OTHERFEE;
    }

    public void setOTHERFEE(String OTHERFEE) {
        this.OTHERFEE = OTHERFEE;
    }

    public String getHOTWATERFEE() {
        return HOTWATERFEE;
    }

    public void setHOTWATERFEE(String HOTWATERFEE) {
        this.HOTWATERFEE = HOTWATERFEE;
    }

    public String getOWEFEE() {
        return OWEFEE;
    }

    public void setOWEFEE(String OWEFEE) {
        this.OWEFEE = OWEFEE;
    }

    public String getSFBZ() {
        return SFBZ;
    }

    public void setSFBZ(String SFBZ) {
        this.SFBZ = SFBZ;
    }
}
