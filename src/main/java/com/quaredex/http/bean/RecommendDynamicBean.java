/*
 * Holds a list of DynamicBean. The setter is named setDynamicDetailRespDtos, yet it writes the
 * dynamicBean field that getDynamicBean reads.
 */
package com.quaredex.http.bean;

import java.util.List;

public class RecommendDynamicBean {

    public List<DynamicBean> dynamicBean;

    public List<DynamicBean> getDynamicBean() {
        return dynamicBean;
    }

    public void setDynamicDetailRespDtos(List<DynamicBean> dynamicBeans) {
        this.dynamicBean = dynamicBeans;
    }

}
