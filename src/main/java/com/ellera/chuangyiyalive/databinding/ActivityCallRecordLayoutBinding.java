/*
 * Base binding for the call record screen. Like the blacklist binding, it has four final view
 * fields set once when a subclass calls the constructor.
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

public abstract class ActivityCallRecordLayoutBinding extends ViewDataBinding {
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
     * The title and titleBar arguments are accepted but not stored here, and the other four are
     * kept as the subclass passes them.
     */
    public ActivityCallRecordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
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
