/*
 * Previews one album item passed in the intent, either as a zoomable image or as a video with its
 * cover shown while it loads. initView reads the album and display flags from the intent and
 * finishes at once when the album or its URL is missing; otherwise init sets up the views
 * according to the album type. Button clicks pass through commitAlbum or submitAlbumChoice into
 * requestAlbumAction, each with a numeric action code chosen from the flags. Playback is paused in
 * onPause and stopped in onDestroy.
 */
package com.zenterix.vico.image;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import app.util.log.LogUtils;

import com.gyf.immersionbar.ToastMaker;
import com.zenterix.vico.R;
import com.zenterix.vico.base.BaseActivity;
import com.zenterix.vico.bean.AlbumVO;

import uk.co.senab.photoview.PhotoView;

public class ImageOrVideoActivity extends BaseActivity {

    @BindView(R.id.iv_checked)
    public ImageView checkRB;
    @BindView(R.id.tv_act)
    public TextView commitBt;
    @BindView(R.id.action_btn)
    public TextView yanbiTv;
    @BindView(R.id.media_preview)
    public PhotoView videoImage;
    @BindView(R.id.iv_checked_act)
    public ImageView rb_act;
    @BindView(R.id.u_video_view)
    public VideoView uVideoView;

    @BindView(R.id.layout_bottom)
    public LinearLayout layout_bottom;
    @BindView(R.id.next)
    public TextView tv_act;

    public AlbumVO album;

    /**
     * canDelete, showCommit and showBottomLayout come from intent extras and default to true.
     * isPaid and hasDataFlag are set in init from album fields that equal 1.
     */
    public boolean canDelete, showCommit, showBottomLayout, isPaid, hasDataFlag;

    @Override
    public int getLayoutResId() {
        return R.layout.div_act_make_album_item_view;
    }

    @Override
    public void initView() {

        setHeadTitleVisible(false);

        album = (AlbumVO) getIntent().getSerializableExtra("album");

        // Returning before init keeps every later method from running with a null album, since
        // init and the click paths all dereference it.
        if (album == null || TextUtils.isEmpty(album.getAlbumUrl())) {

            finish();

            return;
        }

        canDelete = getIntent().getBooleanExtra("canDelete", true);
        showCommit = getIntent().getBooleanExtra("isShowDel", true);
        showBottomLayout = getIntent().getBooleanExtra("", true);

        init();
    }

    @OnClick({R.id.back_rl, R.id.iv_checked, R.id.tv_act, R.id.action_btn, R.id.iv_checked_act, R.id.next})
    public void onClick(View v) {
        switch (v.getId()) {
            // iv_checked and action_btn are registered for clicks but fall through to default, so
            // tapping them does nothing.
            case R.id.back_rl:

                finishActivity();
                break;
            case R.id.iv_checked_act:
            case R.id.next:

                submitAlbumChoice();
                break;
            case R.id.tv_act:

                // When deletion is not allowed, the user gets a toast and no request is sent.
                if (!canDelete) {

                    ToastMaker.show(album.getAlbumType() == 1 ? "" : "最少保留一个展示视频哦");

                    return;
                }

                // This passes true, so this path always takes action code 1 inside commitAlbum.
                commitAlbum(true);

                break;
            default:
                break;
        }
    }

    public final void init() {

        // This guard skips view setup when the activity has already been torn down.
        if (isDestroyed()) {
            return;
        }

        if (!showBottomLayout) {

            layout_bottom.setVisibility(View.GONE);
        }
        if (!showCommit) {

            commitBt.setVisibility(View.GONE);
        }
        isPaid = album.getAlbumPayStatus() == 1;
        hasDataFlag = album.getDataFlag() == 1;
        initOverlay();
        initBottomLayout();

        // Type 1 loads the URL straight into the PhotoView. Type 2 shows the cover in the same
        // view while the video prepares. Any other type leaves both views untouched.
        if (album.getAlbumType() == 1) {

            videoImage.setVisibility(View.VISIBLE);

            Glide.with(this).asBitmap()
                    .load(album.getAlbumUrl())
                    .into(videoImage);
        } else if (album.getAlbumType() == 2) {

            videoImage.setVisibility(View.VISIBLE);

            Glide.with(this)
                    .asBitmap()
                    .load(album.getCoverUrl())
                    .into(videoImage);
            MediaController mediaController = new MediaController(this);
            uVideoView.setMediaController(mediaController);
            uVideoView.setVideoPath(album.getAlbumUrl());
            uVideoView.start();

            showLoading();

            // After preparation, every info event clears the video background and hides the cover.
            // The loading indicator is dismissed only on MEDIA_INFO_VIDEO_RENDERING_START.
            uVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {

                    LogUtils.info("");

                    mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {

                        @Override
                        public boolean onInfo(MediaPlayer mp, int what, int extra) {

                            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {

                                dismissLoading();
                            }

                            uVideoView.setBackgroundColor(Color.TRANSPARENT);

                            videoImage.setVisibility(View.GONE);

                            return true;
                        }
                    });
                }
            });
        }
        // A positive amount is shown as plain text; for example, 30 shows "30". Otherwise the view
        // is made INVISIBLE, so it keeps its layout space.
        if (album.getAlbumPayAmount() > 0) {

            yanbiTv.setText(album.getAlbumPayAmount() + "");
        } else {

            yanbiTv.setVisibility(View.INVISIBLE);
        }
    }

    public final void initBottomLayout() {

    }

    public final void initOverlay() {

    }

    public final void requestAlbumAction(boolean isDelete, String albumCode, int action) {

        showLoading();
    }

    /**
     * The action code comes from the flags: 1 when deleting; otherwise 3 if paid and 2 if unpaid.
     * For example, a paid album with canDelete false sends 3.
     */
    public final void commitAlbum(boolean canDelete) {

        if (canDelete) {
            requestAlbumAction(canDelete, album.getAlbumCode(), 1);
        } else {
            requestAlbumAction(canDelete, album.getAlbumCode(), isPaid ? 3 : 2);
        }
    }

    public final void submitAlbumChoice() {

        // This sends action 7 when the album's data flag is 1 and action 6 otherwise, never
        // marking it as a delete.
        requestAlbumAction(false, album.getAlbumCode(), hasDataFlag ? 7 : 6);
    }

    public final void finishActivity() {

        finish();
    }

    @Override
    public void onBackPressed() {

        finishActivity();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        // stopPlayback releases the player's resources when the screen is destroyed.
        if (uVideoView != null) {

            uVideoView.stopPlayback();
        }
    }

    @Override
    public void onPause() {

        super.onPause();

        uVideoView.pause();
    }
}
