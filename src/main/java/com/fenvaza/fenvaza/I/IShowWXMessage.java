/*
 * Defines one callback that receives a payment result string to show to the user.
 */
package com.fenvaza.fenvaza.I;

/**
 * 微信支付结果的提示
 */
public interface IShowWXMessage {
    void showWXmessage(String result);
}
