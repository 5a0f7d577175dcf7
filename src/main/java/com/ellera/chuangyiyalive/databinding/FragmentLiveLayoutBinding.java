/*
 * Holds the indicator, label and pager views of the live layout as public final fields and
 * inflates that layout through the data-binding framework.
 */
package com.ellera.chuangyiyalive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ellera.chuangyiyalive.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentLiveLayoutBinding extends ViewDataBinding {

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final TextView label;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Subclasses pass the views they find in the inflated hierarchy in this parameter order.
   */
  public FragmentLiveLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator indicator, TextView label, RelativeLayout portrait, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.label = label;
    this.pager = pager;
  }

  @NonNull
  public static FragmentLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflation uses the default binding component, so a component set as default on
    // DataBindingUtil applies to this layout.
    return ViewDataBinding.<FragmentLiveLayoutBinding>inflateInternal(inflater, R.layout.fragment_live_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
