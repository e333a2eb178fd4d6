package com.fenvaza.fenvaza.bean;

/**
 * 热价表的一行（GET_HOT_PRICE 的 GridData 数组元素）：名称与价格。
 */
public class TableWarmBean {

    private String NAME;
    private String FEE;

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getFEE() {
        return FEE;
    }

    public void setFEE(String FEE) {
        this.FEE = FEE;
    }
}
