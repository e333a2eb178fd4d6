package com.fenvaza.fenvaza.bean;

import java.util.List;

/**
 * QYDT_LIST 的返回：企业动态（新闻）列表
 */
public class QYDTListBean extends CommonResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;//标题
        private String content;//正文（网页内容），点击后在 NewsWebActivity 中显示
        private String createTime;//发布时间

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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
