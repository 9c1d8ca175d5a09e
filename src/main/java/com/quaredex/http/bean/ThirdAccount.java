/*
 * Pairs a third-party account, given by thirdId, thirdName and an int thirdType, with a user's
 * userIdNo. All four are public fields with getters and setters.
 */
package com.quaredex.http.bean;

public class ThirdAccount {

    public String thirdId;
    public String thirdName;
    /**
     * thirdType defaults to 0 when never set.
     */
    public int thirdType;
    public String userIdNo;

    public String getThirdId() {
        return thirdId;
    }

    public String getThirdName() {
        return thirdName;
    }

    public int getThirdType() {
        return thirdType;
    }

    public String getUserIdNo() {
        return userIdNo;
    }

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }

    public void setThirdName(String thirdName) {
        this.thirdName = thirdName;
    }

    public void setThirdType(int thirdType) {
        this.thirdType = thirdType;
    }

    public void setUserIdNo(String userIdNo) {
        this.userIdNo = userIdNo;
    }
}
