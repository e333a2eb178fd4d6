package com.fenvaza.fenvaza.bean;

/**
 * 一条消息的详情：msgType 为 1 时是停电通知，否则是精选内容。
 */
public class MessageDetailResponse extends CommonResponse {

    private PowerCutInfo data;

    public PowerCutInfo getData() {
        return data;
    }

    public static class PowerCutInfo {
        private int msgType;
        private String name;
        private String messagetime;
        private String createTime;
        private String reason;
        private String address;
        private String content;
        private String graphBase64;//"data:image/png;base64,..." 形式

        public int getMsgType() {
            return msgType;
        }

        public String getName() {
            return name;
        }

        public String getMessagetime() {
            return messagetime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getReason() {
            return reason;
        }

        public String getAddress() {
            return address;
        }

        public String getContent() {
            return content;
        }

        public String getGraphBase64() {
            return graphBase64;
        }
    }
}
