package com.quaredex.http.bean;

import java.util.List;

/**
 * One page of a post's comments: the top-level comments with their replies, and the total count.
 */
public class DynamicCommentTreeBean {

    public int total;
    public List<TreeListBean> treeList;

    public int getTotal() {
        return total;
    }

    public List<TreeListBean> getTreeList() {
        return treeList;
    }
}
