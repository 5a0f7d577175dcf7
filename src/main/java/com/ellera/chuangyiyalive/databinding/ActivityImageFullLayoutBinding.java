/*
 * Holds a zoomable PhotoView and its RelativeLayout container as final fields, set once when the
 * subclass passes them from its mapBindings array, with no bindable variables declared.
 */
package com.ellera.chuangyiyalive.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

public abstract class ActivityImageFullLayoutBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView addAlbumOrVideoPreviewImage;

  @NonNull
  public final RelativeLayout photo;

  public ActivityImageFullLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PhotoView addAlbumOrVideoPreviewImage, RelativeLayout photo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAlbumOrVideoPreviewImage = addAlbumOrVideoPreviewImage;
    this.photo = photo;
  }
}
