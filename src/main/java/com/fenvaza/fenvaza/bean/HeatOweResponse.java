/*
 * Holds a nested reply. DATAINFO carries four lists, the first of DataItemBean items that each
 * hold five string lists, and TZINFO carries two strings. Every value stays text, so any amount
 * must be parsed before arithmetic. Nothing here fills or checks the tree, and each reference is
 * null until set.
 */
package com.fenvaza.fenvaza.bean;

import java.io.Serializable;
import java.util.List;

public class HeatOweResponse extends CommonResponse {

    /**
     * Public as well as wrapped by accessors, so direct field writes and setDATAINFO reach the
     * same slot.
     */
    public DataInfoBean DATAINFO;
    /**
     * Private, unlike DATAINFO, so it is reachable only through getTZINFO and setTZINFO.
     */
    private TZINFOBean TZINFO;


    public DataInfoBean getDATAINFO() {
        return DATAINFO;
    }

    public void setDATAINFO(DataInfoBean DATAINFO) {
        this.DATAINFO = DATAINFO;
    }

    public TZINFOBean getTZINFO() {
        return TZINFO;
    }

    public void setTZINFO(TZINFOBean TZINFO) {
        this.TZINFO = TZINFO;
    }


    /**
     * Static nested class, like DataItemBean inside it: an item holds no enclosing instance, so it
     * can be written with Java serialization.
     */
    public static class DataInfoBean {

        /**
         * Only DATAITEM holds structured items; the other three are plain string lists, and
         * nothing here ties their sizes or orders together.
         */
        public List<DataItemBean> DATAITEM;
        public List<String> FWBH;
        public List<String> FWDZ;
        public List<String> YHMC;

        public List<DataItemBean> getDATAITEM() {
            return DATAITEM;
        }

        public void setDATAITEM(List<DataItemBean> DATAITEM) {
            this.DATAITEM = DATAITEM;
        }

        public List<String> getFWBH() {
            return FWBH;
        }

        public void setFWBH(List<String> FWBH) {
            this.FWBH = FWBH;
        }

        public List<String> getFWDZ() {
            return FWDZ;
        }

        public void setFWDZ(List<String> FWDZ) {
            this.FWDZ = FWDZ;
        }

        public List<String> getYHMC() {
            return YHMC;
        }

        public void setYHMC(List<String> YHMC) {
            this.YHMC = YHMC;
        }

        /**
         * Each member is a list, so reading one value means checking for null and for size first;
         * get(0) on an empty list throws IndexOutOfBoundsException.
         */
        public static class DataItemBean implements Serializable {
            private List<String> FHZT;
            private List<String> GNNY;
            private List<String> QFJE;
            private List<String> TZSM;
            private List<String> YSWYJ;

            public List<String> getGNNY() {
                return GNNY;
            }

            public void setGNNY(List<String> GNNY) {
                this.GNNY = GNNY;
            }

            public List<String> getYSWYJ() {
                return YSWYJ;
            }

            public void setYSWYJ(List<String> YSWYJ) {
                this.YSWYJ = YSWYJ;
            }

            public List<String> getQFJE() {
                return QFJE;
            }

            public void setQFJE(List<String> QFJE) {
                this.QFJE = QFJE;
            }

            public List<String> getFHZT() {
                return FHZT;
            }

            public void setFHZT(List<String> FHZT) {
                this.FHZT = FHZT;
            }

            public List<String> getTZSM() {
                return TZSM;
            }

            public void setTZSM(List<String> TZSM) {
                this.TZSM = TZSM;
            }
        }
    }

    /**
     * Static, so it can be created without an outer instance. tzmoney is kept as text.
     */
    public static class TZINFOBean {

        /**
         * chargeyear is a plain string with no format check.
         */
        private String chargeyear;
        private String tzmoney;

        public String getChargeyear() {
            return chargeyear;
        }

        public void setChargeyear(String chargeyear) {
            this.chargeyear = chargeyear;
        }

        public String getTzmoney() {
            return tzmoney;
        }

        public void setTzmoney(String tzmoney) {
            this.tzmoney = tzmoney;
        }
    }
}
