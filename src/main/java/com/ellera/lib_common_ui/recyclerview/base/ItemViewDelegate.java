/*
 * Describes one row type: its layout, which items use it and how an item is bound to the inflated
 * row.
 */
package com.ellera.lib_common_ui.recyclerview.base;

/**
 * 一种条目的布局和绑定：isForViewType 判断该条数据是否用这种条目。
 */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    /**
     * Receives the item and its position. MultiItemTypeAdapter uses the delegate with the lowest
     * view type for which this returns true.
     */
    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
