/*
 * Base binding for the blacklist screen. It holds the back icon, empty view, list and refresh
 * layout as final fields, which are set once when a subclass calls the constructor.
 */
package com.ellera.chuangyiyalive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellera.lib_common_ui.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityBlacklistLayoutBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The title and titleBar arguments are accepted but not stored in this class; the other four
     * are kept as given.
     */
    public ActivityBlacklistLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backIcon
        , EmptyView emptyView
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , TextView title
        , FrameLayout titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
