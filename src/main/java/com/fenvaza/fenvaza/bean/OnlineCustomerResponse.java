package com.fenvaza.fenvaza.bean;

import java.util.List;

/**
 * GET_CUSTOMER 的返回：当前手机号的提问与回复记录
 */
public class OnlineCustomerResponse extends CommonResponse {

    private List<OnlineCustomerBean> data;

    public List<OnlineCustomerBean> getData() {
        return data;
    }

    public void setData(List<OnlineCustomerBean> data) {
        this.data = data;
    }

    public static class OnlineCustomerBean {
        private String createTime;//提问时间
        private String question;//问题详情
        private String answer;//回复内容，未回复时为空

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }
    }
}
