/*
 * Carries the id, location, image, name and length of one audio item in public fields, each with a
 * plain getter and setter.
 */
package com.zenterix.vico.bean;

/**
 * Describe a audio file info
 *
 */
public class AudioInfo {
    //id
    public Integer musicId;
    //路径
    public String musicUrl;
    //图片
    public String musicImg;
    //歌曲名字
    public String musicName;
    //时长
    public long musicTime;

    /**
     * musicId is a boxed Integer, so it can be null and this getter then returns null.
     */
    public Integer getMusicId() {
        return musicId;
    }

    public String getMusicImg() {
        return musicImg;
    }

    public String getMusicName() {
        return musicName;
    }

    public long getMusicTime() {
        return musicTime;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public void setMusicId(Integer musicId) {
        this.musicId = musicId;
    }

    public void setMusicImg(String musicImg) {
        this.musicImg = musicImg;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    /**
     * musicTime is a long with no range check, so any value, including a negative one, is kept.
     */
    public void setMusicTime(long musicTime) {
        this.musicTime = musicTime;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }
}
