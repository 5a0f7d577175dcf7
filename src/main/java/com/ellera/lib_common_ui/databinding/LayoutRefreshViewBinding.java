/*
 * Gives the layout_refresh_view layout its typed view fields: a SmartRefreshLayout, a RecyclerView
 * inside it and an EmptyView. LayoutRefreshViewBindingImpl finds these views in the inflated tree
 * and passes them to the constructor. The constructor keeps them in final fields that callers use
 * directly.
 */
package com.ellera.lib_common_ui.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ellera.lib_common_ui.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import java.lang.Object;

public abstract class LayoutRefreshViewBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * _localFieldCount is the number of observable fields the binding watches. The one subclass
   * passes 0.
   */
  protected LayoutRefreshViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
