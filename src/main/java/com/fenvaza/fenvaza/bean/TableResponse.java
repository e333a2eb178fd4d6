/*
 * Extends CommonResponse with a single string field, GridData, which is stored and returned
 * unchanged.
 */
package com.fenvaza.fenvaza.bean;

public class TableResponse extends CommonResponse {

    private String GridData;

    public String getGridData() {
        return GridData;
    }

    public void setGridData(String gridData) {
        GridData = gridData;
    }
}
