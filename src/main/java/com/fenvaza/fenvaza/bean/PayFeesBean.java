package com.fenvaza.fenvaza.bean;

import java.util.List;
import java.util.Map;

/**
 * 缴费列表的一行（电费、暖费、水费）。money 等由各缴费适配器查询后写入，查到之前为 null。
 */
public class PayFeesBean {
    private String username;
    private String address;
    private String usernum;//户号
    private String paytype;//预付费/后付费
    private boolean select;
    private String money;//预付费为余额，后付费为欠费金额
    private String paymoney;//本行单独的充值金额，为空时用统一的充值金额
    private String tzje;//调整金额
    private String dsje;//代收金额
    private String meterNo;
    private Map<String, String> feeDetail;//电费欠费明细：账单月份 -> 金额
    private List<HeatOweResponse.DataInfoBean.DataItemBean> DATAINFO;//暖费欠费明细
    private String EleTZmoney;//缴纳暖费可享受的电费奖励金额
    private String EleTZnum;//奖励的电费户号
    private String Elechargeyear;//奖励对应的供暖年度

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUsernum() {
        return usernum;
    }

    public void setUsernum(String usernum) {
        this.usernum = usernum;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPaymoney() {
        return paymoney;
    }

    public String getTzje() {
        return tzje;
    }

    public void setTzje(String tzje) {
        this.tzje = tzje;
    }

    public String getDsje() {
        return dsje;
    }

    public void setDsje(String dsje) {
        this.dsje = dsje;
    }

    public String getMeterNo() {
        return meterNo;
    }

    public void setMeterNo(String meterNo) {
        this.meterNo = meterNo;
    }

    public Map<String, String> getFeeDetail() {
        return feeDetail;
    }

    public void setFeeDetail(Map<String, String> feeDetail) {
        this.feeDetail = feeDetail;
    }

    public List<HeatOweResponse.DataInfoBean.DataItemBean> getDATAINFO() {
        return DATAINFO;
    }

    public void setDATAINFO(List<HeatOweResponse.DataInfoBean.DataItemBean> DATAINFO) {
        this.DATAINFO = DATAINFO;
    }

    public String getEleTZmoney() {
        return EleTZmoney;
    }

    public void setEleTZmoney(String eleTZmoney) {
        EleTZmoney = eleTZmoney;
    }

    public String getEleTZnum() {
        return EleTZnum;
    }

    public void setEleTZnum(String eleTZnum) {
        EleTZnum = eleTZnum;
    }

    public String getElechargeyear() {
        return Elechargeyear;
    }

    public void setElechargeyear(String elechargeyear) {
        Elechargeyear = elechargeyear;
    }
}
