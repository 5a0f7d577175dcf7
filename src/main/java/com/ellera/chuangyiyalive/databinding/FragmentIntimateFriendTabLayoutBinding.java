/*
 * Holds the ContactLayout of the intimate-friend tab layout as a public final field and inflates
 * that layout through the data-binding framework.
 */
package com.ellera.chuangyiyalive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellera.chuangyiyalive.R;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactLayout;

public abstract class FragmentIntimateFriendTabLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ContactLayout contactLayout;

  /**
   * Subclasses pass the ContactLayout they find in the inflated hierarchy, and it is stored as
   * given.
   */
  public FragmentIntimateFriendTabLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ContactLayout contactLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactLayout = contactLayout;
  }

  @NonNull
  public static FragmentIntimateFriendTabLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflation uses the default binding component, and a null root inflates the view without
    // layout parameters from a parent.
    return ViewDataBinding.<FragmentIntimateFriendTabLayoutBinding>inflateInternal(inflater, R.layout.fragment_intimate_friend_tab_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
