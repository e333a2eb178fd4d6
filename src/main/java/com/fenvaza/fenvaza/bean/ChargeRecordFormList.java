package com.fenvaza.fenvaza.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so the default one changes whenever the class is edited.
 * Serializing also succeeds only if every list element is Serializable.
 */
public class ChargeRecordFormList implements Serializable {
    /**
     * The list is null until set, and the setter keeps the caller's ArrayList reference.
     */
    private ArrayList<ChargeRecordFormObject> list;

    public ArrayList<ChargeRecordFormObject> getList() {
        return list;
    }

    public void setList(ArrayList<ChargeRecordFormObject> list) {
        this.list = list;
    }
}
