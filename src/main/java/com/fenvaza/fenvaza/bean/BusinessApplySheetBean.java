/*
 * Declares an apply-sheet record as a Serializable type holding String fields plus three
 * java.util.Date timestamps. It has only the implicit constructor and no accessors, so the fields
 * are reached only from inside the class or by reflection.
 */
package com.fenvaza.fenvaza.bean;

import java.io.Serializable;
import java.util.Date;

public class BusinessApplySheetBean implements Serializable {
    /**
     * Keeping this fixed lets serialized instances still load after compatible field additions or
     * removals; without it, Java would compute an ID from the class shape.
     */
    private static final long serialVersionUID = 1L;
    private String acceptPerson;
    private Date acceptDateTime;
    private String addr;
    private String bankAccount;
    private String bankOfDeposit;
    private String checkupLinksJSON;
    private String contactAddr;
    private Date applyDateTime;
    private String applyPowerQuantity;
    private String applyType;
    private String applyUserName;
    private Date constructDateTime;
    private String constructPerson;
    private String credentials;
    private String credentialsType;
    private String elecOrHotUserCode;
    private String sealNo;
    private String sheetNo;
    private String sheetType;
    private String stamp;
    private String transactorEmail;
    private String transactorMobilePhone;
    private String transactorName;
    private String transactorProveCode;
    private String transactorProveType;
    private String transactorTel;
    private String voltageLevelOrReason;
}
