/*
 * Groups three int counters and one String name in public fields with plain accessors; the
 * counters read 0 and the name null until set, and nothing keeps the counts non-negative or
 * consistent with one another.
 */
package com.quaredex.http.bean;

public class ChannelHead {
    public int dynamicCnt;
    public String dynamicTypeName;
    public int userCnt;
    public int viewCnt;

    public int getDynamicCnt() {
        return this.dynamicCnt;
    }

    public String getDynamicTypeName() {
        return this.dynamicTypeName;
    }

    public int getUserCnt() {
        return this.userCnt;
    }

    public int getViewCnt() {
        return this.viewCnt;
    }

    public void setDynamicCnt(int dynamicCnt) {
        this.dynamicCnt = dynamicCnt;
    }

    public void setDynamicTypeName(String dynamicTypeName) {
        this.dynamicTypeName = dynamicTypeName;
    }

    public void setUserCnt(int userCnt) {
        this.userCnt = userCnt;
    }

    public void setViewCnt(int viewCnt) {
        this.viewCnt = viewCnt;
    }
}
