package com.fenvaza.fenvaza.bean;

import java.util.List;

/**
 * GET_PUSHMESSAGE 的返回：推送给当前手机号的消息
 */
public class PushMessageListBean extends CommonResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;//消息标题
        private String content;//消息内容
        private String createTime;//推送时间

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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
    }
}
