package audio.recorder;

import audio.recorder.recording.RecordingConfig;
import audio.recorder.recording.RecordingHelper;
import audio.recorder.recording.listener.RecordingResultListener;
import audio.recorder.recording.listener.RecordingSoundSizeListener;
import audio.recorder.recording.listener.RecordingStateListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One shared microphone recorder. Files go to the app's temporary directory (java.io.tmpdir,
 * the cache dir on Android).
 */
public class AudioRecorder {

    public static AudioRecorder instance;

    public RecordingConfig config = new RecordingConfig();
    public RecordingHelper helper = new RecordingHelper();

    public static synchronized AudioRecorder getInstance() {
        if (instance == null) {
            instance = new AudioRecorder();
        }
        return instance;
    }

    public RecordingConfig getConfig() {
        return config;
    }

    public void setConfig(RecordingConfig config) {
        this.config = config;
    }

    public void setFormat(RecordingConfig.Format format) {
        config.setFormat(format);
    }

    public void setStateListener(RecordingStateListener listener) {
        helper.setStateListener(listener);
    }

    public void setResultListener(RecordingResultListener listener) {
        helper.setResultListener(listener);
    }

    public void setSoundSizeListener(RecordingSoundSizeListener listener) {
        helper.setSoundSizeListener(listener);
    }

    public RecordingHelper.State getState() {
        return helper.getState();
    }

    public void start() {
        File dir = new File(System.getProperty("java.io.tmpdir"), "record");
        dir.mkdirs();
        String name = "record_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        helper.start(new File(dir, name + config.getFormat().extension), config);
    }

    public void stop() {
        helper.stop();
    }
}
