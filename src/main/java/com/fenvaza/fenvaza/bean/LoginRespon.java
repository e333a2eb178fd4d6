package com.fenvaza.fenvaza.bean;

/**
 * 登录（LOGIN）的返回，字段都在顶层
 */
public class LoginRespon extends CommonResponse {

    private String token;
    private String phone;
    /** 登录有效期 */
    private int expire;
    private String appUserId;
    private String identityCardNo;
    private String bindUserCount;
    private String sharedUserCount;
    private String newVersion;
    private String downloadUrl;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getExpire() {
        return expire;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public String getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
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

    public String getSharedUserCount() {
        return sharedUserCount;
    }

    public void setSharedUserCount(String sharedUserCount) {
        this.sharedUserCount = sharedUserCount;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
