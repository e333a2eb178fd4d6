package com.fenvaza.fenvaza.http;

import com.fenvaza.fenvaza.bean.CommonResponse;

/**
 * 获取短信验证码的返回
 */
public class GetCodeResponse extends CommonResponse {
}
