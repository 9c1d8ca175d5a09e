/*
 * Keeps the current track's AudioInfo and playback position in one shared instance and copies them
 * into common shared data under fixed keys. saveAudioInfo first reports the previous track's
 * position to the server, which happens only when the user is logged in and that position is
 * nonzero. getPosition uses the in-memory value and falls back to the stored one, and setPosition
 * stores only multiples of 10.
 */
package app.login;

import app.media.TextHelper;
import app.user.UserSession;
import app.api.client.callback.ApiCallback;
import api.client.ApiClient;

import app.util2.JsonUtils;
import app.util2.SharedDataUtils;

import com.zenterix.vico.bean.AudioInfo;
import com.quaredex.http.bean.BaseEntity;

import java.util.HashMap;
import java.util.Map;

public class PlayMusicManager {
    public static PlayMusicManager instance;
    /**
     * getMusicId returns this only while no AudioInfo is held.
     */
    public Integer musicId = -1;
    /**
     * -1 means no position has been set in this process, so getPosition reads the stored value
     * instead.
     */
    public int position = -1;
    public AudioInfo audioInfo;
    public String playSource;

    public static synchronized PlayMusicManager getInstance() {
        if (instance == null) {
            synchronized (PlayMusicManager.class) {
                if (instance == null) {
                    instance = new PlayMusicManager();
                }
            }
        }
        return instance;
    }

    public void setPlaySource(String playSource) {
        this.playSource = playSource;
    }

    public void saveAudioInfo(AudioInfo audioInfo) {
        AudioInfo oldInfo = getAudioInfo();
        if (oldInfo != null){

            reportPosition(oldInfo);
        }
        this.audioInfo = audioInfo;
        SharedDataUtils.put_Common("play_music_audioinfo", JsonUtils.toJsonString(audioInfo));
    }

    public String getPlaySource() {
        return playSource;
    }

    public int getPosition() {
        if (position == -1){
            // Returns the stored position, or 0 if none was saved.
            return (int) SharedDataUtils.get_Common("play_music_possiton",0);
        }
        return position;
    }

    public boolean isMusicPlaying() {
        if ("music_play".equals(playSource)){
            return true;
        } else {
            return false;
        }
    }

    public AudioInfo getAudioInfo() {
        // When the stored JSON is non-empty it overwrites the in-memory AudioInfo on every call;
        // when nothing is stored, the field is returned as it is.
        String audioInfoStr = (String) SharedDataUtils.get_Common("play_music_audioinfo","");
        if (!TextHelper.isEmptyText(audioInfoStr)){
            audioInfo = JsonUtils.fromJson(audioInfoStr, AudioInfo.class);
        }
        return audioInfo;
    }

    public final void reportPosition(AudioInfo oldInfo) {
        int oldPossition = getPosition();
        // Skips the report for position 0 and for logged-out users; the map carries the old
        // track's music id and the position still held.
        if(oldPossition == 0) {
            return;
        }
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("dynamicId",oldInfo.getMusicId());
        map.put("second",getPosition());
        ApiClient.getInstance().postObjectMapForward(map, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity data) {

            }

            @Override
            public void onFail(String code, String msg) {


            }
        });
    }

    public Integer getMusicId() {
        if (audioInfo != null) {
            return audioInfo.getMusicId();
        }
        return musicId;
    }

    public void setAudioInfo(AudioInfo audioInfo) {
        this.audioInfo = audioInfo;
    }

    public void setMusicId(Integer musicId) {
        this.musicId = musicId;
    }

    public void setPosition(int position) {
        this.position = position;
        // Stores only every tenth value: 30 is saved, while 31 to 39 stay in memory, so the stored
        // value can lag by up to nine.
        if (position % 10 == 0){
            SharedDataUtils.put_Common("play_music_possiton",position);
        }
    }
}
