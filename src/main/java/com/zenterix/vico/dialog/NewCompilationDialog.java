/*
 * Shows a bottom-sheet form for creating or editing a compilation (title, introduction,
 * public/private toggle and cover image) and posts it to the server. The one-argument constructor
 * opens an empty create form. The three-argument one fills the form from an existing
 * ComplicationBean and stores its id, which later makes the finish button call submitEdit instead
 * of submitCreate. Picking a cover goes through showImageChooser to the album or camera, whose
 * results return to the host activity. An EventBus item named img_url then reaches
 * onEventMainThread, which uploads the file in loadCover and keeps the returned value in
 * coverPicture for the next submit. The instance is unregistered from the EventBus whenever the
 * sheet is dismissed and registered again by show().
 */
package com.zenterix.vico.dialog;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.dialog.PhotoPickerDialog;
import app.util2.ClickThrottle;
import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import com.common.module.picker.ImagePicker;
import app.media.ImageLoader;
import app.media.OssUploader;
import app.media.PermissionUtils;
import app.media.TextHelper;
import app.ui.text.JsBridgeHandler;
import api.client.ApiClient;
import app.api.client.callback.ApiCallback;
import com.qiniu.android.http.ResponseInfo;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ToastMaker;
import com.gyf.immersionbar.roundedimg.RoundedImageView;
import com.netease.nim.uikit.R;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.ComplicationBean;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class NewCompilationDialog {

    @BindView(R.id.tv_finish)
    public TextView mTvOk;
    @BindView(com.zenterix.wimiftwebview.R.id.tv_title)
    public TextView tv_title;

    @BindView(R.id.et_title)
    public EditText mEtTitle;
    @BindView(R.id.et_tips)
    public EditText mEtTips;
    @BindView(R.id.iv_check)
    public ImageView mIvCheck;
    @BindView(R.id.iv_face)
    public RoundedImageView mIvFace;

    /**
     * The activity is held weakly so a lingering dialog does not keep it alive; every use goes
     * through get(), which returns null once the activity has been collected.
     */
    public WeakReference<FragmentActivity> activityRef;
    public View rootView;
    public BottomSheetBehavior behavior;
    public BottomSheetDialog bottomSheetDialog;
    /**
     * Stays null for a new compilation; only the editing constructor sets it from the bean, and
     * submitEdit sends it as the id parameter.
     */
    public String id;
    public ComplicationBean bean;
    /**
     * Starts true because each constructor registers with the EventBus. The dismiss listener
     * clears it, and show() reads it so that a reshown sheet registers once more but never twice.
     */
    private boolean registered = true;

    public NewCompilationDialog(FragmentActivity activity) {
        EventBusHelper.register(this);
        activityRef = new WeakReference<>(activity);
        // Inflated without a parent; setContentView below places it inside the sheet container
        // that the behavior is looked up from.
        rootView = LayoutInflater.from(activityRef.get()).inflate(2131492993, null);
        bottomSheetDialog = new BottomSheetDialog(activityRef.get(), 2131886320);
        bottomSheetDialog.setContentView(rootView);
        // Must come after inflation and before any use of the @BindView fields, which stay null
        // until this call.
        ButterKnife.bind(this, rootView);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        Window window = bottomSheetDialog.getWindow();
        window.setWindowAnimations(2131886371);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // BottomSheetDialog wraps the content in its own sheet view, so the behavior is found on
        // the inflated view's parent rather than on rootView.
        behavior = BottomSheetBehavior.from((View) rootView.getParent());
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A swipe down hides the sheet without closing the dialog, so the dialog is
                // dismissed here and the behavior is reset to collapsed; otherwise it would still
                // be hidden the next time the dialog is shown.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetDialog.dismiss();
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        // Runs on every dismissal, whether from the cancel button, an outside touch, a swipe or a
        // successful submit, so this is the one place the EventBus subscription is dropped.
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                EventBusHelper.unregister(NewCompilationDialog.this);
                registered = false;
            }
        });
        mEtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The finish button is enabled only while the title has at least one character; a
                // title made only of spaces still counts as non-empty.
                mTvOk.setEnabled(!TextUtils.isEmpty(editable.toString()));
            }
        });
        // Starts disabled because the create form opens with an empty title and the watcher fires
        // only on later edits.
        mTvOk.setEnabled(false);
    }

    /**
     * Registers again if an earlier dismissal unregistered this instance, so the same dialog can
     * be shown, closed and reshown and still receive img_url events.
     */
    public void show() {
        if (bottomSheetDialog != null) {
            if (!registered) {
                EventBusHelper.register(this);
                registered = true;
            }
            bottomSheetDialog.show();
        }
    }
    /**
     * Set only by the upload callback in loadCover and sent unchanged by both submit methods; it
     * stays an empty string until an upload has called back.
     */
    public String coverPicture = "";
    @OnClick({com.zenterix.wimiftwebview.R.id.tv_cancel, R.id.tv_finish, 2131297024, R.id.iv_face})
    public void onClick(View view) {
        // A tap that ClickThrottle reports as rapid is dropped, so a double tap on finish does not
        // post the form twice.
        if (ClickThrottle.isRapidClick())
            return;
        switch (view.getId()) {
            case com.zenterix.wimiftwebview.R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_finish:
                // no id means a new compilation, otherwise an existing one is edited
                if (TextUtils.isEmpty(id)) {
                    submitCreate();
                } else {
                    submitEdit();
                }
                break;
            // The view with this id toggles mIvCheck; its selected state is read only at submit
            // time as the public/private flag.
            case 2131297024:
                mIvCheck.setSelected(!mIvCheck.isSelected());
                break;
            case R.id.iv_face:
                showImageChooser();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ItemData data) {
        switch (data.getName()) {
            case "img_url":
                loadCover((String) data.getData());
                break;
        }
    }

    /**
     * Posts the form without an id through postStringMapAnon. On success a toast is shown and the
     * sheet closes; a failure leaves the sheet open with the entered values.
     */
    public final void submitCreate() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("coverPicture", coverPicture);
        paramsMap.put("introduce", mEtTips.getText().toString());
        // a checked box means public
        paramsMap.put("isPrivate", mIvCheck.isSelected() ? "0" : "1");
        paramsMap.put("title", mEtTitle.getText().toString());
        ApiClient.getInstance().postStringMapAnon(paramsMap, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity entity) {
                ToastMaker.show("合辑新建成功！");
                dismiss();
            }

            @Override
            public void onFail(String message, String stacktrace) {

            }
        });
    }

    /**
     * Sends the same fields as submitCreate plus the id, through postStringMapSend. The id check
     * matters only when this is called directly, since onClick reaches it only with a non-empty
     * id.
     */
    public void submitEdit() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("coverPicture", coverPicture);
        if (!TextUtils.isEmpty(id)) {
            paramsMap.put("id", id);
        }
        paramsMap.put("introduce", mEtTips.getText().toString());
        // Same mapping as in submitCreate: a selected toggle sends "0", an unselected one "1".
        paramsMap.put("isPrivate", mIvCheck.isSelected() ? "0" : "1");
        paramsMap.put("title", mEtTitle.getText().toString());
        ApiClient.getInstance().postStringMapSend(paramsMap, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity entity) {
                ToastMaker.show("合辑修改成功！");
                // Closing here also triggers the unregister in the dismiss listener.
                dismiss();
            }

            @Override
            public void onFail(String message, String stacktrace) {

            }
        });
    }


    /**
     * Closing through the dialog means the dismiss listener also unregisters this instance from
     * the EventBus.
     */
    public void dismiss() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * Editing constructor: bean must be non-null because its id is read first, and check becomes
     * the sheet's title text. It repeats the sheet setup of the one-argument constructor and then
     * fills the fields from the bean.
     */
    public NewCompilationDialog(FragmentActivity activity, ComplicationBean bean, String check) {
        EventBusHelper.register(this);
        id = bean.getId();
        this.bean = bean;
        activityRef = new WeakReference<>(activity);
        rootView = LayoutInflater.from(activityRef.get()).inflate(2131492993, null);
        bottomSheetDialog = new BottomSheetDialog(activityRef.get(), 2131886320);
        bottomSheetDialog.setContentView(rootView);
        ButterKnife.bind(this, rootView);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        Window window = bottomSheetDialog.getWindow();
        window.setWindowAnimations(2131886371);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        behavior = BottomSheetBehavior.from((View) rootView.getParent());
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetDialog.dismiss();
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                EventBusHelper.unregister(NewCompilationDialog.this);
                registered = false;
            }
        });
        tv_title.setText(check);
        // The bean's stored cover value is passed through TextHelper.withBaseUrl before it is
        // loaded into mIvFace.
        ImageLoader.getInstance().load(activityRef.get(), mIvFace, TextHelper.withBaseUrl(bean.getCoverPicture()));
        mEtTitle.setText(bean.getTitle());
        mEtTips.setText(bean.getIntroduce());
        // Selected only when isPrivate is 0, matching the submit mapping, so an untouched toggle
        // sends the same value back; any other number leaves it unselected.
        mIvCheck.setSelected(bean.getIsPrivate() == 0 ? true : false);
    }


    /**
     * Static, so it is shared by every instance and overwritten by each camera launch; it holds
     * the file path chosen for the photo.
     */
    public static String photoPath;
    /**
     * Asks PermissionUtils for access first: a denial only shows a toast, and success opens a
     * PhotoPickerDialog whose two choices start the album picker or the camera. Both are started
     * for a result on the host activity, with request code 100 for the album and 300 for the
     * camera, so the picked image comes back to that activity rather than to this class.
     */
    public void showImageChooser() {
        PermissionUtils.request(activityRef.get(), new PermissionUtils.PermissionCallback() {
            @Override public void onDenied() {
                ToastMaker.show(activityRef.get(), activityRef.get().getString(2131820629));
            }

            @Override public void onSuccess() {
                PhotoPickerDialog dialog = new PhotoPickerDialog(activityRef.get());
                dialog.setListener(new PhotoPickerDialog.PhotoPickCallback() {
                    @Override
                    public void album() {
                        openAlbum();
                    }

                    @Override
                    public void camera() {
                        String sdcardPathDir = Environment.getExternalStorageDirectory().getPath() + "/";
                        // The name is the current local time as yyyyMMddHHmmss plus .jpeg, so two
                        // shots taken in the same second get the same path.
                        String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())) + ".jpeg";
                        photoPath = sdcardPathDir + fileName;
                        File file = new File(photoPath);
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                        // from Android N on, the camera gets a content URI instead of a file URI
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            try {
                                ContentValues contentValues = new ContentValues(1);
                                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                                contentValues.put(MediaStore.MediaColumns.DATA, photoPath);
                                // The MediaStore row gets photoPath in its DATA column, so the
                                // returned content URI refers to that file.
                                Uri uri = activityRef.get().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                // If the insert returns null, the camera is still started, but
                                // without EXTRA_OUTPUT, so no target file is requested.
                                if (uri != null) {
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                                }
                                activityRef.get().startActivityForResult(intent, 300);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // Below Android N, a plain file URI for photoPath is passed directly.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                            activityRef.get().startActivityForResult(intent, 300);
                        }
                    }
                });
                dialog.show();
            }
        });
    }
    /**
     * Opens the picker with its own camera tile off and preview on; the selection returns to the
     * host activity under request code 100.
     */
    public final void openAlbum() {
        ImagePicker.create(activityRef.get())
                .setShowCamera(false)
                .enablePreview()
                .setMaxCount(0)
                .start(activityRef.get(), 100);
    }

    /**
     * Uploads the chosen file through OssUploader. Only when onRequest runs is the local path
     * shown in mIvFace (with a placeholder while it loads) and the returned data stored as
     * coverPicture. Until then coverPicture keeps its previous value, so a submit made meanwhile
     * sends the older cover.
     */
    public final void loadCover(String path) {
        OssUploader.uploadFile(false, path, new JsBridgeHandler() {
            @Override
            public void onRequest(String data, ResponseInfo function, JSONObject xdata) {
                ImageLoader.getInstance().loadWithPlaceholder(activityRef.get(), mIvFace, path, 2131231113);
                coverPicture = data;
            }

            @Override
            public void onNotify(String data, ResponseInfo function, JSONObject xdata) {

            }
        });
    }
}
