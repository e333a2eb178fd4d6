package com.fenvaza.fenvaza.bean;

/**
 * 登录用户。新建对象的各字段默认值（空串、0）也是读取本地登录信息时的默认值
 */
public class UserInfo {

    private String phone = "";
    private String token = "";
    /** 显示名，登录时取手机号 */
    private String name = "";
    private String appUserId = "";
    private String identityCardNo = "";
    private String sharedUserCount = "";
    private String bindUserCount = "";
    /** 登录有效期 */
    private int expire = 0;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getSharedUserCount() {
        return sharedUserCount;
    }

    public void setSharedUserCount(String sharedUserCount) {
        this.sharedUserCount = sharedUserCount;
    }

    public String getBindUserCount() {
        return bindUserCount;
    }

    public void setBindUserCount(String bindUserCount) {
        this.bindUserCount = bindUserCount;
    }

    public int getExpire() {
        return expire;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }
}
