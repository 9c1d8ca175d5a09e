/*
 * Shows a bottom dialog with album, camera and cancel choices and reports the choice to a
 * PhotoPickCallback. Each constructor builds the same window, finds the three text views and binds
 * clicks. The variants differ only in which choice they hide, based on user ids compared with the
 * session user. A caller builds the dialog, sets the listener through setListener or setTexts,
 * then calls show; a tap on a choice runs the callback when a listener is set.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import app.media.TextHelper;
import app.util.StringUtil;
import app.util2.DensityUtil;
import app.user.UserSession;

import com.zenterix.wimiftwebview.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PhotoPickerDialog implements View.OnClickListener {
    public Context context;

    public Dialog dialog;

    public View dialogView;

    /**
     * May be null; then album taps do nothing, while camera and cancel taps still close the
     * dialog.
     */
    public PhotoPickCallback listener;

    public final TextView albumView;

    public final TextView cameraView;

    public final TextView cancelView;

    public interface PhotoPickCallback {
        void album();

        void camera();
    }

    public PhotoPickerDialog(Context context) {
        this.context = context;
        // Inflated with no parent, so the window settings below decide its size.
        dialogView = LayoutInflater.from(context).inflate(R.layout.app_dialog_photo_layout, null);
        dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(dialogView);
        // A tap outside the dialog closes it without any callback.
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.dialogAnim);
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Width is the screen width minus 16dp in pixels; e.g. a 1080px screen where 16dp converts
        // to 48px gives 1032px. Height wraps the content.
        dialogWindow.setLayout(DensityUtil.getScreenWidth(this.context) - DensityUtil.dp2px(this.context, 16.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        albumView = (TextView) dialogView.findViewById(R.id.tv_album);
        cameraView = (TextView) dialogView.findViewById(R.id.tv_camera);
        cancelView = (TextView) dialogView.findViewById(R.id.tv_cancel);
        bindClicks();
    }
    public PhotoPickerDialog(Context context,String userId) {
        this.context = context;
        dialogView = LayoutInflater.from(context).inflate(R.layout.app_dialog_photo_layout, null);
        dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.dialogAnim);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(DensityUtil.getScreenWidth(this.context) - DensityUtil.dp2px(this.context, 16.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        albumView = (TextView) dialogView.findViewById(R.id.tv_album);
        cameraView = (TextView) dialogView.findViewById(R.id.tv_camera);
        cancelView = (TextView) dialogView.findViewById(R.id.tv_cancel);
        // An empty id keeps both choices; the session user's own id hides the camera, and any
        // other id hides the album.
        if(StringUtil.isNotEmpty(userId)) {
            if (userId.equals(UserSession.getInstance().getUserIdNo())) {
                cameraView.setVisibility(View.GONE);
            } else {
                albumView.setVisibility(View.GONE);
            }
        }
        bindClicks();
    }
    public PhotoPickerDialog(Context context,String userId,boolean isLoveTalk) {
        this.context = context;
        dialogView = LayoutInflater.from(context).inflate(R.layout.app_dialog_photo_layout, null);
        dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.dialogAnim);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(DensityUtil.getScreenWidth(this.context) - DensityUtil.dp2px(this.context, 16.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        albumView = (TextView) dialogView.findViewById(R.id.tv_album);
        cameraView = (TextView) dialogView.findViewById(R.id.tv_camera);
        cancelView = (TextView) dialogView.findViewById(R.id.tv_cancel);
        if(StringUtil.isNotEmpty(userId)) {
            if (userId.equals(UserSession.getInstance().getUserIdNo())) {
                // Same as the two-argument form, except that isLoveTalk keeps the camera visible
                // for the session user.
                if(isLoveTalk){
                    cameraView.setVisibility(View.VISIBLE);
                }else{
                    cameraView.setVisibility(View.GONE);
                }
            } else {
                albumView.setVisibility(View.GONE);
            }
        }
        bindClicks();
    }
    public PhotoPickerDialog(Context context,boolean isAlbum) {
        this.context = context;
        dialogView = LayoutInflater.from(context).inflate(R.layout.app_dialog_photo_layout, null);
        dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.dialogAnim);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(DensityUtil.getScreenWidth(this.context) - DensityUtil.dp2px(this.context, 16.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        albumView = (TextView) dialogView.findViewById(R.id.tv_album);
        cameraView = (TextView) dialogView.findViewById(R.id.tv_camera);
        cancelView = (TextView) dialogView.findViewById(R.id.tv_cancel);
        // Only the album is toggled; the camera stays visible either way.
        if (isAlbum) {
            albumView.setVisibility(View.VISIBLE);
        } else {
            albumView.setVisibility(View.GONE);
        }
        bindClicks();
    }

    public PhotoPickerDialog(Context context,String otherUserId,String userId,boolean isAlbum) {
        this.context = context;
        dialogView = LayoutInflater.from(context).inflate(R.layout.app_dialog_photo_layout, null);
        dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.dialogAnim);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(DensityUtil.getScreenWidth(this.context) - DensityUtil.dp2px(this.context, 16.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        albumView = (TextView) dialogView.findViewById(R.id.tv_album);
        cameraView = (TextView) dialogView.findViewById(R.id.tv_camera);
        cancelView = (TextView) dialogView.findViewById(R.id.tv_cancel);
        // An empty otherUserId leaves both choices as the layout set them.
        if(StringUtil.isNotEmpty(otherUserId)) {
            // If the session user matches either id, both choices show and isAlbum then hides the
            // camera; otherwise only the album is hidden.
            if (UserSession.getInstance().getUserIdNo().equals(otherUserId)||UserSession.getInstance().getUserIdNo().equals(userId)) {
                cameraView.setVisibility(View.VISIBLE);
                albumView.setVisibility(View.VISIBLE);
                if(isAlbum)
                    cameraView.setVisibility(View.GONE);
            } else {
                albumView.setVisibility(View.GONE);
            }
        }
        bindClicks();
    }

    /**
     * Each constructor calls this last, after the views are found. One handler serves all three
     * views and tells them apart by id.
     */
    public final void bindClicks() {
        albumView.setOnClickListener(this);
        cameraView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            // Album closes the dialog only when a listener is set; with none, the tap leaves it
            // open.
            case R.id.tv_album:
                if (null != listener) {
                    listener.album();
                    dialog.dismiss();
                }
                break;
            case R.id.tv_camera:
                // Camera closes the dialog before the callback runs, so it closes even with no
                // listener.
                dialog.dismiss();
                if (null != listener) {
                    listener.camera();
                    dialog.dismiss();
                }
                break;
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
            default:
                break;
        }
        // The analytics call runs for every click, including ids that match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setListener(PhotoPickCallback listener) {
        this.listener = listener;
    }

    /**
     * Sets the listener and replaces a label only when its new text is not empty by TextHelper's
     * test, so an empty string keeps the layout's label. Note that camera comes first in the
     * arguments.
     */
    public void setTexts(String camera, String album, PhotoPickCallback listener) {
        this.listener = listener;
        if (!TextHelper.isEmptyText(camera)) {
            this.cameraView.setText(camera);
        }
        if (!TextHelper.isEmptyText(album)) {
            this.albumView.setText(album);
        }
    }
}
