/*
 * Serializable holder for a user's result code, user id, token and username.
 */
package app.model;

import java.io.Serializable;

/**
 * 用户认证信息数据实体
 */
public class UserTokenModel implements Serializable {
    /**
     * A String here, unlike the int resultCode in BaseResponse, and this class gives it no
     * accessor.
     */
    public String resultCode;

    public String userId;

    public String token;

    public String username;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
