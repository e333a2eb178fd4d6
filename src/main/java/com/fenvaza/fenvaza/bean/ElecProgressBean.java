package com.fenvaza.fenvaza.bean;

import java.util.List;

/**
 * 业务办理进度，一页一个列表；isopen 只在客户端使用（展开/收起）。
 */
public class ElecProgressBean extends CommonResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String PROCESS_NAME;//业务名称
        private String WORKITEM_ID;//工单号
        private String ACTIVITY_NAME;//当前环节
        private String END_TIME;//环节时间
        private boolean isopen;

        public String getPROCESS_NAME() {
            return PROCESS_NAME;
        }

        public String getWORKITEM_ID() {
            return WORKITEM_ID;
        }

        public String getACTIVITY_NAME() {
            return ACTIVITY_NAME;
        }

        public String getEND_TIME() {
            return END_TIME;
        }

        public boolean isIsopen() {
            return isopen;
        }

        public void setIsopen(boolean isopen) {
            this.isopen = isopen;
        }
    }
}
