/*
 * Callback told which ViewState a parent view has switched to.
 */
package app.ui.state;

import android.view.View;

public interface ViewStateListener {
    void onStateChanged(View parent, ViewState state);
}
