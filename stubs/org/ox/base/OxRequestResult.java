// Stand-in for the carrier one-key login SDK's org.ox.base.OxRequestResult (result of an action: its type and a
// JSON string with "code" and "msg"; code "00000" is success).
package org.ox.base;

public class OxRequestResult {
    private final String actionType;
    private final String strData;

    public OxRequestResult(String actionType, String strData) {
        this.actionType = actionType;
        this.strData = strData;
    }

    public String getActionType() {
        return actionType;
    }

    public String getStrData() {
        return strData;
    }

    @Override
    public String toString() {
        return "OxRequestResult{actionType=" + actionType + ", strData=" + strData + "}";
    }
}
