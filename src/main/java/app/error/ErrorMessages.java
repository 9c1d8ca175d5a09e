/*
 * Maps result codes, held as strings, to readable Chinese messages and turns a code into display
 * text. The static initializer fills the table once, when the class is first used, and getMessage
 * reads it. When no entry exists, getMessage falls back to a text the caller supplies, or else to
 * the code itself. Because the map is a public static field, anything that puts into it or
 * replaces it changes what every later lookup returns.
 */
package app.error;

import java.util.HashMap;

public class ErrorMessages {
    /**
     * Keys such as "00000" or "-1" are compared exactly, so "0" or "000000" will not match
     * "00000". If this field is set to null, getMessage throws NullPointerException.
     */
    public static HashMap<String, String> messages;

    static {
        // Runs once per class load. Several codes share the same message text, which is fine
        // because only keys must be distinct; a repeated key would keep only the later put.
        messages = new HashMap<>();
        // This is the only key that is not five digits. "00000" maps to the success text, so a
        // success code also resolves through getMessage.
        messages.put("-1", "未知错误");
        messages.put("00000", "成功");
        messages.put("00001", "参数错误");
        messages.put("00002", "无数据");
        messages.put("00005", "短信验证码超时");
        messages.put("00009", "请求失败");
        messages.put("00031", "验证失败");
        messages.put("15101", "手机号未绑定");
        messages.put("15001", "用户登录 Token 超时");
        messages.put("15002", "appToken 无效,错误");
        messages.put("00994", "accessToken 校验失败");
        messages.put("00995", "token 超时");
        messages.put("00996", "token 无效");
        messages.put("00115", "请求签名错误");
        messages.put("00116", "请求签名超时");
        messages.put("27004", "登录失败，手机号码错误");
        messages.put("14021", "手机号错误");
        messages.put("14043", "手机号被绑定");
        messages.put("14033", "使用次数不足");
        messages.put("14109", "账户余额不足");
        messages.put("11026", "包名错误");
        messages.put("11027", "包签名错误");
        messages.put("11001", "appID 错误");
        messages.put("11112", "appID 与包名不匹配");
        messages.put("11117", "app 服务未开通");
        messages.put("11118", "app 应用未审核通过");
        messages.put("11119", "应用被禁用");
        messages.put("20124", "temp_code错误");
        messages.put("21108", "模板错误");
        messages.put("20115", "签名错误");
        messages.put("21056", "发送短信失败");
        messages.put("21038", "获取手机号失败");
        messages.put("10032", "短信已发送");
        messages.put("10069", "短信发送太频繁");
        messages.put("14103", "开发者身份验证失败");
        messages.put("14023", "开发者验证失败");
        messages.put("14024", "开发者未授权");
        messages.put("10110", "网络请求异常");
        messages.put("10112", "JSON格式错误");
        messages.put("45001", "数据网络切换异常");
        messages.put("45002", "未检测到数据网络");
        messages.put("45003", "未检测到网络");
        messages.put("45004", "未安装SIM卡");
        messages.put("45005", "没有权限 ACCESS_NETWORK_STATE");
        messages.put("45006", "没有权限 READ_PHONE_STATE");
        messages.put("45009", "登录取消");
        messages.put("45017", "联通取号失败");
        messages.put("45018", "移动取号失败");
        messages.put("45019", "电信取号失败");
        messages.put("45021", "取号请求时获取imsi失败");
        messages.put("45023", "未知错误一般出现在线程捕获异常");
        messages.put("45025", "授权请求时获取imsi失败");
        messages.put("45028", "免密登录切换账号");
        messages.put("45029", "免密登录受限");
        messages.put("45030", "access token请求失败");
        messages.put("55001", "运营商错误");
        messages.put("55002", "请求签名错误");
        messages.put("55003", "包签名错误");
        messages.put("55004", "网关IP错误");
        messages.put("55005", "appid不存在");
        messages.put("55006", "短信异常");
        messages.put("55007", "scrip失效");
        messages.put("55008", "token请求过于频繁");
        messages.put("55009", "预取号异常");
        messages.put("55010", "网络请求出错");
        messages.put("55011", "取号上限");
        messages.put("55012", "appid不在白名单");
        messages.put("55013", "数据解析异常");
        messages.put("55014", "数据异常");
        messages.put("55015", "授权页异常");
        messages.put("55016", "CA根证书校验失败");
        messages.put("55017", "本机号码校验异常");
        messages.put("55018", "服务器繁忙");
        messages.put("55019", "运营商请求超时");
        messages.put("55020", "异网取号失败");
        messages.put("65001", "运营商接口降级");
        messages.put("65002", "系统初始化卡商信息异常");
        messages.put("65003", "运营商接口未知错误");
        messages.put("65004", "系统内部错误");
        messages.put("65005", "系统繁忙");
        messages.put("65006", "请求非法");
        messages.put("65007", "请求数据有误");
        messages.put("65008", "请求提交重复");
        messages.put("65009", "请求签名验证失败");
        messages.put("65010", "请求字段验证失败");
        messages.put("65011", "MQ 消息发送异常");
        messages.put("65012", "APP 包名不一致");
        messages.put("65013", "该企业没有对应的 IP 白名单列表");
        messages.put("65014", "该企业没有为该 IP 配置白名单");
        messages.put("65015", "手机号码验证失败");
        messages.put("65016", "该应用不存在");
        messages.put("65017", "该应用状态错误");
        messages.put("65018", "该应用状态为能力配置中，无效不可使用");
        messages.put("65019", "该应用没有提供该能力产品类型");
        messages.put("65020", "该应用没有对应可用预授权或预授权余额丌足");
        messages.put("65021", "该应用没有对应可用供应商 APPID");
        messages.put("65022", "该预授权、销售品类型、运营商没有对应可用销售品信息");
        messages.put("65023", "该预授权没有对应可用预存款信息");
        messages.put("65024", "该预授权 ID 错误");
        messages.put("65025", "该预授权的运营商没有对应的供应商信息");
        messages.put("65026", "运营商错误");
        messages.put("65027", "联通平台请求错误");
        messages.put("65028", "移动平台请求错误");
        messages.put("65029", "电信平台请求错误");
        messages.put("65031", "移劢平台请求短信验证码过期");
        messages.put("65032", "一键登录模块没有初始化");
        messages.put("65033", "一键登录模块初始化失败");
        messages.put("65034", "无法识别卡运营商");
        messages.put("65035", "当前手机网络超时");
        messages.put("65036", "移动运营商 token 获取失败");
        messages.put("65037", "联通运营商 token 获取失败");
        messages.put("65038", "电信运营商 token 获取失败");
        messages.put("65039", "没有配置移动运营商能力");
        messages.put("65040", "没有配置联通运营商能力");
        messages.put("65041", "没有配置电信运营商能力");
        messages.put("65042", "SDK 内置补偿短信通道已关闭");
        messages.put("65043", "运营商 SDK 内部错误");
        messages.put("65044", "一键免密登录未配置 controller");
    }

    // Returns the known message for the code, else the fallback, else the code itself
    public static String getMessage(String code, String fallback) {
        // HashMap permits a null key, so a null code finds no entry here. It then gets the
        // fallback, or null when the fallback is null too.
        String message = ErrorMessages.messages.get(code);
        if (message != null) {
            // The parameter is reused to hold the result. For example, getMessage("00001", "x")
            // returns the table text for "00001" and ignores "x".
            code = message;
        } else if (fallback != null) {
            // An unknown code with a fallback, e.g. getMessage("99999", "Failed"), returns
            // "Failed". With a null fallback the unknown code "99999" comes back unchanged, so a
            // non-null code never yields null.
            code = fallback;
        }

        return code;
    }
}
