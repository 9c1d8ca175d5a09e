/*
 * Carries five String fields and a boolean selection flag. Each has a plain getter and setter with
 * no validation. It is Serializable, so an instance can be written and restored whole.
 */
package com.zenterix.vico.bean;

import java.io.Serializable;

/**
 * Describe 通用数据bean
 */
public class CommonDataModel implements Serializable {

    /**
     * dictSort and isDefault are Strings. Any numeric ordering or true/false test must parse them
     * first, and a malformed value passes through unchecked.
     */
    public String dictLabel;
    public String dictSort;
    public String dictType;
    public String dictVal;
    public String isDefault;
    // 是否选中
    public boolean isSelect;

    public String getDictLabel() {
        return dictLabel;
    }

    public String getDictSort() {
        return dictSort;
    }

    public String getDictType() {
        return dictType;
    }

    public String getDictVal() {
        return dictVal;
    }

    public String getIsDefault() {
        return isDefault;
    }

    /**
     * isSelect() and setSelect() touch only the selection flag, never the stored values.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setDictLabel(String dictLabel) {
        this.dictLabel = dictLabel;
    }

    public void setDictSort(String dictSort) {
        this.dictSort = dictSort;
    }

    public void setDictType(String dictType) {
        this.dictType = dictType;
    }

    public void setDictVal(String dictVal) {
        this.dictVal = dictVal;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

}
