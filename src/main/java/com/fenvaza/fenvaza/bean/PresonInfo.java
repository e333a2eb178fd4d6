/*
 * Holds profile figures for one app user directly on a CommonResponse subclass, with no nested
 * data wrapper. The three counts are Strings while appUserId is an int, so counts need parsing
 * before arithmetic and an unset id reads as 0.
 */
package com.fenvaza.fenvaza.bean;

public class PresonInfo extends CommonResponse {

    /**
     * messageCount, sharedUserCount and bindUserCount stay null if never set, and Integer.parseInt
     * on a null count throws NumberFormatException.
     */
    private String messageCount;
    private String phone;
    private String sharedUserCount;
    private String identityCardNo;
    private String bindUserCount;
    private int appUserId;

    public String getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(String messageCount) {
        this.messageCount = messageCount;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSharedUserCount() {
        return sharedUserCount;
    }

    public void setSharedUserCount(String sharedUserCount) {
        this.sharedUserCount = sharedUserCount;
    }

    public String getIdentityCardNo() {
        return identityCardNo;
    }

    public void setIdentityCardNo(String identityCardNo) {
        this.identityCardNo = identityCardNo;
    }

    public String getBindUserCount() {
        return bindUserCount;
    }

    public void setBindUserCount(String bindUserCount) {
        this.bindUserCount = bindUserCount;
    }

    public int getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(int appUserId) {
        this.appUserId = appUserId;
    }
}
