package lib.common.web.bridge.js;

import org.json.JSONObject;

/**
 * 接收H5通过 JsBridge 发起的调用：方法名和参数
 */
public interface JsDispatcher {
    void dispatcher(String methodName, JSONObject json);
}
