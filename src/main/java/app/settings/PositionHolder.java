/*
 * Keeps one shared position value behind a lazily created singleton. getInstance checks for null
 * both before and inside the class lock, and position reads -1 until setPosition is called.
 */
package app.settings;

public class PositionHolder {

    public static PositionHolder instance;
    public int position = -1;

    public static PositionHolder getInstance() {
        if (instance == null) {
            synchronized (PositionHolder.class) {
                if (instance == null) {
                    instance = new PositionHolder();
                }
            }
        }
        return instance;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
