/*
 * Declares a response type that adds no fields or methods to CommonResponse.
 */
package com.fenvaza.fenvaza.bean;

public class StopPowerInfoResponse extends CommonResponse {
    //TODO 停电信息
}
