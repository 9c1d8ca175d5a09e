/*
 * Detects the soft keyboard opening and closing by comparing the root view's height with the
 * visible window frame after each layout pass, and passes each change to the registered listeners.
 * The constructor attaches the instance to the view tree observer, so it starts listening as soon
 * as it is built. keyboardShown holds the last seen state, so listeners hear only transitions, not
 * every layout.
 */
package app.core.base.helper;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

public class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View rootView;

    public boolean keyboardShown;

    public final List<KeyboardListener> listeners = new LinkedList<>();

    public interface KeyboardListener {

        void onShown(int keyboardHeight);

        void onHidden();

    }

    public void addListener(KeyboardListener listener) {
        listeners.add(listener);
    }

    public void removeListener(KeyboardListener listener) {
        listeners.remove(listener);
    }

    public KeyboardVisibilityListener(final View rootView) {
        this(rootView, false);
    }

    /**
     * initialVisibility seeds the state, so a keyboard that is already open is not reported as
     * newly shown.
     */
    public KeyboardVisibilityListener(View rootView, boolean initialVisibility) {
        this.rootView = rootView;
        this.keyboardShown = initialVisibility;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        final Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        // Hidden height is the root height minus the visible frame height; e.g. root 2000 with a
        // visible frame 0..1200 gives 800, which is above 500 and so counts as shown.
        int keyboardHeight = rootView.getRootView().getHeight() - (r.bottom - r.top);
        // A height of exactly 500 matches neither branch, so the state stays as it was.
        if (!keyboardShown && keyboardHeight > 500) {
            keyboardShown = true;
            notifyShown(keyboardHeight);
        } else if (keyboardShown && keyboardHeight < 500) {
            keyboardShown = false;
            notifyHidden();
        }
    }

    public final void notifyShown(int keyboardHeight) {
        for (KeyboardListener listener : listeners) {
            // addListener accepts null, so null entries are skipped here.
            if (listener != null) {
                listener.onShown(keyboardHeight);
            }
        }
    }

    public final void notifyHidden() {
        for (KeyboardListener listener : listeners) {
            if (listener != null) {
                listener.onHidden();
            }
        }
    }

}
