/*
 * Turns the app bar's vertical offset into one of three states and calls onStateChanged only when
 * the state differs from the one kept in the public state field. The field is updated after the
 * hook runs, so the hook sees the old value in the field and the new one as its argument.
 */
package app.core.base.helper;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Starts as IDLE, so a first callback with a partly scrolled bar fires no hook.
     */
    public OffsetState state = OffsetState.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            if (state != OffsetState.EXPANDED) {
                onStateChanged(appBarLayout, OffsetState.EXPANDED);
            }
            state = OffsetState.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (state != OffsetState.COLLAPSED) {
                onStateChanged(appBarLayout, OffsetState.COLLAPSED);
            }
            state = OffsetState.COLLAPSED;
        } else {
            if (state != OffsetState.IDLE) {
                onStateChanged(appBarLayout, OffsetState.IDLE);
            }
            state = OffsetState.IDLE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, OffsetState state);

    public enum OffsetState {
        EXPANDED, //展开
        COLLAPSED, //折叠
        IDLE //移动中
    }

}
