/*
 * Holds the home banner reply: a data object with two lists of graphic entries, one for the top
 * area and one for the bottom. Each entry carries text fields, an image as a Base64 string and an
 * integer msgType, all behind plain getters and setters with no checks. Fields stay null (msgType
 * 0) until set, so data and both lists may be null and readers must test them before use.
 */
package com.fenvaza.fenvaza.bean;

import java.util.List;

/**
 * 首页轮播图（HOME_BANNER）：上方和下方两组图文
 */
public class BannerBean extends CommonResponse {

    /**
     * Sits beside the code and msg fields that come from CommonResponse.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it holds no reference to an outer BannerBean.
     */
    public static class DataBean {
        /**
         * Top and bottom groups use the same entry type; either may be null or empty.
         */
        private List<GraphicBean> graphicTop;
        private List<GraphicBean> graphicBottom;

        public List<GraphicBean> getGraphicTop() {
            return graphicTop;
        }

        public void setGraphicTop(List<GraphicBean> graphicTop) {
            this.graphicTop = graphicTop;
        }

        public List<GraphicBean> getGraphicBottom() {
            return graphicBottom;
        }

        public void setGraphicBottom(List<GraphicBean> graphicBottom) {
            this.graphicBottom = graphicBottom;
        }

        /**
         * 一张图文：图片是 graphBase64（Base64 编码的图片），content 是点开后显示的正文（HTML）
         */
        public static class GraphicBean {
            private String name;
            private String address;
            private String content;
            private String createTime;
            /**
             * The image is kept as Base64 text, not bytes; decoding is left to whoever reads it.
             */
            private String graphBase64;
            private String messagetime;
            private String reason;
            private String state;
            /**
             * Primitive int, so it reads 0 when never set, while the String fields read null.
             */
            private int msgType;

            /**
             * Explicit no-argument constructor, so an entry can be built empty and then filled
             * with setters.
             */
            public GraphicBean() {
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getGraphBase64() {
                return graphBase64;
            }

            public void setGraphBase64(String graphBase64) {
                this.graphBase64 = graphBase64;
            }

            public String getMessagetime() {
                return messagetime;
            }

            public void setMessagetime(String messagetime) {
                this.messagetime = messagetime;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public int getMsgType() {
                return msgType;
            }

            public void setMsgType(int msgType) {
                this.msgType = msgType;
            }
        }
    }
}
