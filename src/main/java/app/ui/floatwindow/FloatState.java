/*
 * Event-bus message that carries one AudioPlayer event code to the floating player.
 */
package app.ui.floatwindow;

public class FloatState {
    public int state;

    public FloatState(int state) {
        this.state = state;
    }
}
