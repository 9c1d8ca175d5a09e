/*
 * Adds identification headers to every outgoing request before passing it down the chain. Values
 * come from AppUtils and from ApiFactory's static context, channel, token and debug flag. They are
 * read again on each request, so a new token or channel shows up on the next call. In debug mode,
 * device details from DeviceUtils are added as well.
 */
package api.client;

import android.text.TextUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.util.DeviceUtils;
import app.util2.AppUtils;

import java.io.IOException;

public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // newBuilder copies the original request, and addHeader appends rather than replaces, so a
        // header the caller already set with the same name is sent twice.
        Request.Builder build = request.newBuilder();

        build.addHeader("vico-os", "android");
        build.addHeader("bundle-id", AppUtils.getPackageName(ApiFactory.getAppContext()));
        // The channel from AppUtils wins, and ApiFactory's static channel is only the fallback.
        if (TextUtils.isEmpty(AppUtils.getChannel())) {
            build.addHeader("vico-channel", ApiFactory.getInstance().getChannel());
        } else {
            build.addHeader("vico-channel", AppUtils.getChannel());
        }
        // A null or empty token still sends the header with an empty value instead of leaving it
        // out.
        if (TextUtils.isEmpty(ApiFactory.getInstance().getToken())){
            build.addHeader("vico-token", "");
        }else{
            build.addHeader("vico-token", ApiFactory.getInstance().getToken());
        }
        // The version code and name come from the package info of the stored application context
        // on every request.
        build.addHeader("vico-ver", String.valueOf(AppUtils.getVersionCode(ApiFactory.getAppContext())));
        build.addHeader("vico-name", String.valueOf(AppUtils.getVersionName(ApiFactory.getAppContext())));

        // The device headers are sent only when the static debug flag is true.
        if (ApiFactory.getInstance().isDebug()){
            build.addHeader("device_brand", DeviceUtils.getDeviceBrand().toUpperCase());//厂商
            build.addHeader("system_version", DeviceUtils.getSystemVersion());//手机系统版本
            build.addHeader("device_product", DeviceUtils.getDeviceModel());//手机型号
            build.addHeader("device_ip", DeviceUtils.getIpAddress(ApiFactory.getAppContext()));//手机ip
            build.addHeader("device_imei", DeviceUtils.getImei(ApiFactory.getAppContext()));//IMEI
            build.addHeader("device_imsi", DeviceUtils.getImsi(ApiFactory.getAppContext()));//IMSI
            build.addHeader("device_mac", DeviceUtils.getMacAddress(ApiFactory.getAppContext()));//MAC地址
        }

        // Only the request is changed, and the response from the rest of the chain is returned as
        // it is.
        return chain.proceed(build.build());
    }
}
