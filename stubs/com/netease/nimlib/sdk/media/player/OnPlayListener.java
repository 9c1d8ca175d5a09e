// Stand-in for the NetEase NIM SDK's com.netease.nimlib.sdk.media.player.OnPlayListener (audio playback events).
package com.netease.nimlib.sdk.media.player;

public interface OnPlayListener {
    void onPrepared();

    void onCompletion();

    void onInterrupt();

    void onError(String error);

    void onPlaying(long curPosition);
}
