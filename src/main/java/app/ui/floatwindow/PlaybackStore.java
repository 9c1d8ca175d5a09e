/*
 * Process-wide holder for the AudioInfo shown by the floating player: AudioPlayer.playAudio stores
 * the track being started, and FloatWindowUtils.dismissFloatWindow clears it.
 */
package app.ui.floatwindow;

import com.zenterix.vico.bean.AudioInfo;

public class PlaybackStore {
    public volatile static PlaybackStore instance;
    public boolean playing;

    public AudioInfo audioInfo;

    public static PlaybackStore getInstance() {
        // Double-checked locking; the volatile field keeps the unsynchronized first read from
        // seeing a partly built object.
        if (instance == null) {
            synchronized (PlaybackStore.class) {
                if (instance == null) {
                    instance = new PlaybackStore();
                }
            }
        }
        return instance;
    }

    public AudioInfo getAudioInfo() {
        return audioInfo;
    }

    public void setAudioInfo(AudioInfo audioInfo) {
        this.audioInfo = audioInfo;
    }

    public boolean isPlaying() {
        return playing;
    }
}
