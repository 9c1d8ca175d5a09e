/*
 * Collects a newly registered user's avatar, nickname, gender and birthday and submits them to the
 * server. initView fills the form from Intent extras, and asks the server for a suggested nickname
 * when none was passed. The avatar comes from the gallery (request 100) or the camera (request
 * 300). Either result goes to CilpImageActivity for cropping (request 400), and the cropped path
 * becomes avatarPath. Finishing uploads avatarPath through OssUploader when it is set, then posts
 * the form map. On success the code opens SelectLabelActivity, posts a login_success event and
 * stores the gender in UserSession.
 */
package com.zenterix.vico.ui.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import lib.widget.picker.date.DatePicker;
import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import com.common.module.picker.ImagePicker;
import app.core.base.image.bean.Image;
import app.user.UserSession;
import com.qiniu.android.http.ResponseInfo;

import app.dialog.PhotoPickerDialog;
import app.media.ImageLoader;
import app.media.OssUploader;
import app.media.PermissionUtils;
import app.media.TextHelper;
import app.ui.text.JsBridgeHandler;
import app.util.log.LogUtils;
import api.client.ApiClient;
import app.api.client.callback.ApiCallback;

import com.google.gson.Gson;
import com.gyf.immersionbar.ToastMaker;
import com.gyf.immersionbar.roundedimg.RoundedImageView;
import com.zenterix.vico.base.BaseActivity;
import com.zenterix.vico.dialog.CommonDialog;
import com.netease.nim.uikit.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quaredex.http.bean.BaseEntity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 完善资料
 * 注册之后的处理，新用户个人资料
 * 头像性别昵称
 */
public class CompleteRegisterActivity extends BaseActivity {


    /**
     * Shows the chosen or passed-in avatar; tapping it starts avatar selection through
     * chooseAvatar.
     */
    @BindView(R.id.iv_login_head)
    public RoundedImageView mIvLoginHead;

    /**
     * Hidden until showHeadImage displays an avatar, and then made visible.
     */
    @BindView(R.id.iv_sel_head)
    public ImageView       mIvSelHead;

    @BindView(R.id.layout_phone)
    public RelativeLayout mLayoutPhone;

    /**
     * Its current text, not the nickName field, is what submitRegisterInfo sends.
     */
    @BindView(R.id.et_nick_name)
    public EditText       mEtNickName;

    @BindView(R.id.iv_update)
    public ImageView mIvUpdate;

    @BindView(R.id.layout_man)
    public LinearLayout mLayoutMan;

    @BindView(R.id.layout_woman)
    public LinearLayout mLayoutWoman;

    @BindView(R.id.tv_man)
    public TextView       mTvMan;

    @BindView(R.id.tv_woman)
    public TextView       mTvWoman;

    @BindView(R.id.iv_man)
    public ImageView       mIvMan;

    @BindView(R.id.iv_woman)
    public ImageView       mIvWoman;

    @BindView(R.id.tv_submit)
    public TextView mTvSubmit;

    /**
     * The finish button; setSex enables it, so it stays in its layout state until a gender is
     * chosen or passed in.
     */
    @BindView(R.id.tv_finish)
    public TextView mTvFinish;

    @BindView(com.zenterix.wimiftwebview.R.id.tv_title)
    public TextView       mTvTitle;
    @BindView(R.id.tv_birthday)
    public TextView       mTvBirthday;
    /**
     * Hidden once a birthday is picked.
     */
    @BindView(R.id.tv_birthday_tips)
    public TextView mTvBirthdayTips;

    /**
     * Local path of the cropped avatar, set only by the request-400 result; empty means no new
     * avatar to upload.
     */
    public String avatarPath;
    /**
     * Target file path for a camera capture, set before launching the camera and read back when
     * request 300 returns.
     */
    public String photoPath;
    /**
     * Set only by the date picker as year-month-day joined by hyphens; stays null if no date is
     * picked, and is then left out of the submitted map.
     */
    public String birthday;
    public String nickName;

    /**
     * Server-side avatar path from the Intent; used as the avatar value only when no new avatar
     * was uploaded.
     */
    public String headImg;

