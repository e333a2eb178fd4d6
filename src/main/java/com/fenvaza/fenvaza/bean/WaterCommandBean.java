/*
 * Extends CommonResponse with one string field, sendframe, which is stored and returned unchanged.
 */
package com.fenvaza.fenvaza.bean;

public class WaterCommandBean extends CommonResponse {

    private String sendframe;

    public String getSendframe() {
        return sendframe;
    }

    public void setSendframe(String sendframe) {
        this.sendframe = sendframe;
    }
}
