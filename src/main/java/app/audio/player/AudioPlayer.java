/*
 * Plays one audio stream at a time through a single shared MediaPlayer, and switches between music
 * tracks (playAudio) and short comment or voice clips (playCommentUrl, playCommentFile). Every
 * control path ends in notifyListeners. For music it records the play source and pending seek in
 * PlayMusicManager, posts a FloatState for the floating player and then calls the registered
 * AudioListeners; for comment clips it only calls the listeners. When a comment clip ends while
 * music had been playing, onCompletion restarts that music and seeks back to the second that
 * getPosition last saved. The state field and the event codes use separate number ranges, and
 * callers branch on state through getState.
 */
package app.audio.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import api.client.ApiConfig;
import app.login.PlayMusicManager;
import app.media.TextHelper;
import app.core.base.helper.EventBusHelper;
import app.ui.floatwindow.FloatState;
import app.ui.floatwindow.FloatWindowUtils;
import app.ui.floatwindow.PlaybackStore;
import app.util.log.LogUtils;
import app.util2.CollectionUtils;

import com.zenterix.vico.bean.AudioInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AudioPlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, AudioManager.OnAudioFocusChangeListener, MediaPlayer.OnSeekCompleteListener {

    public static AudioPlayer instance; //单例
    /**
     * URL last given to startPlayback; stop and stopCommentPlayback set it to empty, which sends
     * the next start of any URL through the full reset-and-prepare path.
     */
    public String currentUrl = "";
    public MediaPlayer mediaPlayer;
    /**
     * Only PLAYER_STATE_* values are assigned here in this class, never an event code.
     */
    public int state;
    public String logTag = "MPlayer";
    /**
     * addListener does not write this field, because it fills the listeners list instead;
     * VoicePlayButton reads this field to decide whether to register itself again.
     */
    public AudioListener listener;
    public Context context;

    public AudioInfo currentAudio;
    /**
     * True while a comment or voice clip owns the player; notifyListeners then skips the
     * PlayMusicManager and floating-player updates, and resume will not continue from pause.
     */
    public boolean commentPlaying;
    /**
     * Checked in notifyListeners for music events only, after the play source is updated;
     * startPlayback sets it back to false.
     */
    public boolean eventsSuppressed;
    /**
     * Asks the next START_PLAY or PLAYING event in music mode to seek to the second saved in
     * PlayMusicManager; that handler clears it.
     */
    public boolean pendingSeek;

    public List<AudioListener> listeners = new ArrayList<>();

    /**
     * Event codes passed to listeners and carried by FloatState; they differ from the
     * PLAYER_STATE_* values below.
     */
    public static final int ERROR = 2;
    public static final int PAUSE_PLAY = 3;
    public static final int PAUSE_FAILED = 4;
    public static final int START_PLAY = 1;
    public static final int PLAYING = 5;
    public static final int RESUME_FAILED = 6;
    public static final int AUDIO_FOCUS_DISABLE = 9;
    public static final int RELEASE_FAILED = 10;
    public static final int PLAY_COMPLETE = 11;
    public static final int PREPARING = 12;
    public static final int STOP_PLAY = 7;
    public static final int STOP_FAILED = 8;

    public static final int PLAYER_STATE_STOP = 15;
    public static final int PLAYER_STATE_PAUSE = 14;
    public static final int PLAYER_STATE_PLAY = 13;
    public static final int PLAYER_STATE_BUFFERING = 17;
    public static final int PLAYER_STATE_ERROR = 18;

    public static AudioPlayer getInstance() {
        synchronized (AudioPlayer.class) {
            if (instance == null) {
                instance = new AudioPlayer();
            }
        }
        return instance;
    }

    public AudioPlayer() {
    }


    /**
     * commentPlaying is cleared before starting so that this start's events follow the music path
     * in notifyListeners. currentAudio is assigned only after startPlayback returns, so events
     * fired synchronously inside it (a local file starting, or an error) carry the previously
     * stored AudioInfo.
     */
    public void playAudio(Context context, AudioInfo info) {
        commentPlaying = false;
        this.context = context;
        startPlayback(context, TextHelper.withBaseUrl(info.getMusicUrl()));//播放声音
        this.currentAudio = info;
        PlaybackStore.getInstance().setAudioInfo(info);
        // The float player (FloatService) opens once the overlay permission is confirmed.
        if (context instanceof FragmentActivity) {
            FloatWindowUtils.requestOverlayPermission((FragmentActivity) context);
        }
    }

    //播放语音
    public void startPlayback(Context context, String url) {
        eventsSuppressed = false;
        this.context = context;
        Log.d(logTag, "starPlay");
        // Same URL with a paused or playing player: start again without reset, continuing from
        // the current position. A player that is preparing, failed or ended is loaded again.
        if (!TextUtils.isEmpty(currentUrl) && currentUrl.equals(url) && mediaPlayer != null && (state == PLAYER_STATE_PAUSE || state == PLAYER_STATE_PLAY)) {
            try {
                mediaPlayer.start();
                state = PLAYER_STATE_PLAY;
                notifyListeners(START_PLAY);
                Log.d(logTag, "filePath");
                return;
            } catch (IllegalStateException e) {
                // If the resume-in-place start throws, execution falls through to the full reload
                // below.
                e.printStackTrace();
            }
        }
        try {
            Log.d(logTag, "new player");
            currentUrl = url;
            // One MediaPlayer is reused across loads; release sets it to null, so the next call
            // builds a new one.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            // Listeners are set on every load because stop and stopCommentPlayback detach the
            // prepared, error and completion listeners.
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnSeekCompleteListener(this);
            // reset returns a reused player to the idle state, which setDataSource requires.
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Any URL containing "http" is prepared asynchronously, and onPrepared later starts it
            // and fires START_PLAY; other paths are prepared on the calling thread and start at
            // once.
            if (currentUrl.contains("http")) {//http请求
                mediaPlayer.setDataSource(url);
                mediaPlayer.prepareAsync();
                state = PLAYER_STATE_BUFFERING;
                notifyListeners(PREPARING);
            } else {//本地文件
                mediaPlayer.setDataSource(url);
                mediaPlayer.prepare();
                mediaPlayer.start();
                state = PLAYER_STATE_PLAY;
                notifyListeners(START_PLAY);
            }

        } catch (IllegalArgumentException e1) {
            // In every failure branch ERROR is sent before state changes, so a listener calling
            // getState during the event still sees the earlier state.
            e1.printStackTrace();
            notifyListeners(ERROR);
            state = PLAYER_STATE_ERROR;
            Log.d(logTag, "IllegalArgumentException==" + e1.getMessage());

        } catch (SecurityException e) {
            e.printStackTrace();
            notifyListeners(ERROR);
            state = PLAYER_STATE_ERROR;
            Log.d(logTag, "SecurityException==" + e.getMessage());

        } catch (IllegalStateException e) {
            e.printStackTrace();
            notifyListeners(ERROR);
            state = PLAYER_STATE_ERROR;
            Log.d(logTag, "IllegalStateException==" + e.getMessage());

        } catch (IOException e) {
            e.printStackTrace();
            notifyListeners(ERROR);
            state = PLAYER_STATE_ERROR;
            Log.d(logTag, "IOException==" + e.getMessage());

        }
    }

    //播放评论语音
    public void playCommentUrl(Context context, String url) {
        commentPlaying = true;
        this.context = context;
        // Turning music_play into music_play_comment marks the music as interrupted;
        // restoreMusicPlayback restarts music only for that value.
        if ("music_play".equals(PlayMusicManager.getInstance().getPlaySource())) {
            PlayMusicManager.getInstance().setPlaySource("music_play_comment");
        }
        startPlayback(context, url);
        // pendingUrl is assigned after the start attempt, even when that attempt failed.
        ApiConfig.pendingUrl = url;

    }

    public int getState() {
        return state;
    }


    public boolean isPlaying() {
        if (mediaPlayer == null) {
            return false;
        }
        return mediaPlayer.isPlaying();
    }

    //暂停
    public void pause() {
        // Only a player that is actually playing is paused; a buffering or stopped player is left
        // alone and no event fires.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            try {
                mediaPlayer.pause();
                state = PLAYER_STATE_PAUSE;
                notifyListeners(PAUSE_PLAY);
            } catch (Exception e) {
                e.printStackTrace();
                notifyListeners(PAUSE_FAILED);
            }
        }
    }

    public final void restoreMusicPlayback() {

        // Runs after a comment clip completes. Example: getPosition last saved 42 while music
        // played, and a comment then set the source to music_play_comment; pendingSeek is set
        // before playAudio, so the music's START_PLAY calls seekTo(42000). Any other source clears
        // pendingSeek and nothing plays.
        if ("music_play_comment".equals(PlayMusicManager.getInstance().getPlaySource())) {
            AudioInfo info = PlayMusicManager.getInstance().getAudioInfo();
            pendingSeek = true;
            playAudio(context, info);

        } else {
            pendingSeek = false;
        }

    }


    /**
     * Drops the player after releasing it; AUDIO_FOCUS_DISABLE makes VoicePlayButton abandon audio
     * focus. Nothing happens when no player exists.
     */
    public void release() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
                notifyListeners(AUDIO_FOCUS_DISABLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            notifyListeners(RELEASE_FAILED);
        }
    }

    public void resume() {
        // Continues in place only for paused music. Otherwise, if a player exists, the music track
        // stored in PlayMusicManager starts again through playAudio. pendingSeek is set after that
        // call, so it applies to the next START_PLAY or PLAYING, which for a streamed URL is the
        // one fired from onPrepared.
        if (mediaPlayer != null && state == PLAYER_STATE_PAUSE && !commentPlaying) {
            try {
                mediaPlayer.start();
                state = PLAYER_STATE_PLAY;
                notifyListeners(PLAYING);

            } catch (Exception e) {
                e.printStackTrace();
                notifyListeners(RESUME_FAILED);
            }
        } else if (mediaPlayer != null) {
            AudioInfo info = PlayMusicManager.getInstance().getAudioInfo();
            if (info != null) {
                playAudio(context, info);
                pendingSeek = true;
            }
        }
    }


    //停止评论播放
    public void stopCommentPlayback() {
        // Same as stop, but acts only while a comment clip is active, so music is not stopped
        // through this path.
        if (mediaPlayer != null && commentPlaying) {
            try {
                mediaPlayer.setOnPreparedListener(null);
                mediaPlayer.setOnErrorListener(null);
                mediaPlayer.setOnCompletionListener(null);
                mediaPlayer.stop();
                state = PLAYER_STATE_STOP;
                currentUrl = "";
                notifyListeners(STOP_PLAY);
            } catch (Exception e) {
                e.printStackTrace();
                notifyListeners(STOP_FAILED);
            }
        }
    }


    public void stop() {
        if (mediaPlayer != null) {
            try {
                // Detaching these listeners keeps a late completion from calling
                // restoreMusicPlayback and a late error from firing ERROR after the stop.
                mediaPlayer.setOnPreparedListener(null);
                mediaPlayer.setOnErrorListener(null);
                mediaPlayer.setOnCompletionListener(null);
                mediaPlayer.stop();
                state = PLAYER_STATE_STOP;
                currentUrl = "";
                notifyListeners(STOP_PLAY);
            } catch (Exception e) {
                e.printStackTrace();
                notifyListeners(STOP_FAILED);
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // PLAY_COMPLETE is sent while commentPlaying may still be true, so a finished comment clip
        // notifies listeners only. The flag is cleared before restoreMusicPlayback so that the
        // restarted music takes the music path.
        notifyListeners(PLAY_COMPLETE);
        state = PLAYER_STATE_STOP;

        if (commentPlaying) {
            commentPlaying = false;
            restoreMusicPlayback();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        notifyListeners(ERROR);
        state = PLAYER_STATE_ERROR;
        // Returning false makes MediaPlayer call onCompletion next, as the Android API specifies,
        // so a failed comment clip also leads to restoreMusicPlayback.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Fires for streamed URLs once prepareAsync finishes.
        mediaPlayer.start();
        state = PLAYER_STATE_PLAY;
        notifyListeners(START_PLAY);
    }


    @Override
    public void onAudioFocusChange(int i) {

    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {
        LogUtils.info("onSeekComplete");
        // A seek made while paused therefore resumes playback. After the seek started from
        // notifyListeners the state is PLAY, so resume calls playAudio again with the stored
        // track.
        resume();
    }

    // 播放语音
    public void playCommentFile(Context context, String path) {
        commentPlaying = true;
        this.context = context;
        if ("music_play".equals(PlayMusicManager.getInstance().getPlaySource())) {
            PlayMusicManager.getInstance().setPlaySource("music_play_comment");
        }
        // Like playCommentUrl, except the path is first joined to the base URL, and the same
        // joined URL becomes pendingUrl.
        startPlayback(context, TextHelper.withBaseUrl(path));

        ApiConfig.pendingUrl = TextHelper.withBaseUrl(path);
    }


    /**
     * 0 without a player; otherwise the MediaPlayer duration in milliseconds.
     */
    public int getDuration() {
        if (mediaPlayer == null) {
            return 0;
        }
        return mediaPlayer.getDuration();
    }

    public void releaseAll() {
        // stop comes first so that STOP_PLAY reaches listeners before the player is released.
        stop();
        release();
    }

    public void addListener(AudioListener listener) {
        listeners.add(listener);
    }

    public void notifyListeners(int event) {
        LogUtils.info(logTag, "" + event);
        // Comment clips bypass PlayMusicManager, eventsSuppressed and the FloatState post.
        if (commentPlaying) {
            if (CollectionUtils.isNotEmpty(listeners)) {
                for (AudioListener listener : listeners) {
                    listener.onPlayerEvent(event, currentAudio);
                }
                LogUtils.info("isNeed ---- " + listener);
            }
            return;
        }

        switch (event) {
            case START_PLAY:
            case PLAYING:
                if (pendingSeek) {
                    pendingSeek = false;
                    int position = PlayMusicManager.getInstance().getPosition();
                    // Saved seconds become milliseconds: a stored 95 gives seekTo(95000).
                    seekTo(position * 1000);
                }
                // Each music START_PLAY or PLAYING marks the source music_play, which a later
                // comment start turns into the interrupted marker.
                PlayMusicManager.getInstance().setPlaySource("music_play");
                break;
            case PAUSE_PLAY:
                PlayMusicManager.getInstance().setPlaySource("music_pause");
                break;
            case PLAY_COMPLETE:
                PlayMusicManager.getInstance().setPlaySource("music_play_end");
                break;
        }

        // Suppression comes after the play source update, so PlayMusicManager stays current while
        // the floating player and listeners hear nothing.
        if (eventsSuppressed) {
            return;
        }
        // FloatService's float player follows the player's events.
        EventBusHelper.post(new FloatState(event));

        if (CollectionUtils.isNotEmpty(listeners)) {
            for (AudioListener listener : listeners) {
                listener.onPlayerEvent(event, currentAudio);
            }
            LogUtils.info("isNeed ---- " + listener);
        }
    }

    public int getPosition() {
        if (mediaPlayer == null) {
            return 0;
        }

        // Saves whole seconds for music only, and only past 900 ms: 12345 ms stores 12, while 800
        // ms leaves the saved value as it was.
        if (!commentPlaying && mediaPlayer.getCurrentPosition() > 900) {
            PlayMusicManager.getInstance().setPosition(mediaPlayer.getCurrentPosition() / 1000);
        }
        return mediaPlayer.getCurrentPosition();
    }

    /**
     * Takes milliseconds and is ignored without a player; a finished seek reaches onSeekComplete
     * and so resume.
     */
    public void seekTo(int time) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(time);
        }
    }
}
