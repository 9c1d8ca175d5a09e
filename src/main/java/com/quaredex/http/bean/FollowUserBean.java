package com.quaredex.http.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The users a follow entry of the feed names (extendContent, as JSON): the first few and how many in all.
 */
public class FollowUserBean implements Serializable {

    public List<SimpleFollowUserBean> extendFollowUserList;
    public int followUserCount;

    public List<SimpleFollowUserBean> getExtendFollowUserList() {
        return extendFollowUserList;
    }

    public int getFollowUserCount() {
        return followUserCount;
    }
}
