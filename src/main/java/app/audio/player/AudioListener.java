package app.audio.player;

import com.zenterix.vico.bean.AudioInfo;

/**
 * Told about every event of AudioPlayer (the event code and the audio it concerns).
 */
public interface AudioListener {
    void onPlayerEvent(int event, AudioInfo audioInfo);
}
