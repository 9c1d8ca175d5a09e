/*
 * Pairs a label value with an optional id and a selection flag. Both constructors leave isSelect
 * false.
 */
package com.zenterix.vico.bean;

public class UserLabel {

    public String labelVal;
    public String labelId;
    public boolean isSelect;

    /**
     * With this constructor labelId stays null, so getLabelId() returns null.
     */
    public UserLabel(String labelVal) {
        this.labelVal = labelVal;
    }

    public UserLabel(String labelVal, String labelId) {
        this.labelVal = labelVal;
        this.labelId = labelId;
    }

    public String getLabelId() {
        return labelId;
    }

    public String getLabelVal() {
        return labelVal;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setLabelVal(String labelVal) {
        this.labelVal = labelVal;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
