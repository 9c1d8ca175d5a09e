/*
 * Holds fourteen public fields with plain accessors, several named differently from the field they
 * touch: getTime/setTime and getDataTime/setDataTime both use dataTime, the location and
 * coordinate accessors map to the publish fields, and setTitle is overloaded for two separate
 * fields.
 */
package com.quaredex.http.bean;

import java.util.List;

public class DraftBoxBean {
    public String adviceUser;
    public int cid;
    public String dataTime;
    public String details;
    public int dynamicType;
    public String dynamicTypeName;
    public List<String> imgFileUrls;
    /**
     * Read through isTitle() but written through setTitle(boolean), which shares its name with the
     * String setter for title.
     */
    public boolean isTitle;
    /**
     * Coordinates are kept as Strings and never parsed here.
     */
    public String publishLatitude;
    public String publishLocation;
    public String publishLongitude;
    public String title;
    public int voiceTime;
    public String voiceUrl;

    public String getAdviceUser() {
        return this.adviceUser;
    }

    public int getCid() {
        return this.cid;
    }

    public String getDataTime() {
        return this.dataTime;
    }

    public String getDetails() {
        return this.details;
    }

    public int getDynamicType() {
        return this.dynamicType;
    }

    public String getDynamicTypeName() {
        return this.dynamicTypeName;
    }

    public List<String> getImgFileUrls() {
        return this.imgFileUrls;
    }

    /**
     * Accessor-based tools see these three as properties location, releaseLatitude and
     * releaseLongitude, not under the field names.
     */
    public String getLocation() {
        return this.publishLocation;
    }

    public String getReleaseLatitude() {
        return this.publishLatitude;
    }

    public String getReleaseLongitude() {
        return this.publishLongitude;
    }

    /**
     * Same value as getDataTime; setting through either setTime or setDataTime changes what both
     * getters return.
     */
    public String getTime() {
        return this.dataTime;
    }

    public String getTitle() {
        return this.title;
    }

    public int getVoiceTime() {
        return this.voiceTime;
    }

    public String getVoiceUrl() {
        return this.voiceUrl;
    }

    public boolean isTitle() {
        return this.isTitle;
    }

    public void setAdviceUser(String adviceUser) {
        this.adviceUser = adviceUser;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setDataTime(String dataTime) {
        this.dataTime = dataTime;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setDynamicType(int dynamicType) {
        this.dynamicType = dynamicType;
    }

    public void setDynamicTypeName(String dynamicTypeName) {
        this.dynamicTypeName = dynamicTypeName;
    }

    public void setImgFileUrls(List<String> imgFileUrls) {
        this.imgFileUrls = imgFileUrls;
    }

    public void setLocation(String publishLocation) {
        this.publishLocation = publishLocation;
    }

    public void setReleaseLatitude(String publishLatitude) {
        this.publishLatitude = publishLatitude;
    }

    public void setReleaseLongitude(String publishLongitude) {
        this.publishLongitude = publishLongitude;
    }

    public void setTime(String dataTime) {
        this.dataTime = dataTime;
    }

    /**
     * Overload resolution picks the setter by argument type: setTitle(true) sets isTitle,
     * setTitle("x") sets title, and setTitle(null) compiles to the String version because a
     * boolean cannot take null.
     */
    public void setTitle(boolean isTitle) {
        this.isTitle = isTitle;
    }

    public void setVoiceTime(int voiceTime) {
        this.voiceTime = voiceTime;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
