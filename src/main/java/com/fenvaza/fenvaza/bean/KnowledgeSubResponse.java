package com.fenvaza.fenvaza.bean;

import java.util.List;

/**
 * QUERY_ARTICLE 的返回：某一类别下的文章列表
 */
public class KnowledgeSubResponse extends CommonResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private String content;
        private String articleType;
        /**
         * 列表中是否展开正文，只在客户端使用
         */
        public boolean isopen;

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

        public String getArticleType() {
            return articleType;
        }

        public void setArticleType(String articleType) {
            this.articleType = articleType;
        }

        public void setIsopen(boolean isopen) {
            this.isopen = isopen;
        }
    }
}
