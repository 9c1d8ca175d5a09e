package kits.app.core.module.webview;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Handles a page's file input: the web view hands the chooser request here instead of showing the
 * default one. Return true when filePathCallback will be answered.
 */
public interface FileChooserListener {
    boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);
}
