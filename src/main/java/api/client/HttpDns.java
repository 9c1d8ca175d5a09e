/*
 * Plugs an HTTP-based resolver into OkHttp: lookup asks the HttpDnsService for an address and
 * falls back to the system resolver when it returns none. checkHosts takes the first host in hosts
 * for which getIpByHostAsync returns an address, makes it the base URL through
 * ApiConfig.setBaseUrl and then reports through the Callback.
 */
package api.client;

import android.content.Context;

import okhttp3.Dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import com.alibaba.sdk.android.httpdns.HttpDnsService;
import app.util.log.LogUtils;

public class HttpDns implements Dns {
    private static final String TAG = "OkHttpDns";
    public HttpDnsService resolver;
    public static HttpDns instance;
    public HttpDns(Context ctx) {
        resolver = com.alibaba.sdk.android.httpdns.HttpDns.getService(ctx, "", "");
        resolver.setPreResolveHosts(hosts);
    }

    public static HttpDns getInstance(Context ctx) {
        if (instance == null) {
            instance = new HttpDns(ctx);
        }
        return instance;
    }

    public interface Callback {
        void onSuccess();
        void onFinished();
    }

    /**
     * Field initializers run before the constructor body, so this list is already filled when the
     * constructor passes it to setPreResolveHosts.
     */
    public ArrayList<String> hosts = new ArrayList<>(Arrays.asList("app.example"));
    public void checkHosts(Callback callback) {
        try {
            for (String host : hosts) {
                if (resolver.getIpByHostAsync(host) != null) {
                    ApiConfig.setBaseUrl("https://" + host + "/");
                    callback.onSuccess();
                    break;
                }
            }
        } catch (Exception e) {
            // 忽略
        } finally {
            // Runs after onSuccess, after an exception and when no host resolved, so onFinished is
            // the one completion signal. The break means onSuccess fires at most once.
            callback.onFinished();
        }
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        String ip = resolver.getIpByHostAsync(hostname);
        LogUtils.debug(TAG ,"lookup:" + ip + hostname);
        if (ip != null) {
            List<InetAddress> inetAddresses = Arrays.asList(InetAddress.getAllByName(ip));
            LogUtils.debug(TAG ,"inetAddresses:" + inetAddresses);
            return inetAddresses;
        }
        return SYSTEM.lookup(hostname);
    }

}
