/*
 * Bundles four separately typed search result sections, for albums, dynamics, topics and users,
 * into one object. Each section is an independent reference that stays null until set, so a caller
 * must check each one before use.
 */
package com.quaredex.http.bean;

public class SearchBean {


    /**
     * The field names end in RespDto while their types end in SearchBean; the accessors follow the
     * field names.
     */
    public AlbumSearchBean albumRespDto;
    public DynamicSearchBean dynamicRespDto;
    public TopicSearchBean topicRespDto;
    public UserSearchBean userRespDto;

    public AlbumSearchBean getAlbumRespDto() {
        return albumRespDto;
    }

    public DynamicSearchBean getDynamicRespDto() {
        return dynamicRespDto;
    }

    public TopicSearchBean getTopicRespDto() {
        return topicRespDto;
    }

    public UserSearchBean getUserRespDto() {
        return userRespDto;
    }

    public void setAlbumRespDto(AlbumSearchBean albumRespDto) {
        this.albumRespDto = albumRespDto;
    }

    public void setDynamicRespDto(DynamicSearchBean dynamicRespDto) {
        this.dynamicRespDto = dynamicRespDto;
    }

    public void setTopicRespDto(TopicSearchBean topicRespDto) {
        this.topicRespDto = topicRespDto;
    }

    public void setUserRespDto(UserSearchBean userRespDto) {
        this.userRespDto = userRespDto;
    }

}
