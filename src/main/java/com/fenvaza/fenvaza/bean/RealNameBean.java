package com.fenvaza.fenvaza.bean;

/**
 * 实名认证信息（GET_REALNAME）：未认证时 idCardNo 为空
 */
public class RealNameBean extends CommonResponse {

    private String idCardNo;
    private String idCardName;

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getIdCardName() {
        return idCardName;
    }

    public void setIdCardName(String idCardName) {
        this.idCardName = idCardName;
    }
}
