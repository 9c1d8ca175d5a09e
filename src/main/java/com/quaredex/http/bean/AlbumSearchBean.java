/*
 * Holds one rows list of ComplicationBean results, stored and returned as given.
 */
package com.quaredex.http.bean;

import java.util.List;

public class AlbumSearchBean {

    public List<ComplicationBean> rows;

    public List<ComplicationBean> getRows() {
        return rows;
    }

    public void setRows(List<ComplicationBean> rows) {
        this.rows = rows;
    }
}
