/*
 * Holds the layout resources and texts for empty, error, loading and no-network state views. The
 * constructor sets default layouts from the component's R.layout. The setters override them and
 * return the same builder so calls can be chained, and the getters read them back. The text fields
 * stay null until applyResources loads them from string resources, so call it with a Context
 * before reading them.
 */
package app.ui.state;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.LayoutRes;

import com.zenterix.component.R;

import java.util.ArrayList;

public class StateViewBuilder {
    public String emptyText;
    public int emptyLayoutRes;
    public String errorRetryText;
    public String loadingErrorText;
    public int errorLayoutRes;
    public String loadingRetryText;
    public int loadingLayoutRes;
    public String noNetworkText;
    public int noNetworkLayoutRes;
    public String retryText;
    /**
     * Starts false and nothing in this class changes it; callers set it directly.
     */
    public boolean enabled = false;

    public StateViewBuilder() {
        new ArrayList<>();
        // Defaults are set here so a builder works without any setter call; a later setter simply
        // overwrites the field.
        this.emptyLayoutRes = R.layout.state_empty_view;
        this.errorLayoutRes = R.layout.state_error_view;
        this.loadingLayoutRes = R.layout.state_loading_view;
        this.noNetworkLayoutRes = R.layout.state_no_network_view;
    }

    public void applyResources(Context context) {
        // The three retry fields all read the same string resource, so they hold equal text unless
        // a caller assigns one directly.
        this.retryText = context.getString(R.string.state_view_retry_text);
        this.errorRetryText = context.getString(R.string.state_view_retry_text);
        this.loadingRetryText = context.getString(R.string.state_view_retry_text);
        this.noNetworkText = context.getString(R.string.state_view_no_network_text);
        this.emptyText = context.getString(R.string.state_view_empty_text);
        this.loadingErrorText = context.getString(R.string.state_view_loading_error_text);
        Resources resources = context.getResources();
        resources.getDimension(R.dimen.app_dp_22);
        resources.getColor(R.color.base_white);
        resources.getDimension(R.dimen.app_dp_22);
        resources.getColor(R.color.base_white);
    }

    public int getErrorLayoutRes() {
        return this.errorLayoutRes;
    }

    public int getLoadingLayoutRes() {
        return this.loadingLayoutRes;
    }

    public int getNoNetworkLayoutRes() {
        return this.noNetworkLayoutRes;
    }

    /**
     * Returns this, so calls chain, e.g. new
     * StateViewBuilder().setErrorLayoutRes(a).setEmptyLayoutRes(b).
     */
    public StateViewBuilder setErrorLayoutRes(@LayoutRes int layoutRes) {
        this.errorLayoutRes = layoutRes;
        return this;
    }

    public StateViewBuilder setLoadingLayoutRes(@LayoutRes int layoutRes) {
        this.loadingLayoutRes = layoutRes;
        return this;
    }

    public StateViewBuilder setNoNetworkLayoutRes(@LayoutRes int layoutRes) {
        this.noNetworkLayoutRes = layoutRes;
        return this;
    }

    public int getEmptyLayoutRes() {
        return this.emptyLayoutRes;
    }

    public StateViewBuilder setEmptyLayoutRes(@LayoutRes int emptyLayoutRes) {
        this.emptyLayoutRes = emptyLayoutRes;
        return this;
    }
}
