package com.quaredex.http.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One label group: its title and labels.
 */
public class LabelResult implements Serializable {

    public LabelTitleBean labelTitle;
    public List<UserLabelBean> respDtoList;

    public LabelTitleBean getLabelTitle() {
        return labelTitle;
    }

    public List<UserLabelBean> getRespDtoList() {
        return respDtoList;
    }
}
