package com.fenvaza.fenvaza.bean;

/**
 * GET_DISTINGUISHCODE 的返回：证件识别的 AppCode 和最新版本信息
 */
public class DistinguishCodeBean extends CommonResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /** 身份证识别的 AppCode */
        private String appCode_IDCard;
        /** 营业执照识别的 AppCode */
        private String appCode_Licenes;
        /** 最新版本号（versionName） */
        private String newVersion;
        /** 最新安装包地址 */
        private String downloadUrl;

        public String getAppCode_IDCard() {
            return appCode_IDCard;
        }

        public void setAppCode_IDCard(String appCode_IDCard) {
            this.appCode_IDCard = appCode_IDCard;
        }

        public String getAppCode_Licenes() {
            return appCode_Licenes;
        }

        public void setAppCode_Licenes(String appCode_Licenes) {
            this.appCode_Licenes = appCode_Licenes;
        }

        public String getNewVersion() {
            return newVersion;
        }

        public void setNewVersion(String newVersion) {
            this.newVersion = newVersion;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }
    }
}
