/*
 * Value holder for one account's client type, network state and online state.
 */
package app.online;

public class UserOnlineStatus {

    public int clientType;
    public NetState netState;
    public OnlineState onlineState;

    public UserOnlineStatus(int clientType, NetState netState, OnlineState onlineState) {
        this.clientType = clientType;
        this.netState = netState;
        this.onlineState = onlineState;
    }

    /**
     * Maps raw integer ids, such as those OnlineStatusCodec parses from JSON, to enums through
     * NetState.fromValue and OnlineState.fromValue.
     */
    public UserOnlineStatus(int clientType, int netStateId, int onlineStateId) {
        this.clientType = clientType;
        this.netState = NetState.fromValue(netStateId);
        this.onlineState = OnlineState.fromValue(onlineStateId);
    }

    public NetState getNetState() {
        return netState;
    }

    public int getClientType() {
        return clientType;
    }

    public OnlineState getOnlineState() {
        return onlineState;
    }
}
