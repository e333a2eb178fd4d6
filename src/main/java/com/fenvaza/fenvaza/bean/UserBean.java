/*
 * Holds one user record as nine string fields plus a boolean select flag. All of them are exposed
 * through plain getters and setters with no checks, defaults or derived values. The upper-case
 * field names are used exactly as declared. The select flag is not tied to any of the string
 * fields, so setting data never changes it and setting it never changes data.
 */
package com.fenvaza.fenvaza.bean;

public class UserBean {

    private String USER_CODE;
    private String NAME;
    private String POWER_ADDR;
    private String ZONE_CODE;
    private String USER_NAME;
    private String HOUSE_CODE;
    private String HOUSE_ADDRESS;
    private String WYHOUSEID;
    private String HOUSENAME;
    /**
     * Starts false on a new bean and stays false until setSelect(true) is called.
     */
    private boolean select;

    public String getUSER_CODE() {
        return USER_CODE;
    }

    public void setUSER_CODE(String USER_CODE) {
        this.USER_CODE = USER_CODE;
    }

    public String getPOWER_ADDR() {
        return POWER_ADDR;
    }

    public void setPOWER_ADDR(String POWER_ADDR) {
        this.POWER_ADDR = POWER_ADDR;
    }

    public String getZONE_CODE() {
        return ZONE_CODE;
    }

    public void setZONE_CODE(String ZONE_CODE) {
        this.ZONE_CODE = ZONE_CODE;
    }

    public String getUSER_NAME() {
        return USER_NAME;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }

    public String getHOUSE_CODE() {
        return HOUSE_CODE;
    }

    public void setHOUSE_CODE(String HOUSE_CODE) {
        this.HOUSE_CODE = HOUSE_CODE;
    }

    public String getHOUSE_ADDRESS() {
        return HOUSE_ADDRESS;
    }

    public void setHOUSE_ADDRESS(String HOUSE_ADDRESS) {
        this.HOUSE_ADDRESS = HOUSE_ADDRESS;
    }

    public String getWYHOUSEID() {
        return WYHOUSEID;
    }

    public void setWYHOUSEID(String WYHOUSEID) {
        this.WYHOUSEID = WYHOUSEID;
    }

    public String getHOUSENAME() {
        return HOUSENAME;
    }

    public void setHOUSENAME(String HOUSENAME) {
        this.HOUSENAME = HOUSENAME;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * NAME and USER_NAME are separate fields, so setting one leaves the other as it was.
     */
    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }
}
