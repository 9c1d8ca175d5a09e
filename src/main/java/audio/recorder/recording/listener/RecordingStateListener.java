package audio.recorder.recording.listener;

import audio.recorder.recording.RecordingHelper;

public interface RecordingStateListener {
    void onStateChange(RecordingHelper.State state);

    void onError(String error);
}
