/*
 * Holds a label type's numeric id and name in public fields with matching accessors; implementing
 * Serializable lets instances go through Java object serialization.
 */
package com.quaredex.http.bean;

import java.io.Serializable;

public class LabelTitleBean implements Serializable {

    public int labelTypeId;
    public String labelTypeName;

    public int getLabelTypeId() {
        return labelTypeId;
    }

    public String getLabelTypeName() {
        return labelTypeName;
    }

    public void setLabelTypeId(int labelTypeId) {
        this.labelTypeId = labelTypeId;
    }

    public void setLabelTypeName(String labelTypeName) {
        this.labelTypeName = labelTypeName;
    }
}
