package com.quaredex.http.bean;

/**
 * Both flags are primitive booleans, so each reads false until it is set.
 */
public class CollectDynamic {
    public boolean ifCancelCollect;
    public boolean ifPop;

    public boolean isIfCancelCollect() {
        return this.ifCancelCollect;
    }

    public boolean isIfPop() {
        return this.ifPop;
    }

    public void setIfCancelCollect(boolean ifCancelCollect) {
        this.ifCancelCollect = ifCancelCollect;
    }

    public void setIfPop(boolean ifPop) {
        this.ifPop = ifPop;
    }
}
