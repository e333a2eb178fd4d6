package com.fenvaza.fenvaza.bean;

/**
 * data 是一段字符串的返回，例如查询户号列表时 data 是 UserBean 数组的 JSON 文本
 */
public class CommonStringBean extends CommonResponse {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
