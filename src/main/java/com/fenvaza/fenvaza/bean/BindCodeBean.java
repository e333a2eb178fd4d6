/*
 * Adds to CommonResponse a list of entries, each pairing a USER_CODE string with an ENERGY_TYPE
 * string.
 */
package com.fenvaza.fenvaza.bean;

import java.util.List;

public class BindCodeBean extends CommonResponse {

    /**
     * Null until set; the setter keeps the caller's own list rather than a copy, so later changes
     * to that list show through the getter.
     */
    private List<BindUserCodeListDetailBean> bindUserCodeListDetail;

    public List<BindUserCodeListDetailBean> getBindUserCodeListDetail() {
        return bindUserCodeListDetail;
    }

    public void setBindUserCodeListDetail(List<BindUserCodeListDetailBean> bindUserCodeListDetail) {
        this.bindUserCodeListDetail = bindUserCodeListDetail;
    }

    /**
     * This class is static, so entries can be created without an enclosing BindCodeBean; both of
     * its fields start null.
     */
    public static class BindUserCodeListDetailBean {
        private String USER_CODE;
        private String ENERGY_TYPE;

        public String getUSER_CODE() {
            return USER_CODE;
        }

        public void setUSER_CODE(String USER_CODE) {
            this.USER_CODE = USER_CODE;
        }

        public String getENERGY_TYPE() {
            return ENERGY_TYPE;
        }

        public void setENERGY_TYPE(String ENERGY_TYPE) {
            this.ENERGY_TYPE = ENERGY_TYPE;
        }
    }
}
