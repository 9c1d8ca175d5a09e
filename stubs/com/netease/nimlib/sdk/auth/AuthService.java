// Stand-in for the NetEase NIM SDK's com.netease.nimlib.sdk.auth.AuthService (IM login), served in process by
// com.netease.nimlib.sdk.LocalImService.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {
    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
