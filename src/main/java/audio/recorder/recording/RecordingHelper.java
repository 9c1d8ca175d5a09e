package audio.recorder.recording;

import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import audio.recorder.recording.listener.RecordingResultListener;
import audio.recorder.recording.listener.RecordingSoundSizeListener;
import audio.recorder.recording.listener.RecordingStateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records from the microphone with AudioRecord on a worker thread into a WAV file and reports the
 * state changes and the finished file on the main thread.
 */
public class RecordingHelper {

    public enum State {
        IDLE,
        RECORDING,
        PAUSE,
        STOP,
        FINISH
    }

    public volatile State state = State.IDLE;
    public RecordingStateListener stateListener;
    public RecordingResultListener resultListener;
    public RecordingSoundSizeListener soundSizeListener;
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public State getState() {
        return state;
    }

    public void setStateListener(RecordingStateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void setResultListener(RecordingResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public void setSoundSizeListener(RecordingSoundSizeListener soundSizeListener) {
        this.soundSizeListener = soundSizeListener;
    }

    public void start(File file, RecordingConfig config) {
        if (state != State.IDLE) {
            return;
        }
        final int bufferSize = AudioRecord.getMinBufferSize(config.sampleRate, config.channelConfig, config.encoding);
        if (bufferSize <= 0) {
            notifyError("unsupported recording parameters");
            return;
        }
        final AudioRecord audioRecord;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, config.sampleRate, config.channelConfig, config.encoding, bufferSize);
        } catch (Exception e) {
            notifyError("recorder unavailable: " + e.getMessage());
            return;
        }
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            notifyError("recorder unavailable");
            return;
        }
        changeState(State.RECORDING);
        new Thread(new Runnable() {
            @Override
            public void run() {
                record(audioRecord, bufferSize, file, config);
            }
        }, "RecordingHelper").start();
    }

    public void stop() {
        if (state == State.RECORDING) {
            changeState(State.STOP);
        }
    }

    public void record(AudioRecord audioRecord, int bufferSize, File file, RecordingConfig config) {
        long dataLength = 0;
        boolean written = false;
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[44]);
            byte[] buffer = new byte[bufferSize];
            audioRecord.startRecording();
            while (state == State.RECORDING) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read > 0) {
                    out.write(buffer, 0, read);
                    dataLength += read;
                    notifySoundSize(buffer, read, config);
                }
            }
            written = true;
        } catch (Exception e) {
            notifyError("recording failed: " + e.getMessage());
        } finally {
            try {
                audioRecord.stop();
            } catch (IllegalStateException ignored) {
            }
            audioRecord.release();
        }
        if (written) {
            try {
                writeWavHeader(file, dataLength, config);
            } catch (IOException e) {
                written = false;
                notifyError("recording failed: " + e.getMessage());
            }
        }
        final File result = written && dataLength > 0 ? file : null;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                changeState(State.FINISH);
                if (resultListener != null) {
                    resultListener.onResult(result);
                }
                // Ready for the next recording.
                state = State.IDLE;
            }
        });
    }

    public static void writeWavHeader(File file, long dataLength, RecordingConfig config) throws IOException {
        int channels = config.getChannelCount();
        int bits = config.getBitsPerSample();
        long byteRate = (long) config.sampleRate * channels * bits / 8;
        byte[] header = new byte[44];
        putString(header, 0, "RIFF");
        putInt(header, 4, dataLength + 36);
        putString(header, 8, "WAVE");
        putString(header, 12, "fmt ");
        putInt(header, 16, 16);
        putShort(header, 20, 1);
        putShort(header, 22, channels);
        putInt(header, 24, config.sampleRate);
        putInt(header, 28, byteRate);
        putShort(header, 32, channels * bits / 8);
        putShort(header, 34, bits);
        putString(header, 36, "data");
        putInt(header, 40, dataLength);
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.seek(0);
            raf.write(header);
        }
    }

    public static void putString(byte[] b, int offset, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[offset + i] = (byte) s.charAt(i);
        }
    }

    public static void putInt(byte[] b, int offset, long v) {
        b[offset] = (byte) (v & 0xff);
        b[offset + 1] = (byte) ((v >> 8) & 0xff);
        b[offset + 2] = (byte) ((v >> 16) & 0xff);
        b[offset + 3] = (byte) ((v >> 24) & 0xff);
    }

    public static void putShort(byte[] b, int offset, int v) {
        b[offset] = (byte) (v & 0xff);
        b[offset + 1] = (byte) ((v >> 8) & 0xff);
    }

    public void changeState(final State newState) {
        state = newState;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (stateListener != null) {
                stateListener.onStateChange(newState);
            }
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (stateListener != null) {
                        stateListener.onStateChange(newState);
                    }
                }
            });
        }
    }

    /**
     * Loudness of the last read block in dB (0 for silence, about 90 at full scale).
     */
    public void notifySoundSize(byte[] buffer, int length, RecordingConfig config) {
        if (soundSizeListener == null) {
            return;
        }
        double sum = 0;
        int samples = 0;
        if (config.getBitsPerSample() == 8) {
            for (int i = 0; i < length; i++) {
                int v = ((buffer[i] & 0xff) - 128) << 8;
                sum += (double) v * v;
                samples++;
            }
        } else {
            for (int i = 0; i + 1 < length; i += 2) {
                int v = (short) ((buffer[i] & 0xff) | (buffer[i + 1] << 8));
                sum += (double) v * v;
                samples++;
            }
        }
        if (samples == 0) {
            return;
        }
        double rms = Math.sqrt(sum / samples);
        final int db = rms < 1 ? 0 : (int) (20 * Math.log10(rms));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (soundSizeListener != null) {
                    soundSizeListener.onSoundSize(db);
                }
            }
        });
    }

    public void notifyError(final String error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (stateListener != null) {
                    stateListener.onError(error);
                }
            }
        });
    }
}
