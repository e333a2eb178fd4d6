/*
 * Carries a list of entries on top of CommonResponse, and each DataBean mirrors the keys of its
 * sample JSON. zjId, zjje and status are primitive ints, so an unset value reads 0. djksrq, sjdjrq
 * and remark are typed Object, and the sample shows them only as null, so their runtime type is
 * not fixed here. chargeRecord stays one unsplit string, and the sample separates its parts with
 * both ASCII and full-width commas.
 */
package com.fenvaza.fenvaza.bean;

import java.util.List;

public class ZJJLListBean extends CommonResponse {

    /**
     * data : [{"zjId":7,"period":"节日电费活动","activityProvider":"","phone":"","chargeRecord":"0—0,0—200，200—400,400—600,600—1000，1000—0","zjje":200,"zjrq":"2023-8","djksrq":null,"sjdjrq":null,"djElecUserCode":"","status":0,"remark":null}]
     */

    private List<DataBean> data;

    /**
     * Returns this same list instance, which is null until set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * zjId : 7
         * period : 节日电费活动
         * activityProvider :
         * phone :
         * chargeRecord : 0—0,0—200，200—400,400—600,600—1000，1000—0
         * zjje : 200
         * zjrq : 2023-8
         * djksrq : null
         * sjdjrq : null
         * djElecUserCode :
         * status : 0
         * remark : null
         */

        private int zjId;
        private String period;
        private String activityProvider;
        private String phone;
        /**
         * The string is stored as is. A caller that splits it must accept both comma forms seen in
         * the sample, or some parts will stay joined.
         */
        private String chargeRecord;
        private int zjje;
        /**
         * zjrq is text in the sample's year-month form without zero padding, so comparing these
         * strings as text need not follow calendar order.
         */
        private String zjrq;
        /**
         * These Object fields carry no fixed type. Callers must check the runtime class before
         * casting, and must treat null as the normal sample value.
         */
        private Object djksrq;
        private Object sjdjrq;
        private String djElecUserCode;
        /**
         * status defaults to 0, the same value the sample shows, so an entry that never had it set
         * looks identical to one with status 0.
         */
        private int status;
        private Object remark;

        public int getZjId() {
            return zjId;
        }

        public void setZjId(int zjId) {
            this.zjId = zjId;
        }

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public String getActivityProvider() {
            return activityProvider;
        }

        public void setActivityProvider(String activityProvider) {
            this.activityProvider = activityProvider;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getChargeRecord() {
            return chargeRecord;
        }

        public void setChargeRecord(String chargeRecord) {
            this.chargeRecord = chargeRecord;
        }

        public int getZjje() {
            return zjje;
        }

        public void setZjje(int zjje) {
            this.zjje = zjje;
        }

        public String getZjrq() {
            return zjrq;
        }

        public void setZjrq(String zjrq) {
            this.zjrq = zjrq;
        }

        public Object getDjksrq() {
            return djksrq;
        }

        public void setDjksrq(Object djksrq) {
            this.djksrq = djksrq;
        }

        public Object getSjdjrq() {
            return sjdjrq;
        }

        public void setSjdjrq(Object sjdjrq) {
            this.sjdjrq = sjdjrq;
        }

        public String getDjElecUserCode() {
            return djElecUserCode;
        }

        public void setDjElecUserCode(String djElecUserCode) {
            this.djElecUserCode = djElecUserCode;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }
    }
}
