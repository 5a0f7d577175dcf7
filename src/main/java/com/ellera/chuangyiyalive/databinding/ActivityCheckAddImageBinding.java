/*
 * Holds four views of a paged image screen as final fields, two ImageViews, a page TextView and a
 * ViewPager2, each assigned once by the constructor from the views the subclass pulls out of its
 * mapBindings array, with 0 passed as _localFieldCount since nothing is observed.
 */
package com.ellera.chuangyiyalive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityCheckAddImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final TextView paginationIndicator;

  @NonNull
  public final ViewPager2 mediaPager;

  public ActivityCheckAddImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, ImageView downloadIcon, TextView paginationIndicator,
      ViewPager2 mediaPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.downloadIcon = downloadIcon;
    this.paginationIndicator = paginationIndicator;
    this.mediaPager = mediaPager;
  }
}
