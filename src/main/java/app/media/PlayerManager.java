package app.media;

import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.view.View;

import app.audio.player.AudioPlayer;
import app.login.PlayMusicManager;

import com.zenterix.vico.base.VicoApplication;
import com.zenterix.vico.view.floatWindow.FloatService;

/**
 * State of the app's audio player as the screens ask for it: whether something plays, whether a
 * track is loaded, whether the floating player (FloatService) is up.
 */
public class PlayerManager {

    public static final int ANIMATE_OUT = 1;
    public static final int ANIMATE_IN = 2;

    public static PlayerManager instance;

    public static synchronized PlayerManager getInstance() {
        if (instance == null) {
            instance = new PlayerManager();
        }
        return instance;
    }

    public boolean isPlaying() {
        return AudioPlayer.getInstance().isPlaying();
    }

    /**
     * True when no track is loaded for the player.
     */
    public boolean isEmpty() {
        return PlayMusicManager.getInstance().getAudioInfo() == null;
    }

    /**
     * True while the floating player service runs.
     */
    public boolean isPlayerShown() {
        Context context = VicoApplication.getInstance();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (FloatService.class.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public boolean isPlayerShowing() {
        return isPlayerShown();
    }

    /**
     * Slides view by its height: ANIMATE_IN moves it up into place, ANIMATE_OUT down out of sight.
     */
    public void animateLayout(View view, int type, int height) {
        float from = type == ANIMATE_IN ? height : 0;
        float to = type == ANIMATE_IN ? 0 : height;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", from, to);
        animator.setDuration(300);
        animator.start();
    }

    public void stopCommentPlayback() {
        AudioPlayer.getInstance().stopCommentPlayback();
    }

    /**
     * Ends the comment clip a leaving screen started; music keeps playing.
     */
    public void release() {
        stopCommentPlayback();
    }
}
