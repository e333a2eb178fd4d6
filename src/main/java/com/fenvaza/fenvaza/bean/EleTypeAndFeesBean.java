package com.fenvaza.fenvaza.bean;

import java.util.Map;

/**
 * 按户号或表号查到的用电户：户名、地址、表号、付费类型和欠费。
 */
public class EleTypeAndFeesBean extends CommonResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String user_code;
        private String user_name;
        private String addr;
        private String meterNo;
        private String fee;//欠费金额，无欠费时为 "无欠费"
        private String fee_type;//"1" 预付费，"2" 后付费
        private Map<String, String> feeDetail;//账单月份 -> 金额

        public String getUser_code() {
            return user_code;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getAddr() {
            return addr;
        }

        public String getMeterNo() {
            return meterNo;
        }

        public String getFee() {
            return fee;
        }

        public String getFee_type() {
            return fee_type;
        }

        public Map<String, String> getFeeDetail() {
            return feeDetail;
        }
    }
}
