package com.fenvaza.fenvaza.bean;

/**
 * 绑定户号（ADD_USER）的返回：只有 code 和 msg
 */
public class AddUserResponse extends CommonResponse {
}
