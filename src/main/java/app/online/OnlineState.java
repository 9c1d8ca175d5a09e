package app.online;

/**
 * Presence a user's client reports with its online status ("online_state").
 */
public enum OnlineState {
    ONLINE(0),
    BUSY(1),
    LEAVE(2);

    public final int value;

    OnlineState(int value) {
        this.value = value;
    }

    /** Null for an unknown value. */
    public static OnlineState fromValue(int value) {
        for (OnlineState state : values()) {
            if (state.value == value) {
                return state;
            }
        }
        return null;
    }
}
