package com.quaredex.http.bean;

import java.io.Serializable;

/**
 * A label a user can put on the profile; select marks the picked ones.
 */
public class UserLabelBean implements Serializable {

    public int labelId;
    public String labelName;
    public boolean select;

    public int getLabelId() {
        return labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
