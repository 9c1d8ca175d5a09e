/*
 * Shows the user's current avatar full-screen and lets them replace it. Tapping the select view
 * asks for permissions, then offers camera or album. The camera path stores a target file in
 * mImagePath and returns with request 300, the album picker returns with 100, and both hand the
 * chosen file to CilpImageActivity under request 400. The clipped file is shown at once and
 * uploaded, and the upload callback saves the returned value through the API; on success that
 * posts an "edit_success" event and closes the screen.
 */
package com.zenterix.vico.ui.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.dialog.PhotoPickerDialog;
import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import com.common.module.picker.ImagePicker;
import app.core.base.image.bean.Image;
import app.ui.text.JsBridgeHandler;
import app.media.ImageLoader;
import app.media.OssUploader;
import app.media.PermissionUtils;
import app.media.TextHelper;
import app.util.log.LogUtils;
import api.client.ApiClient;
import app.api.client.callback.ApiCallback;

import com.google.gson.Gson;
import com.gyf.immersionbar.ToastMaker;
import com.zenterix.vico.base.BaseActivity;
import com.zenterix.wimiftwebview.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quaredex.http.bean.BaseEntity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import uk.co.senab.photoview.PhotoView;

public class MyHeadActivity extends BaseActivity {


    @BindView(2131296765)
    public ImageView mImgLeft;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(2131296970)
    public RelativeLayout mLayoutTop;
    @BindView(2131297315)
    public PhotoView mPhotoView;
    @BindView(2131297401)
    public RelativeLayout mRootView;
    @BindView(2131296827)
    public ImageView mIvSelect;
    /**
     * File the camera is told to write to; camera() sets it and the request 300 result reads it
     * back.
     */
    public String mImagePath;

    @Override
    public int getLayoutResId() {
        return 2131492921;
    }

    @Override
    public void initView() {
        compatStatusBar(false, 2131100033);

        String headImg = getIntent().getStringExtra("img_url");
        // The Intent's "img_url" goes through TextHelper.withBaseUrl before it is loaded into the
        // PhotoView.
        loadImage(TextHelper.withBaseUrl(headImg));
    }

    @Override
    public void initData() {
        super.initData();
    }

    @OnClick({2131296765, 2131296827})
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        if (id == 2131296765) {
            finish();
        } else if (id == 2131296827) {
            showPhotoSourceDialog();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 显示选择图片的对话框
     */
    public void showPhotoSourceDialog() {
        // The dialog is built only in onSuccess, so a denial shows just a toast and no dialog.
        PermissionUtils.request(this, new PermissionUtils.PermissionCallback() {
            @Override
            public void onDenied() {
                ToastMaker.show(context, getString(2131820629));
            }

            @Override
            public void onSuccess() {
                final PhotoPickerDialog dialog = new PhotoPickerDialog(context);

                dialog.setListener(new PhotoPickerDialog.PhotoPickCallback() {

                    @Override
                    public void camera() {
                        //打开系统的相机
                        String path = Environment.getExternalStorageDirectory().getPath() + "/";
                        // The file name is a formatted timestamp plus ".jpeg", placed directly in
                        // the external storage root.
                        String noFileName = new SimpleDateFormat("").format(new Date(System.currentTimeMillis())) + ".jpeg";
                        mImagePath = path + noFileName;
                        File file = new File(mImagePath);
                        // Creates the parent directory if it is missing, so the camera app can
                        // write the file.
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            try {
                                ContentValues values = new ContentValues(1);
                                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                                // DATA records mImagePath as the row's file path, and that same
                                // path is later forwarded to the clipping screen.
                                values.put(MediaStore.Images.Media.DATA, mImagePath);
                                Uri mUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                //添加读写uri的权限
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                // If the insert returns null, the camera is still launched, only
                                // without EXTRA_OUTPUT.
                                if (mUri != null) {
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
                                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                                }
                                startActivityForResult(intent, 300);
                            } catch (Exception e) {
                                // A failure in the insert or the launch is only printed, and no
                                // result comes back for request 300.
                                e.printStackTrace();
                            }

                        } else {  //小于7.0
                            // Below N the plain file Uri is handed to the camera directly.
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            Uri uri = Uri.fromFile(file);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            startActivityForResult(intent, 300);
                        }

                    }

                    @Override
                    public void album() {
                        //打开系统图库
                        openImagePicker();
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Single-selection picker whose result comes back to onActivityResult with request code 100.
     */
    public final void openImagePicker() {
        ImagePicker.create(context)
                .setMultiSelect(false)
                .setMaxCount(0)
                .start(this, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception in the three branches is caught and printed, and the activity stays open.
        try {
            if (requestCode == 100) {
                if (resultCode == RESULT_OK) {
                    // Only the first selected image is used and sent on to the clipping screen.
                    ArrayList<Image> array = (ArrayList<Image>) data.getSerializableExtra("image_result");
                    if (array != null) {
                        if (!array.isEmpty()) {
                            LogUtils.info("" + array.get(0).path);
                            Intent intent = new Intent(MyHeadActivity.this, CilpImageActivity.class);
                            intent.putExtra("file", array.get(0).path);
                            startActivityForResult(intent, 400);
                        }
                    }
                }
            } else if (requestCode == 300) {
                if (resultCode == RESULT_OK) {
                    LogUtils.info("" + mImagePath);
                    // The camera result carries no path here, so the path chosen in camera() is
                    // used.
                    Intent intent = new Intent(MyHeadActivity.this, CilpImageActivity.class);
                    intent.putExtra("file", mImagePath);
                    startActivityForResult(intent, 400);
                }
            } else if (requestCode == 400) {
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // The clipped file is shown locally right away, while the upload runs
                        // behind the loading indicator.
                        String filePath = data.getStringExtra("file");
                        showLoading();
                        uploadAvatar(filePath);
                        loadImage(filePath);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    //上传头像
    public void uploadAvatar(String avatarPath) {
        // onRequest passes the returned string to saveAvatar, while onNotify only logs and hides
        // the loading view.
        OssUploader.uploadFile(false, avatarPath, new JsBridgeHandler() {
            @Override
            public void onRequest(String s, com.qiniu.android.http.ResponseInfo iResponse, JSONObject jsonObject) {
                LogUtils.info(s + "");
                // The loading view stays up here; it is dismissed by saveAvatar's callbacks.
                saveAvatar(s);
            }

            @Override
            public void onNotify(String s, com.qiniu.android.http.ResponseInfo iResponse, JSONObject jsonObject) {
                LogUtils.info(s + "");
                LogUtils.info(new Gson().toJson(jsonObject) + "");
                LogUtils.info(new Gson().toJson(iResponse) + "");
                dismissLoading();
            }
        });
    }

    public final void loadImage(String path) {
        ImageLoader.getInstance().load(context, mPhotoView, path, 2131231113);
    }

    //保存头像
    public void saveAvatar(String avatarPath) {
        Map<String, String> params = new HashMap<>();
        params.put("", avatarPath);

        // Both outcomes dismiss loading and finish the activity; only success also shows a toast
        // and posts the edit_success ItemData event.
        ApiClient.getInstance().postStringMapEdit(MyHeadActivity.this, params, new ApiCallback() {

            @Override
            public void onSuccess(BaseEntity model) {
                dismissLoading();
                ToastMaker.show("");
                EventBusHelper.post(new ItemData("edit_success"));
                finish();
            }

            @Override
            public void onFail(String code, String msg) {
                dismissLoading();
                finish();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onMessageEvent receives events only
        // while the activity exists.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Empty handler that receives ItemData posts on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ItemData message) {
    }
}
