/*
 * Shows the first image from the shared image picker's selection as a preview. It loads the file
 * named by the "filePath" extra into a uCrop gesture view with a square frame, and when the finish
 * button is tapped it writes the cropped JPEG to the "outPath" extra. initView runs the steps in a
 * fixed order: it reads the picker selection and the "position" extra, finds the crop views, sets
 * the crop options and then gives both file paths to the crop view. The outcome goes back to the
 * caller through setResult before the activity finishes: on success the crop path, ratio, size and
 * the echoed position, on failure a Throwable under result code 96.
 */
package com.zenterix.vico.image;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.media.ExifInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util2.CollectionUtils;
import app.util.log.LogUtils;
import app.media.ImageLoader;
import com.yalantis.ucrop.callback.BitmapCropCallback;

import com.zenterix.vico.base.BaseActivity;
import com.zenterix.vico.bean.AlbumVO;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.media.imagepicker.ImagePicker;
import com.netease.nim.uikit.common.media.model.GLImage;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.TransformImageView;
import com.yalantis.ucrop.view.UCropView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * 图片编辑：裁剪选中的图片并返回结果
 */
public class PhotoEditActivity extends BaseActivity {
    /**
     * Holds one entry per image in the picker selection, built by getIntentData; only the first
     * entry is marked as selected.
     */
    public List<AlbumVO> albumList = new ArrayList<>();
    public String placeholder = "";

    public static final Bitmap.CompressFormat OUTPUT_FORMAT = Bitmap.CompressFormat.JPEG;
    @ColorInt
    public int overlayColor;
    public int iconColor;
    public boolean bottomMarginSet;
    @BindView(R.id.photo_view)
    public PhotoView mPhotoView;
    @BindView(R.id.rv_photo)
    public RecyclerView mRvPhoto;
    /**
     * Set from the "filePath" and "outPath" extras in loadSourceImage; an absent output extra
     * becomes an empty string rather than null.
     */
    public String sourcePath;
    public String outputPath = "";
    /**
     * Read from the "position" extra, -1 when absent, and returned unchanged in the success result
     * so the caller can tell which item was edited.
     */
    public int position;
    public Bitmap.CompressFormat compressFormat = OUTPUT_FORMAT;

    /**
     * JPEG quality on the 0–100 scale that cropAndSaveImage uses; setupCropOptions sets it to 90
     * again.
     */
    public int compressQuality = 90;
    public ImagePicker imagePicker;
    public ArrayList<GLImage> selectedImages;

