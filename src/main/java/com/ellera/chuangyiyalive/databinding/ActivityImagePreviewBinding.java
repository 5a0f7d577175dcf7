/*
 * Holds five views of a paged image preview as final fields, among them a ViewPager2, an
 * SVGAImageView for animation and a count TextView, each set once by the constructor in the
 * argument order the subclass uses for its mapBindings slots, with 0 local fields since nothing is
 * observed.
 */
package com.ellera.chuangyiyalive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class ActivityImagePreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adorneBackIcon;

  @NonNull
  public final SVGAImageView svgaImage;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView countTextview;

  @NonNull
  public final ViewPager2 pager;

  public ActivityImagePreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView adorneBackIcon, SVGAImageView svgaImage, ImageView closeIcon,
      TextView countTextview, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adorneBackIcon = adorneBackIcon;
    this.svgaImage = svgaImage;
    this.closeIcon = closeIcon;
    this.countTextview = countTextview;
    this.pager = pager;
  }
}