    /**
     * 1 selects the male option and any other nonzero value the female one; initView replaces the
     * default with the Intent value.
     */
    public int    sex                = 1;
    /**
     * Becomes true only after the gender confirmation dialog is actually shown, and then lets
     * later gender taps and the finish button skip confirmation.
     */
    public boolean sexDialogShown;
    /**
     * Created on first use and reused, so repeat calls reconfigure one dialog instead of stacking
     * new ones.
     */
    public CommonDialog commonDialog = null;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_complete_register;
    }

    /**
     * Fills the form from the Intent; a gender of 0 means none was passed, so no option is
     * selected and the finish button is not enabled here.
     */
    @Override
    public void initView() {
        compatStatusBar(false, R.color.white);

        mTvTitle.setText("");

        nickName = getIntent().getStringExtra("nick_name");
        headImg = getIntent().getStringExtra("head_img");
        sex = getIntent().getIntExtra("", 0);
        if (!TextUtils.isEmpty(nickName)) {
            // Names longer than 10 characters are cut, for example a 14-character name keeps its
            // first 10; the cursor is then placed at the end.
            if (nickName.length() > 10) {
                nickName = nickName.substring(0, 10);
            }
            mEtNickName.setText(nickName);
            mEtNickName.setSelection(nickName.length());
        } else {
            // With no passed-in name, a server suggestion based on the current gender fills the
            // field.
            requestNickName();
        }

        if (sex != 0) {
            setSex(sex);
        }

        if (!TextUtils.isEmpty(headImg)) {
            showHeadImage(TextHelper.withBaseUrl(headImg));
        }


    }

    /**
     * One handler for all listed ids; the tracking call must run on every path, so the early
     * returns call it themselves before returning.
     */
    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.layout_man, R.id.layout_woman, R.id.iv_update, R.id.tv_finish,
            R.id.iv_login_head, 2131296874})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.tv_submit:
                //注册成功进去选择标签
                startActivity(new Intent(context, SelectLabelActivity.class));
                EventBusHelper.post(new ItemData("login_success"));
                finish();
                break;
            case R.id.layout_man:
                // The selection is applied first, so the radio state changes even when the
                // confirmation dialog is shown on top.
                setSex(1);
                if (sexDialogShown) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                showSexConfirmDialog();
                break;
            case R.id.layout_woman:
                setSex(2);
                if (sexDialogShown) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                showSexConfirmDialog();
                break;
            case R.id.iv_update:
                requestNickName();
                break;
            case R.id.tv_finish:
                // Once the gender dialog has been seen, the user has already been warned, so
                // finishing submits directly.
                if (sexDialogShown) {
                    uploadAndRegister(avatarPath);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                final CommonDialog dialog = new CommonDialog(context);
                dialog.setTitle("\u786e\u5b9a\u9009\u62e9\u5f53\u524d\u6027\u522b\uff1f");
                dialog.setMessage("\u5b8c\u6210\u6ce8\u518c\u540e\uff0c\u6027\u522b\u5c06\u65e0\u6cd5\u4fee\u6539");
                // Confirming in this dialog starts the same upload-and-submit path as the branch
                // above.
                dialog.setButtons("", "", new CommonDialog.DialogCallback() {
                    @Override
                    public void close() {
                        dialog.dismiss();
                    }

                    @Override
                    public void sure() {
                        uploadAndRegister(avatarPath);
                    }
                });
                dialog.show();

                break;
            case R.id.iv_login_head:
                chooseAvatar();
                break;
            // This case uses a raw numeric id and opens the birthday picker.
            case 2131296874:
                showBirthdayPicker();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 上传头像以及相关注册信息
     */
    public void uploadAndRegister(final String filePath) {
        // The loading indicator is shown before either path, and both callbacks that end the flow
        // dismiss it.
        showLoading();
        if (!TextUtils.isEmpty(filePath)) {
            OssUploader.uploadFile(false, filePath, new JsBridgeHandler() {
                @Override
                public void onRequest(String action, ResponseInfo req, JSONObject data) {
                    LogUtils.info("" + action);
                    // The action string from the upload callback is passed on as the avatar URL to
                    // submit.
                    submitRegisterInfo(action);
                }

                @Override
                public void onNotify(String action, ResponseInfo req, JSONObject data) {
                    LogUtils.info("" + action);
                    LogUtils.info("" + new Gson().toJson(data));
                    LogUtils.info("" + new Gson().toJson(req));
                    dismissLoading();
                }
            });
        } else {
            // With no local avatar, the submission goes ahead at once, and submitRegisterInfo
            // falls back to headImg.
            submitRegisterInfo(filePath);
        }
    }

    /**
     * Storage permission is requested first; the photo source dialog opens only when it is
     * granted, and a denial just shows a toast.
     */
    public void chooseAvatar() {
        //申请权限
        PermissionUtils.request(this, new PermissionUtils.PermissionCallback() {
            @Override
            public void onSuccess() {
                final PhotoPickerDialog pickerDialog = new PhotoPickerDialog(context);
                pickerDialog.setListener(new PhotoPickerDialog.PhotoPickCallback() {
                    @Override
                    public void album() {
                        startImagePicker();
                    }

                    @Override
                    public void camera() {
                        // The capture is saved under the external storage root with a time-based
                        // name and a .jpeg suffix, and any missing parent directories are created
                        // first.
                        final String fileDirPath = Environment.getExternalStorageDirectory()
                                .getPath() + "/";
                        SimpleDateFormat simpleDate = new SimpleDateFormat("");
                        String fileName = simpleDate.format(new Date(System.currentTimeMillis())) + ".jpeg";
                        photoPath = fileDirPath + fileName;
                        final File file = new File(photoPath);
                        //新建拍照 uri
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }

                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            try {
                                ContentValues contentValues = new ContentValues(1);
                                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                                contentValues.put(MediaStore.Images.Media.DATA, photoPath);
                                Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                        contentValues);
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION + Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                // If the insert returns null, the camera still starts but without
                                // an output location, and photoPath is still read back on return.
                                if (uri != null) {
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                                }
                                startActivityForResult(intent, 300);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            Uri uri = Uri.fromFile(file);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            startActivityForResult(intent, 300);
                        }


                    }
                });
                pickerDialog.show();
            }

            @Override
            public void onDenied() {
                ToastMaker.show(context, getString(R.string.permission_denied_storage));
            }
        });
    }

    /**
     * Request 100 (gallery) and 300 (camera) both lead to the cropper under request 400, and only
     * the crop result updates avatarPath; any exception, such as a null data Intent in the gallery
     * branch, is caught and printed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == 100) {
                if (resultCode == RESULT_OK) {
                    ArrayList<Image> images
                            = (ArrayList<Image>) data.getSerializableExtra("image_result");
                    // Only the first picked image is used, since the picker runs in single-select
                    // mode.
                    if (images != null && !images.isEmpty()) {
                        LogUtils.info("" + images.get(0).path);
                        Intent intent = new Intent(this, CilpImageActivity.class);
                        intent.putExtra("file",images.get(0).path);
                        startActivityForResult(intent, 400);
                    }
                }
            } else if(requestCode == 300) {
                if (resultCode == RESULT_OK) {
                    LogUtils.info("" + photoPath);
                    Intent intent = new Intent(this, CilpImageActivity.class);
                    intent.putExtra("file",photoPath);
                    startActivityForResult(intent, 400);
                }
            } else if (requestCode == 400){
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        String path = data.getStringExtra("file");
                        avatarPath = path;
                        showHeadImage(path);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The cancel event is posted before the activity closes, so listeners learn that
        // registration was left unfinished.
        EventBusHelper.post(new ItemData("cancel_finish"));
        super.onBackPressed();
    }

    /**
     * Shows a one-button warning and sets sexDialogShown only when the dialog was not already on
     * screen.
     */
    public void showSexConfirmDialog() {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(context);
        }

        commonDialog.setTitle("");
        commonDialog.setMessage("\u5b8c\u6210\u6ce8\u518c\u540e\uff0c\u6027\u522b\u5c06\u65e0\u6cd5\u4fee\u6539");
        commonDialog.hideCancelButton();
        commonDialog.setOkButton("", new CommonDialog.DialogCallback() {
            @Override
            public void close() {

            }

            @Override
            public void sure() {
                commonDialog.dismiss();
            }
        });

        if (commonDialog != null && !commonDialog.isShowing()) {
            commonDialog.show();
            sexDialogShown = true;
        }
    }

    /**
     * A gender of 0 is sent as 1, for example 0 gives "1" and 2 gives "2"; a server name is not
     * cut to 10 characters.
     */
    public void requestNickName() {
        ApiClient.getInstance().postSexNickname(this, String.valueOf(sex == 0 ? 1 : sex), new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity data) {
                // Empty or null suggestions leave the field unchanged; both callbacks dismiss the
                // loading indicator.
                String nickName = (String) data.getData();
                if (!TextUtils.isEmpty(nickName)) {
                    mEtNickName.setText(nickName);
                    mEtNickName.setSelection(nickName.length());
                }
                dismissLoading();
            }

            @Override
            public void onFail(String mistake, String msg) {
                dismissLoading();
            }
        });
    }

    /**
     * The picker opens at the start year set below, and a chosen date both fills the label and
     * sets the birthday field.
     */
    public final void showBirthdayPicker() {
        DatePicker.Builder builder = new DatePicker.Builder(this);
        builder.setStartYear(1989);
        builder.setStartMonth(0);
        builder.setStartDay(0);

        builder.setListener(new DatePicker.DateSelectListener() {
            @Override
            public void onDateSelected(String[] values) {
                LogUtils.info("" + values[0] + "" + values[1] + "" + values[2]);
                // The three parts are joined with hyphens; for example {"1995","06","12"} becomes
                // "1995-06-12", and the same string is stored for submission.
                mTvBirthday.setText(values[0] + "-" + values[1] + "-" + values[2]);
                mTvBirthday.setSelected(true);
                mTvBirthdayTips.setVisibility(View.GONE);
                birthday = values[0] + "-" + values[1] + "-" + values[2];

            }

            @Override
            public void onCancel() {

            }
        });
        DatePicker datePicker = builder.build();
        datePicker.show();
    }

    /**
     * Opens the gallery picker for one image under request 100; onActivityResult reads the chosen
     * list from the "image_result" extra.
     */
    public final void startImagePicker() {
        ImagePicker.create(context)
                .setMultiSelect(false)
                .setCrop()
                .setMaxCount(0)
                .start(this, 100);
    }


    /**
     * A non-empty uploaded URL takes priority over headImg for the avatar; the nickname and
     * birthday are added only when non-empty, and the gender is always sent.
     */
    public void submitRegisterInfo(String url) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(url)) {
            map.put("", url);
        } else if (!TextUtils.isEmpty(headImg)) {
            map.put("", headImg);
        }
        if (!TextUtils.isEmpty(mEtNickName.getText().toString())) {
            map.put("nickName", mEtNickName.getText().toString());
        }
        if (!TextUtils.isEmpty(birthday)) {
            map.put("birthday", birthday);
        }
        map.put("", String.valueOf(sex));

        ApiClient.getInstance().postStringMapEdit(this, map, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity data) {
                dismissLoading();
                ToastMaker.show("");
                Intent intent = new Intent(context, SelectLabelActivity.class);
                startActivity(intent);
                EventBusHelper.post(new ItemData("login_success"));
                // The gender is cached in the user session only after the server accepts the
                // profile.
                UserSession.getInstance().setSex(sex);
                finish();
            }

            @Override
            public void onFail(String mistake, String msg) {
                dismissLoading();
            }
        });
    }

    /**
     * The default icon is used as the placeholder while the image loads, and the select marker is
     * shown for any path.
     */
    public final void showHeadImage(String path) {
        ImageLoader.getInstance().display(context, mIvLoginHead, path, R.mipmap.icon_default);
        mIvSelHead.setVisibility(View.VISIBLE);
    }


    /**
     * Only 1 selects the male views; any other value selects the female views, and the two sets
     * are always toggled opposite to each other.
     */
    public void setSex(int sex) {
        if (sex == 1) {
            mLayoutMan.setSelected(true);
            mIvMan.setSelected(true);
            mTvMan.setSelected(true);

            mLayoutWoman.setSelected(false);
            mIvWoman.setSelected(false);
            mTvWoman.setSelected(false);
        } else {
            mLayoutWoman.setSelected(true);
            mIvWoman.setSelected(true);
            mTvWoman.setSelected(true);

            mLayoutMan.setSelected(false);
            mIvMan.setSelected(false);
            mTvMan.setSelected(false);
        }

        this.sex = sex;
        // Enabling finish here means a gender must be set, from the Intent or by a tap, before the
        // user can complete registration.
        mTvFinish.setEnabled(true);
    }

}
