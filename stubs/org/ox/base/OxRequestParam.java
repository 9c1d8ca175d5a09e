// Stand-in for the carrier one-key login SDK's org.ox.base.OxRequestParam (an action to request: type and JSON data).
package org.ox.base;

public class OxRequestParam {
    private String actionType;
    private String strData;

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setStrData(String strData) {
        this.strData = strData;
    }

    public String getActionType() {
        return actionType;
    }

    public String getStrData() {
        return strData;
    }
}
