/*
 * Holds one page of topic search results as a list of TopicBean rows, reachable through the public
 * field or the getter and setter.
 */
package com.quaredex.http.bean;

import java.util.List;

public class TopicSearchBean {
    public List<TopicBean> rows;

    public List<TopicBean> getRows() {
        return rows;
    }

    public void setRows(List<TopicBean> rows) {
        this.rows = rows;
    }
}
