/*
 * Reports resultType as its multi-item type and maps the default 0 to 1. For example, 0 gives 1
 * and 3 gives 3.
 */
package com.quaredex.http.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SearchResultBean implements MultiItemEntity {
    public int resultType;

    @Override
    public int getItemType() {
        return resultType == 0 ? 1 : resultType;
    }

}
