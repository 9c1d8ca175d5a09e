package com.quaredex.http.bean;

import java.io.Serializable;

/**
 * A dictionary entry (job, feeling, sex, report reason, fee): shown label, stored value, and whether the user picked it.
 */
public class LabelConfig implements Serializable {

    public String dictLabel;
    public String dictValue;
    public boolean select;

    public String getDictLabel() {
        return dictLabel;
    }

    public String getDictValue() {
        return dictValue;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
