/*
 * Holds a login type code and a token, together with a name, a head image string and a sex code
 * prefixed third. Each is readable and writable both as a public field and through its getter and
 * setter.
 */
package com.quaredex.http.bean;

public class LoginBean {

    public int loginType;
    public String token;
    public String thirdName;
    public String thirdHead;
    /**
     * thirdSex is an int code and defaults to 0 when never set.
     */
    public int thirdSex;

    public int getLoginType() {
        return loginType;
    }


    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getThirdName() {
        return thirdName;
    }

    public String getThirdHead() {
        return thirdHead;
    }

    public int getThirdSex() {
        return thirdSex;
    }

    public void setThirdHead(String thirdHead) {
        this.thirdHead = thirdHead;
    }

    public void setThirdName(String thirdName) {
        this.thirdName = thirdName;
    }

    public void setThirdSex(int thirdSex) {
        this.thirdSex = thirdSex;
    }
}
