package com.fenvaza.fenvaza.http;

import com.fenvaza.fenvaza.bean.CommonResponse;

/**
 * 注册的返回
 */
public class RegisterResponse extends CommonResponse {
}
