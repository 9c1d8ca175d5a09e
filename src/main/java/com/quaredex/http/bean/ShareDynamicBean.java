/*
 * Holds two text fields, details and particulars, plus a list of AtUserModel entries. The list is
 * stored and returned by reference, so changes made by whoever holds it are visible through
 * getUserList.
 */
package com.quaredex.http.bean;

import java.util.List;

public class ShareDynamicBean {

    public String details;
    public String particulars;
    public List<AtUserModel> userList;

    public String getDetails() {
        return details;
    }

    public String getParticulars() {
        return particulars;
    }

    public List<AtUserModel> getUserList() {
        return userList;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setParticulars(String particulars) {
        this.particulars = particulars;
    }

    public void setUserList(List<AtUserModel> userList) {
        this.userList = userList;
    }

}
