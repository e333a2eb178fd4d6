/*
 * Holds a returned sheet number on a CommonResponse subclass; it is null until setWorkSheetNo
 * runs.
 */
package com.fenvaza.fenvaza.bean;

public class SaveSheetBean extends CommonResponse {

    private String workSheetNo;

    public String getWorkSheetNo() {
        return workSheetNo;
    }

    public void setWorkSheetNo(String workSheetNo) {
        this.workSheetNo = workSheetNo;
    }
}
