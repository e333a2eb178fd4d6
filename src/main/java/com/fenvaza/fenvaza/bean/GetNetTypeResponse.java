package com.fenvaza.fenvaza.bean;

import java.util.List;

/**
 * GET_NET_TYPE 的返回：营业网点列表
 */
public class GetNetTypeResponse extends CommonResponse {

    private List<NetTypeBean> data;

    public List<NetTypeBean> getData() {
        return data;
    }

    public void setData(List<NetTypeBean> data) {
        this.data = data;
    }

    public static class NetTypeBean {
        private String NAME;//网点名称
        private String ADDRESS;//网点地址
        private String REGION;//所在地区
        private String OUTLETSTIME;//营业时间
        private String WORKINGDAY;//工作日

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public String getREGION() {
            return REGION;
        }

        public void setREGION(String REGION) {
            this.REGION = REGION;
        }

        public String getOUTLETSTIME() {
            return OUTLETSTIME;
        }

        public void setOUTLETSTIME(String OUTLETSTIME) {
            this.OUTLETSTIME = OUTLETSTIME;
        }

        public String getWORKINGDAY() {
            return WORKINGDAY;
        }

        public void setWORKINGDAY(String WORKINGDAY) {
            this.WORKINGDAY = WORKINGDAY;
        }
    }
}
