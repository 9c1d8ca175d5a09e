package audio.recorder.recording;

import android.media.AudioFormat;

/**
 * Recording parameters: output format, sample rate (Hz), PCM encoding (an AudioFormat.ENCODING_PCM_* value)
 * and the input channel mask.
 */
public class RecordingConfig {

    /**
     * The platform has no MP3 encoder, so an MP3 request is written as WAV (PCM with a RIFF header).
     */
    public enum Format {
        MP3(".wav"),
        WAV(".wav");

        public final String extension;

        Format(String extension) {
            this.extension = extension;
        }
    }

    public Format format = Format.WAV;
    public int sampleRate = 16000;
    public int encoding = AudioFormat.ENCODING_PCM_16BIT;
    public int channelConfig = AudioFormat.CHANNEL_IN_MONO;

    public Format getFormat() {
        return format;
    }

    public RecordingConfig setFormat(Format format) {
        this.format = format;
        return this;
    }

    public RecordingConfig setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
        return this;
    }

    public RecordingConfig setEncoding(int encoding) {
        this.encoding = encoding;
        return this;
    }

    public int getChannelCount() {
        return channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
    }

    public int getBitsPerSample() {
        return encoding == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
    }
}
