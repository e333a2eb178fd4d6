/*
 * Adds one int, surplus, to CommonResponse; it reads 0 until set.
 */
package com.fenvaza.fenvaza.bean;

public class BleBackBean extends CommonResponse {
    private int surplus;

    public int getSurplus() {
        return surplus;
    }

    public void setSurplus(int surplus) {
        this.surplus = surplus;
    }
}
