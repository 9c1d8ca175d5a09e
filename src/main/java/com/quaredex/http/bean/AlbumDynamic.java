/*
 * Wraps a list of album summaries, each a MyAlbumListBean with an album id, content count, cover,
 * title, two int flags and a local selection flag. The outer class only stores and returns the
 * list it is given, without filtering, sorting or copying it.
 */
package com.quaredex.http.bean;

import java.util.List;

public class AlbumDynamic {

    /**
     * myAlbumRespList : [{"albumId":0,"contentCount":0,"coverPicture":"string","isCollect":0,"isPrivate":0,"title":"string"}]
     */

    public List<MyAlbumListBean> myAlbumRespList;

    /**
     * Returns null if no list was ever set.
     */
    public List<MyAlbumListBean> getMyAlbumRespList() {
        return myAlbumRespList;
    }

    public void setMyAlbumRespList(List<MyAlbumListBean> myAlbumRespList) {
        this.myAlbumRespList = myAlbumRespList;
    }

    /**
     * One album entry whose fields match the sample keys below; int fields start at 0 and String
     * fields at null until set.
     */
    public static class MyAlbumListBean {
        /**
         * albumId : 0
         * contentCount : 0
         * coverPicture : string
         * isCollect : 0
         * isPrivate : 0
         * title : string
         */

        public int albumId;
        public int contentCount;
        public String coverPicture;
        public int isCollect;
        public int isPrivate;
        public String title;

        /**
         * isSelect is not among the listed keys; it starts false and changes only through
         * setSelect or direct assignment, so it can track a selection apart from the other fields.
         */
        public boolean isSelect;

        public int getAlbumId() {
            return albumId;
        }

        public int getContentCount() {
            return contentCount;
        }

        public String getCoverPicture() {
            return coverPicture;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public int getIsPrivate() {
            return isPrivate;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setAlbumId(int albumId) {
            this.albumId = albumId;
        }

        public void setContentCount(int contentCount) {
            this.contentCount = contentCount;
        }

        public void setCoverPicture(String coverPicture) {
            this.coverPicture = coverPicture;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public void setIsPrivate(int isPrivate) {
            this.isPrivate = isPrivate;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
