/*
 * Tags a list row with an item type for a multi-type adapter, which reads it through getItemType
 * to choose the row layout. The two constants are the types defined here, and setType can change
 * the type after construction.
 */
package com.taltevio.video.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SearchEntity implements MultiItemEntity {

    public static final int SORT_THIRD = 0;
    public static final int SORT_NORMAL = 1;

    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public SearchEntity(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
