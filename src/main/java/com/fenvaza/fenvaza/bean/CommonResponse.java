package com.fenvaza.fenvaza.bean;

/**
 * 接口返回的公共部分：code（0 成功，401 登录失效）和 msg
 */
public class CommonResponse {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "CommonResponse{code=" + code + ", msg='" + msg + "'}";
    }
}
