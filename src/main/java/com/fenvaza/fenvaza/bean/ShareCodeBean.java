/*
 * Extends CommonResponse with a list of shared user-code entries. Each entry is a
 * SharedUserCodeListDetailBean holding a code, a phones string and a count. These are plain
 * mutable holders, and nothing here checks that BIND_PHONE_COUNT agrees with BIND_PHONES.
 */
package com.fenvaza.fenvaza.bean;

import java.util.List;

public class ShareCodeBean extends CommonResponse {

    /**
     * Null until set. The getter returns this same list instance, so a caller that edits it edits
     * the bean.
     */
    private List<SharedUserCodeListDetailBean> sharedUserCodeListDetail;

    public List<SharedUserCodeListDetailBean> getSharedUserCodeListDetail() {
        return sharedUserCodeListDetail;
    }

    public void setSharedUserCodeListDetail(List<SharedUserCodeListDetailBean> sharedUserCodeListDetail) {
        this.sharedUserCodeListDetail = sharedUserCodeListDetail;
    }

    public static class SharedUserCodeListDetailBean {

        private String USER_CODE;
        private String BIND_PHONES;
        /**
         * This is a primitive int, so an entry whose count was never set reads 0 rather than null.
         */
        private int BIND_PHONE_COUNT;

        public String getUSER_CODE() {
            return USER_CODE;
        }

        public void setUSER_CODE(String USER_CODE) {
            this.USER_CODE = USER_CODE;
        }

        public String getBIND_PHONES() {
            return BIND_PHONES;
        }

        public void setBIND_PHONES(String BIND_PHONES) {
            this.BIND_PHONES = BIND_PHONES;
        }

        public int getBIND_PHONE_COUNT() {
            return BIND_PHONE_COUNT;
        }

        public void setBIND_PHONE_COUNT(int BIND_PHONE_COUNT) {
            this.BIND_PHONE_COUNT = BIND_PHONE_COUNT;
        }
    }
}
