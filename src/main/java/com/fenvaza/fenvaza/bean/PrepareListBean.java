/*
 * Carries a list of application sheets in a CommonResponse subclass. Each DataBean gathers the
 * sheet identity, applicant and handler contact details, identity documents, bank details,
 * requested capacity, handling timestamps and attached images. Every item is a flat field with a
 * plain getter and setter, so nothing is validated, parsed or cross-checked. Times stay text, the
 * checkpoint flow stays a JSON string and the images stay encoded strings. int fields default to 0
 * and all others to null until set.
 */
package com.fenvaza.fenvaza.bean;

import java.util.List;

public class PrepareListBean extends CommonResponse {

    /**
     * The same list object goes in and comes out; it is null when the payload was never set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so entries can be built on their own and collected into the list that is
     * handed to setData.
     */
    public static class DataBean {

        private String applyUserName;
        /**
         * An int with no range check. An entry whose sheetType was never set reads as 0, which
         * this class cannot tell apart from a real 0.
         */
        private int sheetType;
        private String sheetNo;

        public String getSheetNo() {
            return sheetNo;
        }

        public void setSheetNo(String sheetNo) {
            this.sheetNo = sheetNo;
        }

        public int getSheetType() {
            return sheetType;
        }

        public void setSheetType(int sheetType) {
            this.sheetType = sheetType;
        }

        public String getApplyUserName() {
            return applyUserName;
        }

        public void setApplyUserName(String applyUserName) {
            this.applyUserName = applyUserName;
        }

        /**
         * Its field is declared further down with the other detail fields; that placement has no
         * effect on behaviour.
         */
        public String getElecOrHotUserCode() {
            return elecOrHotUserCode;
        }

        public void setElecOrHotUserCode(String elecOrHotUserCode) {
            this.elecOrHotUserCode = elecOrHotUserCode;
        }

        /**
         * A single code field serves for both elec and hot users, and no field here records which
         * kind a given value belongs to.
         */
        private String elecOrHotUserCode;
        private String addr;            //详细地址
        private String contactAddr;     //联系地址
        private String stamp;           //联系人
        /**
         * credentialsType and transactorProveType are separate ints, so the applicant's and the
         * handler's document types can differ; both read 0 when not set.
         */
        private int credentialsType;     //证件类型
        private String credentials;     //证件号码
        private String transactorName;      //经办人名字
        private String transactorTel;       //经办人电话
        private String transactorMobilePhone;   //经办人手机号
        private String transactorEmail;         //经办人email
        private int transactorProveType;    //证件类型
        private String transactorProveCode; //证件号码
        /**
         * Also an int that defaults to 0. applyState further down is a String, so type and state
         * are kept in different representations.
         */
        private int applyType;              //申请类型
        /**
         * One String serves both meanings in its name, and no separate field marks which one a
         * given value holds.
         */
        private String voltageLevelOrReason; //供电电压等级
        private String bankOfDeposit;       //开户银行
        private String bankAccount;         //开户账号
        /**
         * Capacity is text, so any arithmetic on it needs parsing by the caller first.
         */
        private String applyPowerQuantity;  //申请用电容量
        /**
         * The four timestamp fields are Strings with no format enforced, so comparing or ordering
         * them requires parsing in the caller.
         */
        private String applyDateTime;       //申请时间
        /**
         * Holds JSON as an unparsed String. Reading the nodes means parsing it elsewhere, and a
         * malformed value is only noticed at that point.
         */
        private String checkupLinksJSON;    //用电申请流转节点
        private String acceptPerson;        //受理人
        private String acceptDateTime;      //受理时间
        private String constructPerson;     //报装人
        private String constructDateTime;   //录入时间
        private String sealNo;              //封印号
        /**
         * applyState and explain are free text with no link enforced between them, so setting one
         * never updates the other.
         */
        private String applyState;
        private String explain;
        /**
         * The three image fields keep encoded image data as Strings in memory. Decoding happens
         * outside this class, and large images make each entry correspondingly large.
         */
        private String idCardFrontGraphBase64;
        private String idCardBackGraphBase64;
        private String materialCertificateGraphBase64;
        /**
         * Kept as it stands, and its accessors do no processing.
         */
        private String ztpj;

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getContactAddr() {
            return contactAddr;
        }

        public void setContactAddr(String contactAddr) {
            this.contactAddr = contactAddr;
        }

        public String getStamp() {
            return stamp;
        }

        public void setStamp(String stamp) {
            this.stamp = stamp;
        }

