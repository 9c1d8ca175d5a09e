package app.online;

/**
 * Network type a user's client reports with its online status ("net_state").
 */
public enum NetState {
    UNKNOWN(0),
    WIFI(1),
    MOBILE_2G(2),
    MOBILE_3G(3),
    MOBILE_4G(4),
    NET(5);

    public final int value;

    NetState(int value) {
        this.value = value;
    }

    /** Null for an unknown value. */
    public static NetState fromValue(int value) {
        for (NetState state : values()) {
            if (state.value == value) {
                return state;
            }
        }
        return null;
    }
}
