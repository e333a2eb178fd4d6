package com.fenvaza.fenvaza.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so the default one changes whenever the class is edited.
 * Serializing also succeeds only if every list element is Serializable.
 */
public class ChargeRecordFormList implements Serializable {
    /**
     * The list is null until set, and the setter keeps a copy of the caller's list.
     */
    private ArrayList<ChargeRecordFormObject> list;

    public ArrayList<ChargeRecordFormObject> getList() {
        return list;
    }

    public void setList(List<ChargeRecordFormObject> list) {
        this.list = new ArrayList<>(list);
    }
}
