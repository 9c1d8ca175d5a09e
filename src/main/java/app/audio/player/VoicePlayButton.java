/*
 * Starts voice clips on AudioPlayer as comment playback and keeps one clip id active at a time in
 * the static currentPlayingId. startPlayback records the clip, binds the row's click handler,
 * swaps the animated view and plays at once. Later clicks on the same id toggle according to the
 * player's state, while a click on another id tears the player down, plays the new clip and
 * requests audio focus. onPlayerEvent receives every event AudioPlayer sends its listeners, music
 * events included, and syncPlayState redraws a row from the current state.
 */
package app.audio.player;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.util.log.LogUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.gyf.immersionbar.ToastMaker;
import com.zenterix.vico.bean.AudioInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * One shared instance drives voice clips on the AudioPlayer singleton. It mirrors the player's
 * events onto an image, a Lottie view or a callback. When imageView is set, some paths skip the
 * callback.
 */
public class VoicePlayButton implements View.OnClickListener, AudioListener {

    public static VoicePlayButton instance;
    /**
     * Drawable resource ids for the idle and playing image; used only when imageView is set.
     */
    public int idleImageRes;
    public int playingImageRes;
    public ImageView imageView;
    public PlayStateCallback callback;
    public LottieAnimationView animationView;
    public String audioId = "";
    public String voicePath;
    public Context context;
    /**
     * Set only in startPlayback, which registers this instance as a listener at the same time, so
     * that registration runs once per object.
     */
    public AudioPlayer player = null;
    public AudioManager audioManager;

    public static VoicePlayButton getInstance() {
        synchronized (VoicePlayButton.class) {
            if (instance == null) {
                instance = new VoicePlayButton();
            }
        }
        return instance;
    }

    public void startPlayback(String audioId, Context context, String voicePath, LottieAnimationView animationView, View voiceLayout) {
        this.audioId = audioId;
        this.context = context;
        this.voicePath = voicePath;

        if (voiceLayout != null) {
            // The lambda captures this call's id and path and writes them back before onClick,
            // because the singleton fields hold only the clip started last; without this, tapping
            // an older row would act on the newest clip.
            voiceLayout.setOnClickListener(v -> {
                this.audioId = audioId;
                this.voicePath = voicePath;
                onClick(v);
            });
        }

        // The callback hears onPlay before anything loads, even if the path later turns out empty.
        if (callback != null) {
            callback.onPlay();
        }

        // Only a previously bound, different view is cancelled; passing the same view again keeps
        // it animating.
        if (this.animationView != null && this.animationView != animationView) {
            LogUtils.info("stopWaveAnimation");
            stopWaveAnimation();
        }

        this.animationView = animationView;

        // context must be non-null here while audioManager is still unset.
        if (audioManager == null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }

        if (player == null) {
            player = AudioPlayer.getInstance();
            player.addListener(this);
        }

        // startPlayback itself requests no audio focus; only a click on a different clip does.
        playCurrentVoice();
    }

    public final void playCurrentVoice() {
        // An empty path returns before currentPlayingId changes, so the previous clip stays
        // active.
        if (TextUtils.isEmpty(voicePath)) return;
        LogUtils.info("voicePathList =" + voicePath);
        currentPlayingId = audioId;
        playVoice(voicePath);
    }


    /**
     * Static, so it survives while the single instance is rebound to other rows; onClick compares
     * it with audioId.
     */
    public static String currentPlayingId = null;

    public final void resetState() {
    }


