// Stand-in for the NetEase NIM SDK's com.netease.nimlib.sdk.media.record.AudioRecorder. The app never creates one
// (it records through its own recorder and only null-checks this field), so these calls have nothing to act on.
package com.netease.nimlib.sdk.media.record;

public class AudioRecorder {

    public void completeRecord(boolean cancel) {
    }

    public void handleEndRecord(boolean isSuccess, int duration) {
    }

    public void destroyAudioRecorder() {
    }
}
