// Stand-in for Aliyun HttpDns' com.alibaba.sdk.android.httpdns.HttpDnsService (host-to-IP resolution service).
package com.alibaba.sdk.android.httpdns;

import java.util.ArrayList;

public interface HttpDnsService {
    /** Starts resolving these hosts in the background so later lookups find them ready. */
    void setPreResolveHosts(ArrayList<String> hosts);

    /** The resolved IP of host if known; otherwise null, and resolution starts in the background. */
    String getIpByHostAsync(String host);
}
