/*
 * Wraps a list of progress steps in a CommonResponse subclass, each DataBean holding an activity
 * name, work item id, end time and process name as Strings. The list keeps whatever order it was
 * set in, and nothing here sorts it by END_TIME.
 */
package com.fenvaza.fenvaza.bean;

import java.util.List;

public class ProgressBean extends CommonResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String ACTIVITY_NAME;
        private String WORKITEM_ID;
        /**
         * Held as text, so ordering steps by time needs parsing unless every value shares one
         * fixed-width format.
         */
        private String END_TIME;
        private String PROCESS_NAME;

        public String getACTIVITY_NAME() {
            return ACTIVITY_NAME;
        }

        public void setACTIVITY_NAME(String ACTIVITY_NAME) {
            this.ACTIVITY_NAME = ACTIVITY_NAME;
        }

        public String getWORKITEM_ID() {
            return WORKITEM_ID;
        }

        public void setWORKITEM_ID(String WORKITEM_ID) {
            this.WORKITEM_ID = WORKITEM_ID;
        }

        public String getEND_TIME() {
            return END_TIME;
        }

        public void setEND_TIME(String END_TIME) {
            this.END_TIME = END_TIME;
        }

        public String getPROCESS_NAME() {
            return PROCESS_NAME;
        }

        public void setPROCESS_NAME(String PROCESS_NAME) {
            this.PROCESS_NAME = PROCESS_NAME;
        }
    }
}
