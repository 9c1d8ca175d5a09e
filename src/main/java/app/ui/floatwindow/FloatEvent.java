/*
 * Event-bus message with an enabled flag and a value, posted once overlay permission is confirmed.
 */
package app.ui.floatwindow;

public class FloatEvent {
    public boolean enabled;
    public int   value ;

    public FloatEvent(boolean enabled, int value) {
        this.enabled = enabled;
        this.value = value;
    }
}
