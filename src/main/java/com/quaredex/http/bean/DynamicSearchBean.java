package com.quaredex.http.bean;

import java.util.List;

/**
 * Posts found by a search.
 */
public class DynamicSearchBean {

    public List<AlbumComment> rows;

    public List<AlbumComment> getRows() {
        return rows;
    }
}
