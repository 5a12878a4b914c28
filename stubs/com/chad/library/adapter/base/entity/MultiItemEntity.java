// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.entity.MultiItemEntity):
// written for this project from the app's calls.
package com.chad.library.adapter.base.entity;

/**
 * A row of a BaseMultiItemQuickAdapter. The value is used unchanged as the RecyclerView view type.
 */
public interface MultiItemEntity {
    int getItemType();
}
