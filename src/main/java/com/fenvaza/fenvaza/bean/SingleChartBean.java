/*
 * Pairs a text label with a float amount as one Serializable item whose public fields stay
 * writable after construction.
 */
package com.fenvaza.fenvaza.bean;

import java.io.Serializable;

public class SingleChartBean implements Serializable {
    public String item;
    public float count;

    public SingleChartBean(String item, float count) {
        this.item = item;
        this.count = count;
    }
}
