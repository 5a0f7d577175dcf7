/*
 * Exposes four views of a list screen with refresh and empty states as final fields, each assigned
 * once by the constructor from views the subclass pulls out of its mapBindings array, with 0 local
 * fields passed on since nothing is observed.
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

public abstract class ActivityGiftRecordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Argument order must match the subclass call: backIcon comes from slot 2, emptyView from 6,
   * recordList from 5 and refreshLayout from 4.
   */
  public ActivityGiftRecordLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backIcon, EmptyView emptyView, RecyclerView recordList,
      SmartRefreshLayout refreshLayout, TextView titleText, FrameLayout titleFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.emptyView = emptyView;
    this.recordList = recordList;
    this.refreshLayout = refreshLayout;
  }
}
