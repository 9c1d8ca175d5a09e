/*
 * Defines error codes for wallet operations, carried as a ModuleException. The string constants
 * cover local parse and parameter failures, connection failures and server business codes, and the
 * single constructor passes an ErrorCode, message and detail straight to ModuleException.
 */
package com.zenterix.wimiftwebview;

import lib.kits.app.base.module.error.ModuleException;

public class WalletException extends ModuleException {

    public static final String CODE_JSON_PARSE= "200010";

    public static final String CODE_PARAM_NULL = "200011";

    /**
     * 远程接口返回数据不合法
     */
    public static final String CODE_PARAM_EXCEPTION = "200012";

    /**
     * 输入密码达到最大次数，密码被冻结
     */
    public static final String CODE_PASSWORD_LOCKED = "QB-BIZ-06001";

    /**
     * 输入密码错误
     */
    public static final String CODE_PASSWORD_WRONG = "QB-BIZ-06002";

    /**
     * 	银行卡绑定错误
     */
    public static final String CODE_QB_12345 = "qb_12345";

    /**
     * These three are not final, so any code can reassign them at runtime, unlike the other codes.
     */
    public static String CODE_CONNECTION_EXCEPTION = "100010";
    public static String CODE_IO_EXCEPTION = "100011";
    public static String CODE_CONTENT_NULL = "100012";

    /**
     * 系统繁忙，请稍后重试
     */
    public static final String CODE_QB_061053 = "QB-061053";

    /**
     * 要求更新证件信息
     */
    public static final String CODE_QB_061234 = "QB-061234";
    /**
     * 注册客户手机号为非常用手机号，认证失败
     */
    public static final String CODE_QB_061252 = "QB-061252";
    /**
     * 当前身份证认证次数已达上限，请更换其他证件或使用其他设备登录
     */
    public static final String CODE_QB_061704 = "QB-061704";
    /**
     * 证件照面不相符
     */
    public static final String CODE_QB_061707 = "QB-061707";



    public WalletException(ErrorCode action, String message, String detail) {
        super(action, message, detail);
    }


}
