/*
 * Personal share-card screen. It reads a user_id extra, posts a request for the user's share info
 * and fills the card views from the result. It then draws a QR code of the download URL with a
 * logo into a file in app storage and shows that file. One button saves a capture of layout_pic.
 * Four share buttons capture layout_pic once into qrBitmap, save it and hand it to
 * ThirdPartyBinder with a different integer code each. tv_qq passes ImageSaver.lastSavedPath
 * instead of the bitmap. Calls run in the order initView, then loadShareInfo, then populateCard.
 */
package com.zenterix.vico.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util2.AppUtils;
import app.util.log.LogUtils;
import app.core.biz.media.ImageSaver;
import app.media.ImageLoader;
import app.common.core.helper.ThirdPartyBinder;
import app.media.TextHelper;
import com.app.core.ui.QrCodeHelper;
import api.client.ApiClient;
import app.api.client.callback.ApiCallback;

import com.gyf.immersionbar.CustomTextView;
import com.gyf.immersionbar.ToastMaker;
import com.gyf.immersionbar.roundedimg.RoundedImageView;
import com.zenterix.vico.base.BaseActivity;
import com.zenterix.wimiftwebview.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.ShareInfo;

import java.io.File;

public class ShareActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_app_name)
    public TextView tv_app_name;
    @BindView(R.id.tv_day)
    public CustomTextView mTvDay;
    @BindView(R.id.iv_icon)
    public RoundedImageView mIvAppIcon;
    @BindView(R.id.iv_head)
    public RoundedImageView mIvHead;
    @BindView(R.id.iv_bg)
    public RoundedImageView mIvBg;
    @BindView(R.id.tv_nickname)
    public TextView mTvNickName;
    @BindView(R.id.tv_attention)
    public TextView mTvAttention;
    @BindView(R.id.tv_fans)
    public TextView mTvFans;
    @BindView(R.id.tv_tips)
    public TextView mTvTips;
    @BindView(R.id.tv_wechat)
    public TextView mTvWeChat;
    @BindView(R.id.tv_sin)
    public TextView mTvSin;
    @BindView(R.id.tv_qq)
    public TextView mTvQq;
    @BindView(R.id.tv_pyq)
    public TextView mTvPyq;
    @BindView(R.id.iv_qrcode)
    public RoundedImageView mIvQrCode;
    @BindView(R.id.tv_add)
    public TextView mTvAdd;
    @BindView(R.id.layout_join)
    public LinearLayout mLayoutJoin;
    @BindView(R.id.tv_download)
    public TextView mTvDownload;
    @BindView(R.id.layout_pic)
    public RelativeLayout layout_pic;
    @BindView(R.id.tv_tip)
    public TextView tv_tip;

    @BindView(R.id.layout_attention)
    public LinearLayout mLayoutAttention;

    @Override
    public int getLayoutResId() {
        return R.layout.share_layout_person;
    }

    /**
     * Set by loadShareInfo(). populateCard() runs only when it is non-null and dereferences it
     * throughout.
     */
    public ShareInfo shareInfo;
    /**
     * Despite its name, this holds the capture of the whole layout_pic card, not the QR image. The
     * first share tap sets it, and later share taps reuse it without capturing or saving again.
     */
    public Bitmap qrBitmap;
    /**
     * Read from the "user_id" intent extra and passed to the request as is, which is null if the
     * extra is absent.
     */
    public String userId;

    @Override
    public void initView() {
        mTvTitle.setText("分享个人名片");
        compatStatusBar(false, R.color.white);
        // Must be read before loadShareInfo(), which sends it in the request.
        userId = getIntent().getStringExtra("user_id");
        loadShareInfo();
        tv_app_name.setText(AppUtils.getAppName(context));
    }

    @OnClick({R.id.iv_back, R.id.tv_wechat, R.id.tv_download, R.id.tv_pyq, R.id.tv_qq, R.id.tv_sin})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_download:
                // Each download tap captures and saves afresh and does not use qrBitmap. The image
                // reflects the card at tap time, including the QR code only if it has already been
                // drawn. A save error is silently ignored.
                ImageSaver.saveBitmap(this, ImageSaver.captureView(layout_pic), new ImageSaver.SaveCallback() {
                    @Override
                    public void onSuccess(String filePath) {
                        LogUtils.info("保存的图片地址 ----- " + filePath);
                        ToastMaker.show("图片保存成功");
                    }

                    @Override
                    public void onError() {

                    }
                });
                break;
            case R.id.tv_wechat:
                // On the first tap, the capture is stored before the save finishes and sharing
                // happens only in onSuccess. If the save fails, nothing is shared, but qrBitmap is
                // already set, so the next tap shares directly without saving.
                if (qrBitmap == null) {
                    qrBitmap = ImageSaver.captureView(layout_pic);
                    ImageSaver.saveBitmap(this, qrBitmap, new ImageSaver.SaveCallback() {
                        @Override
                        public void onSuccess(String filePath) {
                            LogUtils.info("保存的图片地址 ----- " + ImageSaver.lastSavedPath);
                            LogUtils.info("保存的图片地址 ----- " + filePath);
                            ThirdPartyBinder.shareImage(context, 2, qrBitmap);
                        }

                        @Override
                        public void onError() {

                        }
                    });
                } else {
                    // Cached path: shares the same bitmap with code 2 and does not save a file.
                    ThirdPartyBinder.shareImage(context, 2, qrBitmap);
                }
                break;
            case R.id.tv_pyq:
                // Same pattern as the tv_wechat case, but shares with code 3.
                if (qrBitmap == null) {
                    qrBitmap = ImageSaver.captureView(layout_pic);
                    ImageSaver.saveBitmap(this, qrBitmap, new ImageSaver.SaveCallback() {
                        @Override
                        public void onSuccess(String filePath) {
                            LogUtils.info("保存的图片地址 ----- " + ImageSaver.lastSavedPath);
                            LogUtils.info("保存的图片地址 ----- " + filePath);
                            ThirdPartyBinder.shareImage(context, 3, qrBitmap);
                        }

                        @Override
                        public void onError() {

                        }
                    });
                } else {
                    ThirdPartyBinder.shareImage(context, 3, qrBitmap);
                }

                break;
            case R.id.tv_qq:
                if (qrBitmap == null) {
                    qrBitmap = ImageSaver.captureView(layout_pic);
                    ImageSaver.saveBitmap(this, qrBitmap, new ImageSaver.SaveCallback() {
                        @Override
                        public void onSuccess(String filePath) {
                            LogUtils.info("保存的图片地址 ----- " + ImageSaver.lastSavedPath);
                            LogUtils.info("保存的图片地址 ----- " + filePath);
                            // This case shares a file path rather than the bitmap, so it uses
                            // whatever path ImageSaver last recorded as saved.
                            ThirdPartyBinder.shareImageFile(context, 4, ImageSaver.lastSavedPath);
                        }

                        @Override
                        public void onError() {

                        }
                    });

                } else {
                    // The cached branch does not save, so it relies on an earlier save in this
                    // flow having set lastSavedPath.
                    ThirdPartyBinder.shareImageFile(context, 4, ImageSaver.lastSavedPath);
                }
                break;
            case R.id.tv_sin:
                if (qrBitmap == null) {
                    qrBitmap = ImageSaver.captureView(layout_pic);
                    ImageSaver.saveBitmap(this, qrBitmap, new ImageSaver.SaveCallback() {
                        @Override
                        public void onSuccess(String filePath) {
                            LogUtils.info("保存的图片地址 ----- " + ImageSaver.lastSavedPath);
                            LogUtils.info("保存的图片地址 ----- " + filePath);
                            ThirdPartyBinder.shareImage(context, 6, qrBitmap);
                        }

                        @Override
                        public void onError() {

                        }
                    });
                } else {
                    // Cached path for code 6, the same shape as codes 2 and 3.
                    ThirdPartyBinder.shareImage(context, 6, qrBitmap);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Every outcome dismisses the loading indicator shown here. Failure and null data dismiss it
     * directly, and non-null data dismisses it at the end of populateCard().
     */
    public void loadShareInfo() {
        showLoading();
        ApiClient.getInstance().postIdNumber(this, userId, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity entity) {
                // The cast assumes this request's response data is a ShareInfo.
                shareInfo = (ShareInfo) entity.getData();
                if (shareInfo != null) {
                    populateCard();
                } else {
                    dismissLoading();
                }
            }

            @Override
            public void onFail(String code, String msg) {
                dismissLoading();
            }
        });
    }

    public final void populateCard() {
        ImageLoader.getInstance().display(context, mIvHead, TextHelper.withBaseUrl(shareInfo.getHeadUrl()));
        // The head URL is used for both the avatar and the background. The background gets the
        // bg_main_blue placeholder and the extra argument 1.
        ImageLoader.getInstance().displayWithPlaceholder(context, mIvBg, TextHelper.withBaseUrl(shareInfo.getHeadUrl()), R.drawable.bg_main_blue, 1);
        mTvDay.setText(String.valueOf(shareInfo.getRegisterDay()));
        mTvNickName.setText(shareInfo.getNickname());
        // The counts are concatenated with a suffix, so a follow count of 12 shows as "12"
        // followed by the follow label.
        mTvAttention.setText(shareInfo.getFollowCount() + "关注");
        mTvFans.setText(shareInfo.getFansCount() + "粉丝");
        mTvTips.setText(shareInfo.getIntroduce());

        final Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo);
        // The file name is made unique by the current time in milliseconds, giving <storage
        // dir>/qr_<millis>.jpg. A new file is created on every call.
        final String tempQrPath = getStorageDir(context) + File.separator
                + "qr_" + System.currentTimeMillis() + ".jpg";

        // new Handler() binds to the calling thread's Looper. Posting defers QR generation until
        // after this method returns, so loading is dismissed and the tip text is set before the
        // code is drawn.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Draws a 100 dp square QR of the download URL, converted to pixels, with the
                // logo, and writes it to tempQrPath. On success the image view is loaded from that
                // file. On failure the image view is left unchanged.
                boolean success = QrCodeHelper.createQrCode(shareInfo.getDownLoadUrl(), ScreenUtil.dip2px(100), ScreenUtil.dip2px(100), logo, tempQrPath);
                if (success) {
                    mIvQrCode.setImageBitmap(BitmapFactory.decodeFile(tempQrPath));
                }
            }
        });

        // This runs before the posted QR task, so the loading indicator disappears before the QR
        // image appears.
        dismissLoading();
        tv_tip.setText("扫描二维码，下载Vicovico\n搜索“" + shareInfo.getNickname() + "”加我");

    }

    /**
     * Prefers the app-specific external files directory when external storage is mounted and the
     * directory is available. Otherwise it falls back to the internal files directory, so a usable
     * path is returned either way.
     */
    public final String getStorageDir(Context context) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File external = context.getExternalFilesDir(null);
            if (external != null) {
                return external.getAbsolutePath();
            }
        }
        return context.getFilesDir().getAbsolutePath();
    }

}
