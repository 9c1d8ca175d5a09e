package audio.recorder.recording.listener;

/**
 * Told the loudness (dB) of the microphone input while recording.
 */
public interface RecordingSoundSizeListener {
    void onSoundSize(int soundSize);
}