    public final void stopWaveAnimation() {
        if (animationView != null) {
            animationView.cancelAnimation();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        LogUtils.info("uniqueId =" + currentPlayingId + ",id =" + audioId);
        LogUtils.info("uniqueId =" + player.listener);
        // Checks AudioPlayer's single listener field, not its listener list.
        if (player != null && player.listener == null) {
            player.addListener(this);
        }
        // Same clip: PAUSE resumes, PLAY pauses, ERROR resets the view, and any other state, such
        // as STOP or BUFFERING, loads the clip again.
        if (currentPlayingId != null && currentPlayingId.equals(audioId)) {
            LogUtils.info("state =" + player.getState());
            if (player.getState() == AudioPlayer.PLAYER_STATE_PAUSE) {//当前点击的语音在暂停中
                player.resume();
            } else if (player.getState() == AudioPlayer.PLAYER_STATE_PLAY) {//当前点击的语音在播放中
                player.pause();

            } else if (player.getState() == AudioPlayer.PLAYER_STATE_ERROR) {
                LogUtils.info("ERROR");
                ToastMaker.show("播放失败");
                stopWaveAnimation();

                // With imageView set, the error is shown on the image and the callback is not
                // told.
                if (imageView != null) {
                    imageView.setImageResource(idleImageRes);
                } else {
                    if (callback != null) {
                        callback.onPause();
                    }
                }
            } else {//未播放或播放结束
                playCurrentVoice();
                resetState();
            }

        } else {//播放另一个语音
            // Another clip: releaseAll sends STOP_PLAY and then AUDIO_FOCUS_DISABLE, which
            // abandons focus, before the new clip loads into a freshly created MediaPlayer; focus
            // is then requested again with AUDIOFOCUS_GAIN.
            player.releaseAll();
            playCurrentVoice();
            audioManager.requestAudioFocus(focusListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
            resetState();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void playVoice(String url) {
        // Every clip goes through AudioPlayer's comment path, so interrupted music is restored
        // when the clip ends.
        player.playCommentFile(context, url);
    }

    public final void startWaveAnimation() {
        if (animationView != null) {
            animationView.playAnimation();
        }
    }

    public void syncPlayState(String playingId, LottieAnimationView aniView) {
        // Compares the audioId most recently stored on this singleton with playingId; a mismatch
        // shows the idle look and cancels aniView. On a match, paused pauses the animation in
        // place, playing plays it, and any other state cancels it.
        if (!TextUtils.isEmpty(audioId) && audioId.equals(playingId)) {
            if (player.getState() == AudioPlayer.PLAYER_STATE_PAUSE) {
                if (imageView != null) {
                    imageView.setImageResource(idleImageRes);
                } else {
                    if (callback != null) {
                        callback.onPause();
                    }
                }
                if (aniView != null) {
                    aniView.pauseAnimation();
                }
            } else if (player.getState() == AudioPlayer.PLAYER_STATE_PLAY) {
                LogUtils.info("play id=" + playingId);
                if (imageView != null) {
                    imageView.setImageResource(playingImageRes);
                } else {
                    if (callback != null) {
                        callback.onPlay();
                    }
                }
                if (aniView != null) {
                    aniView.playAnimation();
                }
            } else {
                if (imageView != null) {
                    imageView.setImageResource(idleImageRes);
                } else {
                    if (callback != null) {
                        callback.onPause();
                    }
                }
                if (aniView != null) {
                    aniView.cancelAnimation();
                }
            }
        } else {
            if (imageView != null) {
                imageView.setImageResource(idleImageRes);
            } else {
                if (callback != null) {
                    callback.onPause();
                }
            }
            if (aniView != null) {
                aniView.cancelAnimation();
            }
        }
    }


    public void setCallback(PlayStateCallback callback) {
        this.callback = callback;
    }

    public AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        public void onAudioFocusChange(int focusChange) {//音频焦点变化
            LogUtils.info("focusChange =" + focusChange);
            // Transient loss pauses and permanent loss stops and gives up focus; ducking lowers
            // the music stream one step and shows the volume panel. No branch handles regaining
            // focus, so a paused clip stays paused.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {//很短的时间内失去audiofocus
                player.pause();
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {//失去焦点
                player.stop();
                audioManager.abandonAudioFocus(focusListener);
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {//减小
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            }
        }
    };

    /**
     * Focus is abandoned on release (AUDIO_FOCUS_DISABLE) and on natural completion
     * (PLAY_COMPLETE), but not on a stop (STOP_PLAY).
     */
    @Override
    public void onPlayerEvent(int event, AudioInfo vo) {
        LogUtils.info("event =" + event);
        // Unlike onClick and syncPlayState, this updates both the image and the callback when both
        // are set.
        switch (event) {
            case AudioPlayer.ERROR:
                stopWaveAnimation();
                if (imageView != null) {
                    imageView.setImageResource(idleImageRes);
                }
                if (callback != null) {
                    callback.onPause();
                }
                break;
            case AudioPlayer.PAUSE_PLAY:
                LogUtils.info("PAUSE_PLAY");
                stopWaveAnimation();
                if (imageView != null) {
                    imageView.setImageResource(idleImageRes);
                }
                if (callback != null) {
                    callback.onPause();
                }
                break;
            case AudioPlayer.START_PLAY:
            case AudioPlayer.PLAYING:
                startWaveAnimation();
                if (imageView != null) {
                    imageView.setImageResource(playingImageRes);
                }
                if (callback != null) {
                    callback.onPlay();
                }
                break;
            case AudioPlayer.AUDIO_FOCUS_DISABLE:
                // startPlayback assigns audioManager before registering this listener, so it is
                // set whenever events arrive.
                audioManager.abandonAudioFocus(focusListener);
                break;
            case AudioPlayer.STOP_PLAY:
            // A failed stop is shown the same way as a successful one.
            case AudioPlayer.STOP_FAILED:
                stopWaveAnimation();
                if (imageView != null) {
                    imageView.setImageResource(idleImageRes);
                }
                if (callback != null) {
                    callback.onCompletion();
                }
                break;
            case AudioPlayer.PLAY_COMPLETE:
                stopWaveAnimation();
                if (imageView != null) {
                    imageView.setImageResource(idleImageRes);
                }
                if (callback != null) {
                    callback.onCompletion();
                }
                audioManager.abandonAudioFocus(focusListener);
                break;
            default:
                break;
        }
    }

    public interface PlayStateCallback {
        void onPlay();

        void onPause();

        void onCompletion();
    }
}
