/*
 * Shows an app-update prompt built from an UpdateVersion. The constructor inflates the layout into
 * a centred Dialog, binds the views through ButterKnife, applies the force-update rules and fills
 * a list with one row per line of update notes. The update button asks for permission, downloads
 * the APK with progress shown in the dialog, and hands the file to the system installer. The close
 * button reports the version to the server and then calls the optional callback. isDownloading,
 * shared between the download listener and onClick, blocks closing during a download, and apkFile
 * must be set by the download before installApk runs.
 */
package com.zenterix.vico.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import api.client.ApiClient;
import app.api.client.callback.ApiCallback;
import api.client.listener.DownloadListener;
import app.media.FileDownloader;
import app.media.FileUtils;
import app.media.PermissionUtils;
import app.util.log.LogUtils;
import app.util2.AppUtils;
import app.util2.ClickThrottle;
import app.util2.SharedDataUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.immersionbar.ToastMaker;
import com.zenterix.wimiftwebview.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.UpdateVersion;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UpdateDialog {


    public View contentView;
    public Dialog dialog;
    public Activity activity;

    public List<String> updateContents;
    @BindView(R.id.tv_cancel)
    public TextView mTvClose;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_update)
    public TextView mTvUpdate;

    @BindView(R.id.layout_update)
    public LinearLayout mLayoutUpdate;
    @BindView(R.id.update_progressBar)
    public ProgressBar mUpdateProgressBar;
    @BindView(R.id.update_process)
    public TextView mUpdateProcess;
    @BindView(R.id.layout_progress)
    public LinearLayout mLayoutProgress;

    public UpdateVersion updateVersion;
    /**
     * True when uplevelType is 2. In that case the close button is hidden, outside taps do not
     * cancel the dialog, and the back key is swallowed.
     */
    public boolean forceUpdate;
    /**
     * Assigned only when the download finishes; installApk reads it, so it is null until then.
     */
    public File apkFile;
    /**
     * Set when the download starts and cleared on finish or on a negative progress value. While it
     * is true, the close button does nothing.
     */
    public boolean isDownloading;

    public interface UpdateCallback{
        void onComplete();
    }
    /**
     * Optional; only the three-argument constructor sets it. cancelUpdate calls it on both server
     * success and failure.
     */
    public UpdateCallback callback = null;

    public UpdateDialog(Activity activity,UpdateVersion updateVersion) {
        this.activity = activity;
        contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_update,null);
        dialog = new Dialog(activity,R.style.Theme_AppCompat_Light_Dialog);
        this.updateVersion = updateVersion;
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        // Must run before the view fields are used below. ButterKnife fills them through
        // UpdateDialog_ViewBinding, and they stay null until then.
        ButterKnife.bind(this,contentView);
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        forceUpdate = updateVersion.getUplevelType() == 2;
        if (!forceUpdate)
            mTvClose.setVisibility(View.VISIBLE);
        else
            mTvClose.setVisibility(View.GONE);
        dialog.setCanceledOnTouchOutside(!forceUpdate);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key, so a forced update cannot be dismissed.
                // Returning false lets the dialog's default back handling cancel it.
                if(keyCode == KeyEvent.KEYCODE_BACK) return forceUpdate;
                return false;
            }
        });
        mTvTitle.setText(updateVersion.getUpdateTitle());
        initContent();
    }

    /**
     * Same setup as the two-argument constructor, plus storing the callback, so a change to one
     * constructor needs repeating in the other.
     */
    public UpdateDialog(Activity activity, UpdateVersion updateVersion, UpdateCallback updateCallback) {
        this.activity = activity;
        this.callback = updateCallback;
        contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_update,null);
        dialog = new Dialog(activity,R.style.Theme_AppCompat_Light_Dialog);
        this.updateVersion = updateVersion;
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        ButterKnife.bind(this,contentView);
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        forceUpdate = updateVersion.getUplevelType() == 2;
        if (!forceUpdate)
            mTvClose.setVisibility(View.VISIBLE);
        else
            mTvClose.setVisibility(View.GONE);
        dialog.setCanceledOnTouchOutside(!forceUpdate);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_BACK) return forceUpdate;
                return false;
            }
        });
        mTvTitle.setText(updateVersion.getUpdateTitle());
        initContent();

    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @OnClick({R.id.tv_cancel,R.id.tv_update})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Throttled clicks return early but still report the click to the analytics helper, as
        // every exit path of this method does.
        if(ClickThrottle.isRapidClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (view.getId()){
            case R.id.tv_cancel:
                // While the APK downloads, tapping close is ignored so the progress view stays up.
                if(isDownloading) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                cancelUpdate();
                break;
            case R.id.tv_update: //下载
                // The activity is cast to FragmentActivity, so one must be passed in. The download
                // starts only after the permission request succeeds.
                PermissionUtils.requestPermission((FragmentActivity) activity,new PermissionUtils.PermissionCallback(){
                    @Override
                    public void onSuccess() {
                        downloadApk();
                    }

                    @Override
                    public void onDenied() {
                        ToastMaker.show(activity,"用户取消了权限");
                    }
                });
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * parseUpdateContent fills updateContents, which then backs an adapter laid out as a vertical
     * list.
     */
    public final void initContent()
    {
        parseUpdateContent(updateVersion.getUpdateContent());

        ContentAdapter adapter = new ContentAdapter(updateContents);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
    }

    /**
     * Posts the package name and version code to the server. Only a successful response dismisses
     * the dialog; a failure just logs and leaves the dialog shown. Both paths call the callback if
     * one was given.
     */
    public void cancelUpdate()
    {
        ApiClient.getInstance().postPackageVersionSecure(AppUtils.getPackageName(activity), AppUtils.getVersionCode(activity), new ApiCallback() {
            @Override
            public void onFail(String code, String msg) {
                LogUtils.info(msg+"");
                if (callback != null)
                    callback.onComplete();
            }

            @Override
            public void onSuccess(BaseEntity result) {
                LogUtils.info(new Gson().toJson(result)+"");
                dialog.dismiss();
                if (callback != null)
                    callback.onComplete();
            }
        });

    }

    public void show()
    {
        if (dialog != null)
            dialog.show();
    }

    /**
     * Splits on newlines into updateContents. "Faster\nFixes" gives two rows, while "Faster\n"
     * gives one because split drops trailing empty strings. An empty string gives a single empty
     * row. The one-item branch adds the same element the other branch would.
     */
    public final void parseUpdateContent(String updateContent)
    {
        updateContents = new ArrayList<>();
        String[] contents = updateContent.split("\n");
        if (contents.length < 2){
            updateContents.add(contents[0]);
        }else {
            updateContents.addAll(Arrays.asList(contents));
        }
    }

    /**
     * Rejects an empty address or one not ending in "apk", so an address with a query string after
     * .apk is refused with a toast. The file goes to the path from FileUtils.getDownloadPath,
     * which onFinish then checks and installs.
     */
    public final void downloadApk(){
        String apkPath = FileUtils.getDownloadPath(activity);
        if (TextUtils.isEmpty(updateVersion.getUploadAddress()) || !updateVersion.getUploadAddress().endsWith("apk")) {
            ToastMaker.show(activity,"文件下载链接异常");
            return;
        }

        FileDownloader.getInstance().download(updateVersion.getUploadAddress(), new DownloadListener() {
            @Override
            public void onStart() {
                mLayoutUpdate.setVisibility(View.GONE);
                mLayoutProgress.setVisibility(View.VISIBLE);
                LogUtils.info("");
                isDownloading = true;
                // The stored user info is blanked as soon as the download starts, before it is
                // known whether the download succeeds.
                SharedDataUtils.put("user_info","");// 清除用户信息
            }

            @Override
            public void onFinish() {
                LogUtils.info("");
                apkFile = new File(apkPath);
                isDownloading = false;
                // A missing or zero-length file is only logged: the progress layout stays visible
                // and the installer is not launched.
                if (apkFile.exists() && apkFile.length() != 0) {
                    LogUtils.info(apkPath+"");
                    installApk();
                } else {
                    LogUtils.info(apkFile.length()+"");
                }
            }

            @Override
            public void onProgress(int progress) {
                // Progress values are posted to the UI thread before any view is touched.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.info(progress+"");
                        // A negative value brings back the update button and clears isDownloading,
                        // so close works again. A value of 42 sets the bar to 42 and puts 42 at
                        // the start of the label text.
                        if (progress < 0) {
                            isDownloading = false;
                            mLayoutUpdate.setVisibility(View.VISIBLE);
                            mLayoutProgress.setVisibility(View.GONE);
                        }else {
                            mLayoutUpdate.setVisibility(View.GONE);
                            mLayoutProgress.setVisibility(View.VISIBLE);
                            mUpdateProgressBar.setProgress(progress);
                            mUpdateProcess.setText(progress+"%)");
                        }

                    }
                });
            }
        },apkPath);
    }

    /**
     * Depends on apkFile having been set by onFinish; without an activity it does nothing.
     */
    public final void installApk(){
        if (activity == null)
            return;
        Intent intent = new Intent();
        boolean isHigherThanN = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
        if (isHigherThanN) {
            Uri apkUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".FileProvider", apkFile);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setAction(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        activity.startActivity(intent);
        // The dialog closes once the installer activity has been started.
        dialog.dismiss();
    }


    /**
     * Inner class, so each adapter holds a reference to its UpdateDialog. It reuses a comment-list
     * row layout: each note line goes into tv_hide_btn, and reply_count is set to empty so no
     * other text shows.
     */
    public class ContentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ContentAdapter(@Nullable List<String> data) {
            super(R.layout.item_comment_more_unreply, data);
        }

        @Override
        public void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_hide_btn,item);
            helper.setText(R.id.reply_count,"");
        }
    }
}
