package api.client;

import android.content.Context;

import okhttp3.Dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import c.b.c.a.c.c_2;
import c.b.c.a.c.d_2;
import app.util.log.LogUtils;

public class HttpDns implements Dns {
    private static final String TAG = "OkHttpDns";
    public d_2 resolver;
    public static HttpDns instance;
    public HttpDns(Context ctx) {
        resolver = c_2.a(ctx, "", "");
        resolver.a(hosts);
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

    public ArrayList<String> hosts = new ArrayList<>(Arrays.asList("app.example"));
    public void checkHosts(Callback callback) {
        try {
            for (String host : hosts) {
                if (resolver.a(host) != null) {
                    ApiConfig.setBaseUrl("https://" + host + "/");
                    callback.onSuccess();
                    break;
                }
            }
        } catch (Exception e) {
            // 忽略
        } finally {
            callback.onFinished();
        }
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        String ip = resolver.a(hostname);
        LogUtils.debug(TAG ,"lookup:" + ip + hostname);
        if (ip != null) {
            List<InetAddress> inetAddresses = Arrays.asList(InetAddress.getAllByName(ip));
            LogUtils.debug(TAG ,"inetAddresses:" + inetAddresses);
            return inetAddresses;
        }
        return SYSTEM.lookup(hostname);
    }

}
