// Stand-in for ImmersionBar (com.gyf.immersionbar.ImmersionBar), which no registry serves. Written from this project's
// callers: per-activity settings for the system bars, applied to the activity's window by init() -- status bar colour
// (a colour resource id or a "#AARRGGBB" string), dark status bar text, navigation bar colour, a placeholder view that
// takes the status bar's height (content then runs under the status bar), full screen (content also runs under the
// navigation bar), and keyboard handling (soft input mode, and content padded above the keyboard). destroy() removes
// the keyboard watcher. The other classes in package com.gyf.immersionbar are the project's own.
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

public class ImmersionBar {

    private final Activity activity;
    private final Window window;

    private int statusBarColor = Color.TRANSPARENT;
    private int navigationBarColor = Color.BLACK;
    private boolean navigationBarColorSet;
    private boolean darkFont;
    private float darkFontAlpha;
    private int statusBarViewId;
    private boolean fullScreen;
    private boolean keyboardEnable;
    private int keyboardMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardWatcher;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
        this.window = activity.getWindow();
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** Whether the system can draw dark status bar text (Android 6.0 and up). */
    public static boolean isSupportStatusBarDarkFont() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /** statusBarColor is a colour resource id. */
    public ImmersionBar statusBarColor(int statusBarColor) {
        this.statusBarColor = ContextCompat.getColor(activity, statusBarColor);
        return this;
    }

    /** statusBarColor is a colour string such as "#80000000". */
    public ImmersionBar statusBarColor(String statusBarColor) {
        this.statusBarColor = Color.parseColor(statusBarColor);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        return statusBarDarkFont(isDarkFont, 0f);
    }

    /** Where dark text is not supported, statusAlpha darkens the status bar colour so light text stays readable. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        this.darkFont = isDarkFont;
        this.darkFontAlpha = statusAlpha;
        return this;
    }

    /** viewId names a view of the layout that is given the status bar's height; content then starts at the top edge. */
    public ImmersionBar statusBarView(int viewId) {
        this.statusBarViewId = viewId;
        return this;
    }

    /** true: content also runs under the navigation bar, which is made transparent. */
    public ImmersionBar fullScreen(boolean isFullScreen) {
        this.fullScreen = isFullScreen;
        return this;
    }

    /** navigationBarColor is a colour resource id. */
    public ImmersionBar navigationBarColor(int navigationBarColor) {
        this.navigationBarColor = ContextCompat.getColor(activity, navigationBarColor);
        this.navigationBarColorSet = true;
        return this;
    }

    /** navigationBarColor is a colour string such as "#ffffff". */
    public ImmersionBar navigationBarColor(String navigationBarColor) {
        this.navigationBarColor = Color.parseColor(navigationBarColor);
        this.navigationBarColorSet = true;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        this.keyboardEnable = enable;
        return this;
    }

    /** mode is a WindowManager.LayoutParams.SOFT_INPUT_* value. */
    public ImmersionBar keyboardMode(int mode) {
        this.keyboardMode = mode;
        return this;
    }

    public void init() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility()
                & ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        View statusBarView = statusBarViewId == 0 ? null : activity.findViewById(statusBarViewId);
        if (statusBarView != null || fullScreen) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (fullScreen) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }

        int barColor = statusBarColor;
        if (darkFont) {
            if (isSupportStatusBarDarkFont()) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else if (darkFontAlpha > 0f) {
                barColor = blendWithBlack(barColor, darkFontAlpha);
            }
        }
        decor.setSystemUiVisibility(flags);

        if (statusBarView != null) {
            ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
            if (lp != null) {
                lp.height = statusBarHeight();
                statusBarView.setLayoutParams(lp);
            }
            statusBarView.setBackgroundColor(barColor);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.setStatusBarColor(barColor);
        }

        if (fullScreen) {
            window.setNavigationBarColor(Color.TRANSPARENT);
        } else if (navigationBarColorSet) {
            window.setNavigationBarColor(navigationBarColor);
        }

        if (keyboardEnable) {
            window.setSoftInputMode(keyboardMode);
            watchKeyboard();
        }
    }

    public void destroy() {
        if (keyboardWatcher != null) {
            window.getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardWatcher);
            keyboardWatcher = null;
        }
    }

    /** Pads the content view's bottom by the keyboard's height while the keyboard is up. */
    private void watchKeyboard() {
        if (keyboardWatcher != null) {
            return;
        }
        final View decor = window.getDecorView();
        final ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        final int basePadding = content.getPaddingBottom();
        keyboardWatcher = () -> {
            Rect visible = new Rect();
            decor.getWindowVisibleDisplayFrame(visible);
            int covered = decor.getHeight() - visible.bottom;
            // Less than a quarter of the window is taken to be the navigation bar, not a keyboard.
            int keyboard = covered > decor.getHeight() / 4 ? covered : 0;
            int bottom = basePadding + keyboard;
            if (content.getPaddingBottom() != bottom) {
                content.setPadding(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(), bottom);
            }
        };
        decor.getViewTreeObserver().addOnGlobalLayoutListener(keyboardWatcher);
    }

    private int statusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Black at the given alpha laid over color. */
    private static int blendWithBlack(int color, float alpha) {
        float a = Color.alpha(color) / 255f;
        float outA = alpha + a * (1f - alpha);
        if (outA <= 0f) {
            return Color.TRANSPARENT;
        }
        float keep = a * (1f - alpha) / outA;
        return Color.argb(Math.round(outA * 255f),
                Math.round(Color.red(color) * keep), Math.round(Color.green(color) * keep), Math.round(Color.blue(color) * keep));
    }
}
