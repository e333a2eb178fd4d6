/*
 * Carries two untyped slots on top of CommonResponse; both are Object, so readers check instanceof
 * and cast before use.
 */
package com.fenvaza.fenvaza.bean;

public class LifePayLaterResponse extends CommonResponse {

    /**
     * DATAINFO : null
     * TZINFO : null
     */

    public Object DATAINFO;
    public Object TZINFO;

    public Object getDATAINFO() {
        return DATAINFO;
    }

    public void setDATAINFO(Object DATAINFO) {
        this.DATAINFO = DATAINFO;
    }

    public Object getTZINFO() {
        return TZINFO;
    }

    public void setTZINFO(Object TZINFO) {
        this.TZINFO = TZINFO;
    }
}
