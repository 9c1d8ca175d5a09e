package app.user;

import android.text.TextUtils;

import api.client.ApiFactory;

import app.util2.SharedDataUtils;

import com.google.gson.Gson;
import com.quaredex.http.bean.UserBean;

/**
 * 登录用户会话：保存token（"token"）与当前用户信息（"user_info"，UserBean的json），启动时从本地恢复
 */
public class UserSession {

    public volatile static UserSession instance = null;

    public static UserSession getInstance() {
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null) {
                    instance = new UserSession();
                }
            }
        }
        return instance;
    }

    public String token;
    public UserBean user;
    // 充值金额
    public String rechargeAmount;
    // 当前播放的动态id
    public String playingDynamicId = "";

    public UserSession() {
        token = (String) SharedDataUtils.get("token", "");
        String userJson = (String) SharedDataUtils.get("user_info", "");
        if (!TextUtils.isEmpty(userJson)) {
            user = new Gson().fromJson(userJson, UserBean.class);
        }
        if (user == null) {
            user = new UserBean();
        }
        ApiFactory.token = token;
    }

    /**
     * 保存token，请求头 vico-token 从 ApiFactory.token 读取
     */
    public void setToken(String token) {
        this.token = token;
        ApiFactory.token = token;
        SharedDataUtils.put("token", token == null ? "" : token);
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(token);
    }

    /**
     * 保存当前用户信息
     */
    public void saveUser(UserBean userBean) {
        user = userBean;
        saveUserInfo();
    }

    public void saveUserInfo() {
        SharedDataUtils.put("user_info", new Gson().toJson(user));
    }

    /**
     * 退出登录：清除token与用户信息
     */
    public void clearUser() {
        setToken("");
        user = new UserBean();
        rechargeAmount = null;
        SharedDataUtils.put("user_info", "");
    }

    public String getUserIdNo() {
        return user.getIdNo() == null ? "" : user.getIdNo();
    }

    public String getNickname() {
        return user.getNickname();
    }

    public String getAvatarUrl() {
        return user.getHeadUrl();
    }

    public String getPhone() {
        return user.getMobile();
    }

    public void setPhone(String phone) {
        user.setMobile(phone);
        saveUserInfo();
    }

    public void setSex(int sex) {
        user.setSex(sex);
        saveUserInfo();
    }

    public int getUserType() {
        return user.userType;
    }

    public void saveRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public String getPlayingDynamicId() {
        return playingDynamicId;
    }
}
