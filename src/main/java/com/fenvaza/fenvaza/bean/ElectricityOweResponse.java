package com.fenvaza.fenvaza.bean;

import java.util.List;

/**
 * GET_ELECTRICITY_OWE 的返回（电费欠费）：每一项的字段都是列表，只用第一个值
 */
public class ElectricityOweResponse extends CommonResponse {

    private DataInfoBean DATAINFO;

    public DataInfoBean getDATAINFO() {
        return DATAINFO;
    }

    public void setDATAINFO(DataInfoBean DATAINFO) {
        this.DATAINFO = DATAINFO;
    }

    public static class DataInfoBean {
        private List<DataItemBean> DATAITEM;

        public List<DataItemBean> getDATAITEM() {
            return DATAITEM;
        }

        public void setDATAITEM(List<DataItemBean> DATAITEM) {
            this.DATAITEM = DATAITEM;
        }

        public static class DataItemBean {
            private List<String> DFNY;//电费年月
            private List<String> YSYE;//预收余额
            private List<String> QFJE;//欠费金额

            public List<String> getDFNY() {
                return DFNY;
            }

            public void setDFNY(List<String> DFNY) {
                this.DFNY = DFNY;
            }

            public List<String> getYSYE() {
                return YSYE;
            }

            public void setYSYE(List<String> YSYE) {
                this.YSYE = YSYE;
            }

            public List<String> getQFJE() {
                return QFJE;
            }

            public void setQFJE(List<String> QFJE) {
                this.QFJE = QFJE;
            }
        }
    }
}
