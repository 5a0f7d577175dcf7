/*
 * Holds a root LinearLayout and the binding of an included refresh-view layout; the constructor
 * stores both and registers the included binding as a child of this one.
 */
package com.ellera.chuangyiyalive.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ellera.lib_common_ui.databinding.LayoutRefreshViewBinding;

public abstract class ActivityMeAlbumLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mLlRootview;

  @NonNull
  public final LayoutRefreshViewBinding refreshView;

  public ActivityMeAlbumLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout mLlRootview, LayoutRefreshViewBinding refreshView,
      TextView tvAddAlbum, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mLlRootview = mLlRootview;
    this.refreshView = refreshView;
    // Registering it makes this binding's executePendingBindings run the included binding's
    // pending work too.
    setContainedBinding(this.refreshView);
  }
}
