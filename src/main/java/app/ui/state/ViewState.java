/*
 * The four display states a state view can switch between.
 */
package app.ui.state;

public enum ViewState {
    EEMPTY, ERROR, NONETWORK, LOADING
}
