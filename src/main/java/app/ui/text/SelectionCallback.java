/*
 * Callback that reports a selected position as one int.
 */
package app.ui.text;

public interface SelectionCallback {
    void onSelected(int position);
}
