/*
 * Holds a total album count and a nested bean that splits CompilationModel data into three slots
 * named collect, create and star. The total is stored independently and is not computed from the
 * nested slots.
 */
package com.quaredex.http.bean;

public class MyCompilation {


    public int albumCntTotal;
    public MapMyAlbumByTypeBean mapMyAlbumByType;

    public int getAlbumCntTotal() {
        return albumCntTotal;
    }

    public MapMyAlbumByTypeBean getMapMyAlbumByType() {
        return mapMyAlbumByType;
    }

    public void setAlbumCntTotal(int albumCntTotal) {
        this.albumCntTotal = albumCntTotal;
    }

    public void setMapMyAlbumByType(MapMyAlbumByTypeBean mapMyAlbumByType) {
        this.mapMyAlbumByType = mapMyAlbumByType;
    }

    /**
     * Static nested class, so it can be instantiated on its own. Each of its three slots is null
     * until set, and reading one never falls back to another.
     */
    public static class MapMyAlbumByTypeBean {

        public CompilationModel collect;
        public CompilationModel create;
        public CompilationModel star;

        public CompilationModel getCollect() {
            return collect;
        }

        public CompilationModel getCreate() {
            return create;
        }

        public CompilationModel getStar() {
            return star;
        }

        public void setCollect(CompilationModel collect) {
            this.collect = collect;
        }

        public void setCreate(CompilationModel create) {
            this.create = create;
        }

        public void setStar(CompilationModel star) {
            this.star = star;
        }


    }
}
