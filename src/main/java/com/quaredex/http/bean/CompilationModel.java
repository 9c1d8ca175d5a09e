/*
 * Pairs a count with a list of ComplicationBean entries in public fields; nothing ties the count
 * to the list size, and the list reads null until set.
 */
package com.quaredex.http.bean;

import java.util.List;

public class CompilationModel {
    public int albumCnt;
    public List<ComplicationBean> myAlbumDetailRespDtoList;

    public int getAlbumCnt() {
        return this.albumCnt;
    }

    public List<ComplicationBean> getMyAlbumDetailRespDtoList() {
        return this.myAlbumDetailRespDtoList;
    }

    public void setAlbumCnt(int albumCnt) {
        this.albumCnt = albumCnt;
    }

    public void setMyAlbumDetailRespDtoList(List<ComplicationBean> myAlbumDetailRespDtoList) {
        this.myAlbumDetailRespDtoList = myAlbumDetailRespDtoList;
    }
}
