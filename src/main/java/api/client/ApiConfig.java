/*
 * Keeps the network settings in static fields: a base URL read from a string resource when the
 * class is initialized and replaceable through setBaseUrl, the agreement and policy page URLs, and
 * an image host URL. getOssImageUrl fills that image URL lazily from a JSON SystemConfig stored
 * under the "img_url" key.
 */
package api.client;

import android.text.TextUtils;

import app.util2.SharedDataUtils;
import app.util.log.LogUtils;

import com.google.gson.Gson;
import com.quaredex.http.bean.SystemConfig;
import com.quaredex.network.R;

public class ApiConfig {

    /**
     * BaseUrl
     */
    public static final String defaultBaseUrl;

        static {
        // Runs on first use of the class, so ApiFactory.getAppContext() must already be usable by
        // then; baseUrl below depends on this block running first.
        defaultBaseUrl =  ApiFactory.getAppContext().getResources().getString(R.string.baseUrl);
    }
    public static String baseUrl = defaultBaseUrl;
    public static String userAgreementUrl = "https://app.example/#/agreement/agreement?type=1&bundle-id=com.example.app";

    public static String userAgreementUrlOverride = "";
    public static String privacyPolicyUrl = "https://app.example/#/agreement/agreement?type=2&bundle-id=com.example.app";

    public static String privacyPolicyUrlOverride = "";
    public static String ossImageUrl = "";


    public static String shareUrl = "";
    public static String helpUrl = "";

    public static boolean configLoaded = false;

    public static synchronized String getOssImageUrl(){
        if (!TextUtils.isEmpty(ossImageUrl)){
            return ossImageUrl;
        }
        try {
            String cacheSysConfig = (String)SharedDataUtils.get("img_url", "");
            if (TextUtils.isEmpty(ossImageUrl)){
                if (!TextUtils.isEmpty(cacheSysConfig)) {
                    // Errors such as bad JSON or a null bean are swallowed and leave the field
                    // empty, so the next call retries. A null config value counts as empty in the
                    // same way.
                    ossImageUrl = new Gson().<SystemConfig>fromJson(cacheSysConfig, SystemConfig.class).getOssBean().getConfigValue();
                }
            }
        } catch (Exception e) {
        }
        return ossImageUrl;
    }


    public static String pendingUrl = "";
    /**
     * Only the two exact URLs compared below change the agreement URLs; any other value leaves
     * them as they were set before.
     */
    public static void setBaseUrl(String url) {
        baseUrl = url;
        LogUtils.info(baseUrl + "");
        // 设置 url 相关的附加配置信息
        if ("http://192.168.2.177:8050/".equals(url)) {
            privacyPolicyUrl = "http://test.app.example:18050/h5/app/#/agreement/agreement?type=1&bundle-id=com.example.app";
            userAgreementUrl = "http://test.app.example:18050/h5/app/#/agreement/agreement?type=1&bundle-id=com.example.app";
        } else if ("http://192.168.5.129:8081/".equals(url)) {
          privacyPolicyUrl = "http://test.app.example:28050/app/#/agreement/agreement?type=1&bundle-id=com.example.app";
            userAgreementUrl = "http://test.app.example:28050/app/#/agreement/agreement?type=1&bundle-id=com.example.app";
        }
    }
}