        public int getCredentialsType() {
            return credentialsType;
        }

        public void setCredentialsType(int credentialsType) {
            this.credentialsType = credentialsType;
        }

        public String getCredentials() {
            return credentials;
        }

        public void setCredentials(String credentials) {
            this.credentials = credentials;
        }

        public String getTransactorName() {
            return transactorName;
        }

        public void setTransactorName(String transactorName) {
            this.transactorName = transactorName;
        }

        public String getTransactorTel() {
            return transactorTel;
        }

        public void setTransactorTel(String transactorTel) {
            this.transactorTel = transactorTel;
        }

        public String getTransactorMobilePhone() {
            return transactorMobilePhone;
        }

        public void setTransactorMobilePhone(String transactorMobilePhone) {
            this.transactorMobilePhone = transactorMobilePhone;
        }

        public String getTransactorEmail() {
            return transactorEmail;
        }

        public void setTransactorEmail(String transactorEmail) {
            this.transactorEmail = transactorEmail;
        }

        public int getTransactorProveType() {
            return transactorProveType;
        }

        public void setTransactorProveType(int transactorProveType) {
            this.transactorProveType = transactorProveType;
        }

        public String getTransactorProveCode() {
            return transactorProveCode;
        }

        public void setTransactorProveCode(String transactorProveCode) {
            this.transactorProveCode = transactorProveCode;
        }

        public int getApplyType() {
            return applyType;
        }

        public void setApplyType(int applyType) {
            this.applyType = applyType;
        }

        public String getVoltageLevelOrReason() {
            return voltageLevelOrReason;
        }

        public void setVoltageLevelOrReason(String voltageLevelOrReason) {
            this.voltageLevelOrReason = voltageLevelOrReason;
        }

        public String getBankOfDeposit() {
            return bankOfDeposit;
        }

        public void setBankOfDeposit(String bankOfDeposit) {
            this.bankOfDeposit = bankOfDeposit;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        public String getApplyPowerQuantity() {
            return applyPowerQuantity;
        }

        public void setApplyPowerQuantity(String applyPowerQuantity) {
            this.applyPowerQuantity = applyPowerQuantity;
        }

        public String getApplyDateTime() {
            return applyDateTime;
        }

        public void setApplyDateTime(String applyDateTime) {
            this.applyDateTime = applyDateTime;
        }

        public String getCheckupLinksJSON() {
            return checkupLinksJSON;
        }

        public void setCheckupLinksJSON(String checkupLinksJSON) {
            this.checkupLinksJSON = checkupLinksJSON;
        }

        public String getAcceptPerson() {
            return acceptPerson;
        }

        public void setAcceptPerson(String acceptPerson) {
            this.acceptPerson = acceptPerson;
        }

        public String getAcceptDateTime() {
            return acceptDateTime;
        }

        public void setAcceptDateTime(String acceptDateTime) {
            this.acceptDateTime = acceptDateTime;
        }

        public String getConstructPerson() {
            return constructPerson;
        }

        public void setConstructPerson(String constructPerson) {
            this.constructPerson = constructPerson;
        }

        public String getConstructDateTime() {
            return constructDateTime;
        }

        public void setConstructDateTime(String constructDateTime) {
            this.constructDateTime = constructDateTime;
        }

        public String getSealNo() {
            return sealNo;
        }

        public void setSealNo(String sealNo) {
            this.sealNo = sealNo;
        }

        public String getApplyState() {
            return applyState;
        }

        public void setApplyState(String applyState) {
            this.applyState = applyState;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public String getIdCardFrontGraphBase64() {
            return idCardFrontGraphBase64;
        }

        public void setIdCardFrontGraphBase64(String idCardFrontGraphBase64) {
            this.idCardFrontGraphBase64 = idCardFrontGraphBase64;
        }

        public String getIdCardBackGraphBase64() {
            return idCardBackGraphBase64;
        }

        public void setIdCardBackGraphBase64(String idCardBackGraphBase64) {
            this.idCardBackGraphBase64 = idCardBackGraphBase64;
        }

        public String getMaterialCertificateGraphBase64() {
            return materialCertificateGraphBase64;
        }

        public void setMaterialCertificateGraphBase64(String materialCertificateGraphBase64) {
            this.materialCertificateGraphBase64 = materialCertificateGraphBase64;
        }

        public String getZtpj() {
            return ztpj;
        }

        public void setZtpj(String ztpj) {
            this.ztpj = ztpj;
        }
    }
}
