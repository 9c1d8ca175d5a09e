package audio.recorder.recording.listener;

import java.io.File;

/**
 * Receives the finished recording file, or null when nothing could be written.
 */
public interface RecordingResultListener {
    void onResult(File file);
}
