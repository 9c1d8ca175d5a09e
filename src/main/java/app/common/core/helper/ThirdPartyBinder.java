package app.common.core.helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.quaredex.http.bean.ShareBean;
import com.zenterix.vico.base.VicoApplication;

/**
 * Third-party accounts and sharing. Binding and sign-in go through ShareSDK: the listener gets the
 * platform with its token and user id in onComplete. Sharing hands the content to the platform's
 * app through the system share intent (the chooser when that app is not installed).
 * Share types: 2 WeChat, 3 WeChat moments, 4 QQ, 5 QQ zone, 6 Weibo.
 */
public class ThirdPartyBinder {

    public static void bindWeChat(PlatformActionListener listener) {
        requestUser(Wechat.NAME, listener);
    }

    public static void bindQq(PlatformActionListener listener) {
        requestUser(QQ.NAME, listener);
    }

    public static void bindSina(PlatformActionListener listener) {
        requestUser(SinaWeibo.NAME, listener);
    }

    public static void requestUser(String platformName, PlatformActionListener listener) {
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(listener);
        platform.showUser(null);
    }

    /**
     * Shares the title, text and link of shareBean.
     */
    public static void share(int type, ShareBean shareBean) {
        Context context = VicoApplication.getInstance();
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(shareBean.getTitle())) {
            text.append(shareBean.getTitle());
        }
        if (!TextUtils.isEmpty(shareBean.getContent())) {
            if (text.length() > 0) text.append('\n');
            text.append(shareBean.getContent());
        }
        if (!TextUtils.isEmpty(shareBean.getLinkUrl())) {
            if (text.length() > 0) text.append('\n');
            text.append(shareBean.getLinkUrl());
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, shareBean.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        send(context, type, intent);
    }

    public static void shareImage(Context context, int type, Bitmap bitmap) {
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "share_" + System.currentTimeMillis(), null);
        shareImageUri(context, type, uri);
    }

    public static void shareImageFile(Context context, int type, String path) {
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            shareImage(context, type, bitmap);
        }
    }

    public static void shareImageUri(Context context, int type, String uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        send(context, type, intent);
    }

    public static String getPackageName(int type) {
        switch (type) {
            case 2:
            case 3:
                return "com.tencent.mm";
            case 4:
            case 5:
                return "com.tencent.mobileqq";
            case 6:
                return "com.sina.weibo";
            default:
                return null;
        }
    }

    public static void send(Context context, int type, Intent intent) {
        String packageName = getPackageName(type);
        Intent target = intent;
        if (packageName != null && isInstalled(context, packageName)) {
            intent.setPackage(packageName);
        } else {
            target = Intent.createChooser(intent, null);
        }
        target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(target);
    }

    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
