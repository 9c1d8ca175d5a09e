package app.lib.media.kit.picker;

import android.text.TextUtils;

import java.util.Locale;

public class UrlUtils {

    /**
     * True for an http or https address.
     */
    public static boolean isWebUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String lower = url.trim().toLowerCase(Locale.US);
        return lower.startsWith("http://") || lower.startsWith("https://");
    }
}
