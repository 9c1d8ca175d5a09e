/*
 * Wraps a user search result as a list of ResultFriend rows, which stays null until set.
 */
package com.quaredex.http.bean;

import java.util.List;

/**
 * 用户查询
 */
public class UserSearchBean {

    public List<ResultFriend> rows;

    public List<ResultFriend> getRows() {
        return rows;
    }

    public void setRows(List<ResultFriend> rows) {
        this.rows = rows;
    }
}