    public UCropView cropView;
    public GestureCropImageView cropImageView;
    public OverlayView overlayView;
    @BindView(R.id.tv_normal)
    public TextView mTvNormal;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return 2131492926;
    }

    /**
     * Walks the picker's current selection in order, turning each image path into an AlbumVO whose
     * cover and album URLs are both that path. Index 0 is also marked selected and shown in the
     * preview, so with three images only the first is highlighted. An empty or null selection
     * leaves albumList empty and shows no preview.
     */
    public void getIntentData() {
        imagePicker = ImagePicker.getInstance();
        selectedImages = imagePicker.getSelectedImages();
        if (CollectionUtils.isNotEmpty(selectedImages)) {
            for (int i = 0; i < selectedImages.size(); i++) {
                GLImage glImage = selectedImages.get(i);
                AlbumVO albumVO = new AlbumVO();
                if (i == 0) {
                    albumVO.setSelect(true);
                    loadPreview(glImage.getPath());
                }
                albumVO.setCoverUrl(glImage.getPath());
                albumVO.setAlbumUrl(glImage.getPath());
                albumList.add(albumVO);
            }
        }

        ScreenUtil.dip2px(90.0F);
        // Defaults to -1 when the caller sent no position.
        position = getIntent().getIntExtra("position", -1);
    }

    public final void loadPreview(String url) {
        ImageLoader.getInstance().displayImage(context, mPhotoView, url, 2131231113);
    }

    /**
     * Order matters: getIntentData runs first so position is set, and initCropView must run before
     * loadSourceImage, because loadSourceImage configures cropImageView and overlayView, which
     * stay null until initCropView looks them up.
     */
    @Override
    public void initView() {
        compatStatusBar(false, 2131100033);
        getIntentData();
        initCropView();
        loadSourceImage(getIntent());
    }

    /**
     * Crops what lies inside the frame and saves it with compressFormat and compressQuality. Both
     * callbacks set the activity result before calling finish, because a result set after finish
     * would not reach the caller.
     */
    public void cropAndFinish() {
        Log.e("", "=============");
        supportInvalidateOptionsMenu();
        // uCrop 2.2.0 crops the file given to setImageUri into its output path and reports only the cropped size, no offsets
        cropImageView.cropAndSaveImage(compressFormat, compressQuality,
                new BitmapCropCallback() {

                    @Override
                    public void onBitmapCropped(@NonNull Uri outputUri, int imageWidth, int imageHeight) {
                        Log.e("", "11111");
                        // Passes the library's output path, the frame's current ratio and the
                        // cropped pixel size; the two offset arguments are fixed at 0.
                        setCropResult(outputUri.getPath(), cropImageView.getTargetAspectRatio(), 0, 0, imageWidth, imageHeight);
                        finish();
                    }

                    @Override
                    public void onCropFailure(@NonNull Throwable t) {
                        Log.e("", " ==== " + t.toString());
                        setErrorResult(t);
                        finish();
                    }
                });
    }

    /**
     * 初始化裁剪视图
     */
    public final void initCropView() {
        // Finds the crop views by id from the inflated layout and registers transformListener, so
        // that load success and failure reach this activity.
        cropView = (UCropView) findViewById(R.id.ucrop);
        cropImageView = cropView.getCropImageView();
        overlayView = cropView.getOverlayView();
        cropImageView.setTransformImageListener(transformListener);
        ((ImageView) findViewById(R.id.image_view_state_rotate)).setColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP);
        findViewById(R.id.update_layout).setBackgroundColor(overlayColor);
        // While bottomMarginSet is false, the update bar's bottom margin is zeroed, and
        // requestLayout makes the new margin take effect.
        if (!bottomMarginSet) {
            ((RelativeLayout.LayoutParams) findViewById(R.id.update_layout).getLayoutParams()).bottomMargin = 0;
            findViewById(R.id.update_layout).requestLayout();
        }
        iconColor = ContextCompat.getColor(this, 2131100046);
        bottomMarginSet = false;
        overlayColor = ContextCompat.getColor(this, 2131100042);
        // A ratio of 1 makes the crop frame square; setImageToWrapCropBounds then moves and scales
        // the image so that it fills that frame.
        cropImageView.setTargetAspectRatio(1);
        cropImageView.setImageToWrapCropBounds();
    }

    /**
     * 配置图片裁剪参数
     */
    public final void setupCropOptions() {
        String formatName = null;
        Bitmap.CompressFormat format = null;
        if (!TextUtils.isEmpty(formatName)) {
            format = Bitmap.CompressFormat.valueOf(formatName);
        }

        // Without a format name, the output format is OUTPUT_FORMAT, which is JPEG.
        compressFormat = format == null ? OUTPUT_FORMAT : format;
        compressQuality = 90;
        cropImageView.setMaxBitmapSize(0);
        // Limits zoom to ten times the smallest scale, and makes the image ease back into the
        // frame over 500 ms when a gesture leaves a gap.
        cropImageView.setMaxScaleMultiplier(10);
        cropImageView.setImageToWrapCropBoundsAnimDuration(500);
        // Fixes the frame so the user cannot drag its edges and can only move and zoom the image
        // under it.
        overlayView.setFreestyleCropEnabled(false);
        overlayView.setDimmedColor(getResources().getColor(2131100045));
        overlayView.setCircleDimmedLayer(false);
        overlayView.setShowCropFrame(true);
        overlayView.setCropFrameColor(getResources().getColor(2131100043));
        overlayView.setCropFrameStrokeWidth(getResources().getDimensionPixelSize(2131165924));
        overlayView.setShowCropGrid(true);
        overlayView.setCropGridRowCount(2);
        overlayView.setCropGridColumnCount(2);
        overlayView.setCropGridColor(getResources().getColor(2131100044));
        overlayView.setCropGridStrokeWidth(getResources().getDimensionPixelSize(2131165925));
        // When the source file exists, loadSourceImage replaces this ratio with 1 after attaching
        // the image; if the file is missing, the ratio stays as set here.
        cropImageView.setTargetAspectRatio(((float) 0));
    }

    /**
     * Runs setupCropOptions before attaching the image, so the limits and overlay style already
     * apply when the image is laid out.
     */
    public final void loadSourceImage(Intent intent) {
        setupCropOptions();
        sourcePath = intent.getStringExtra("filePath");
        outputPath = intent.getStringExtra("outPath");

        if (TextUtils.isEmpty(outputPath)) {
            outputPath = "";
        }

        // A missing source file ends the method quietly: no image is loaded, no result is set and
        // the screen stays open.
        File input = new File(sourcePath);
        if (!input.exists()) {
            return;
        }

        // uCrop 2.2.0 decodes the file itself, turns it by its EXIF orientation and keeps both paths for cropAndSaveImage
        try {
            // Any exception while attaching the file URIs is returned as an error result and
            // closes the screen.
            cropImageView.setImageUri(Uri.fromFile(input), Uri.fromFile(new File(outputPath)));
        } catch (Exception e) {
            setErrorResult(e);
            finish();
            return;
        }

        // Reapplies the square ratio and refits the image once the file is attached.
        cropImageView.setTargetAspectRatio((float) 1);
        cropImageView.setImageToWrapCropBounds();
    }

    /**
     * Maps the EXIF orientation tag to an angle in degrees: ROTATE_90 gives 90, ROTATE_180 gives
     * 180 and ROTATE_270 gives 270. Any other tag value, a missing tag or a file that cannot be
     * read gives 0.
     */
    public final int readExifRotation(String path) {
        int rotation = 0;
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            LogUtils.info("", orientation + "");
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return rotation;
    }

    public final void resetRotation() {
        // Undoes all rotation by turning back by the current angle. After two -90 taps the angle
        // is -180, so this posts +180 and the angle returns to 0; refitting afterwards fills the
        // frame again.
        cropImageView.postRotate(-cropImageView.getCurrentAngle());
        cropImageView.setImageToWrapCropBounds();
    }

    public final void rotateImage(int angle) {
        // Rotation can leave parts of the frame uncovered, so the image is refitted after each
        // turn.
        cropImageView.postRotate(angle);
        cropImageView.setImageToWrapCropBounds();
    }

    @OnClick({R.id.iv_back, 2131297836, R.id.tv_normal, R.id.tv_finish})
    public void onClick(View view) {
        // Back closes without setting a result, and finish crops and returns. The view bound by
        // numeric id rotates the image by -90 degrees. tv_normal restores the square frame, the
        // crop limits from setupCropOptions and zero rotation.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_finish:
                cropAndFinish();
                break;
            case 2131297836:
                rotateImage(-90);
                break;
            case R.id.tv_normal:
                float aspectRatio = 1;
                cropImageView.setTargetAspectRatio(aspectRatio);
                cropImageView.setImageToWrapCropBounds();
                cropImageView.setMaxBitmapSize(0);
                cropImageView.setMaxScaleMultiplier(10);
                cropImageView.setImageToWrapCropBoundsAnimDuration(500);
                cropImageView.zoomOutImage(aspectRatio);
                resetRotation();
            default:

        }

    }

    /**
     * Receives load events from cropImageView once initCropView registers it. Success fades the
     * crop view to full opacity over 300 ms, and failure returns an error result and closes the
     * screen. Rotation and scale events are ignored.
     */
    public TransformImageView.TransformImageListener transformListener = new TransformImageView.TransformImageListener() {
        @Override
        public void onLoadComplete() {
            cropView.animate().alpha(1.0F).setDuration(300L).setInterpolator(new AccelerateInterpolator());
            PhotoEditActivity.this.supportInvalidateOptionsMenu();
        }

        @Override
        public void onLoadFailure(@NonNull Exception exc) {
            setErrorResult(exc);
            PhotoEditActivity.this.finish();
        }

        @Override
        public void onRotate(float value) {
        }

        @Override
        public void onScale(float value) {
        }
    };

    /**
     * Packs the success extras under the uCrop key names. cropImageW and cropImageH are sent as
     * OffsetX and OffsetY, and resultUri is a plain path string, not a Uri object.
     */
    public void setCropResult(String resultUri, float resultAspectRatio, int cropImageW, int cropImageH, int imageWidth, int imageHeight) {
        setResult(RESULT_OK, new Intent().putExtra("com.yalantis.ucrop.OutputUri", resultUri)
                .putExtra("position", position)
                .putExtra("com.yalantis.ucrop.CropAspectRatio", resultAspectRatio)
                .putExtra("com.yalantis.ucrop.ImageWidth", imageWidth)
                .putExtra("com.yalantis.ucrop.ImageHeight", imageHeight)
                .putExtra("com.yalantis.ucrop.OffsetX", cropImageW)
                .putExtra("com.yalantis.ucrop.OffsetY", cropImageH));
    }

    public void setErrorResult(Throwable throwable) {
        // Error results carry result code 96, with the Throwable as a serializable extra for the
        // caller to read.
        setResult(96, new Intent().putExtra("com.yalantis.ucrop.Error", throwable));
    }

}
