package com.fenvaza.fenvaza.bean;

import java.util.List;

/**
 * GET_HOST_MESSAGE 的返回：发布的通知列表（停电通知等）
 */
public class UpLoadSubscriptionParameter extends CommonResponse {

    private List<PowerCutInfo> data;

    public List<PowerCutInfo> getData() {
        return data;
    }

    public void setData(List<PowerCutInfo> data) {
        this.data = data;
    }

    public static class PowerCutInfo {
        private String id;//通知编号，详情页按它查询
        private int msgType;//1：停电通知，其他：一般信息
        private String name;//标题
        private String createTime;//发布时间

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getMsgType() {
            return msgType;
        }

        public void setMsgType(int msgType) {
            this.msgType = msgType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
