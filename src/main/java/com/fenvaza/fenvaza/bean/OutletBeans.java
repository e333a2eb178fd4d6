package com.fenvaza.fenvaza.bean;

import java.util.List;

/**
 * 供电所（营业网点）列表。
 */
public class OutletBeans extends CommonResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String OUTLET_NAME;
        private int OUTLET_ID;

        public String getOUTLET_NAME() {
            return OUTLET_NAME;
        }

        public int getOUTLET_ID() {
            return OUTLET_ID;
        }
    }
}
