// Stand-in for Aliyun HttpDns' com.alibaba.sdk.android.httpdns.HttpDns (DNS over an HTTP service, which is not
// reachable here). Hosts are resolved with the system resolver (java.net.InetAddress) on a background thread and
// the first address of each is kept; getIpByHostAsync answers from what is kept, never waiting on the network.
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpDns {
    private static volatile HttpDnsService service;

    /** One service per process; the account and secret of the HTTP service are not used by the system resolver. */
    public static HttpDnsService getService(Context context, String accountId, String secretKey) {
        if (service == null) {
            synchronized (HttpDns.class) {
                if (service == null) {
                    service = new LocalService();
                }
            }
        }
        return service;
    }

    private static final class LocalService implements HttpDnsService {
        private final Map<String, String> resolved = new ConcurrentHashMap<>();
        private final Map<String, Boolean> pending = new ConcurrentHashMap<>();
        private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "httpdns-resolver");
            t.setDaemon(true);
            return t;
        });

        @Override
        public void setPreResolveHosts(ArrayList<String> hosts) {
            for (String host : hosts) {
                resolveLater(host);
            }
        }

        @Override
        public String getIpByHostAsync(String host) {
            String ip = resolved.get(host);
            if (ip == null) {
                resolveLater(host);
            }
            return ip;
        }

        private void resolveLater(final String host) {
            if (host == null || resolved.containsKey(host) || pending.putIfAbsent(host, Boolean.TRUE) != null) {
                return;
            }
            executor.execute(() -> {
                try {
                    resolved.put(host, InetAddress.getByName(host).getHostAddress());
                } catch (Exception e) {
                    // unresolvable now; a later lookup tries again
                } finally {
                    pending.remove(host);
                }
            });
        }
    }
}
