/*
 * Holds the icon, indicator and pager views of the message layout as public final fields and
 * inflates that layout through the data-binding framework.
 */
package com.ellera.chuangyiyalive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ellera.chuangyiyalive.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentMessageLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Subclasses must follow this parameter order when they pass the views found in the inflated
   * hierarchy.
   */
  public FragmentMessageLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, MagicIndicator indicator, ViewPager2 pager,
      RelativeLayout layoutTop, RelativeLayout layoutTab, RelativeLayout layoutBottom,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.indicator = indicator;
    this.pager = pager;
  }

  @NonNull
  public static FragmentMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the fragment_message_layout resource with the default component and
    // returns the binding built for it, typed as this class.
    return ViewDataBinding.<FragmentMessageLayoutBinding>inflateInternal(inflater, R.layout.fragment_message_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
