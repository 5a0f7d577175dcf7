/*
 * Holds the ConversationLayout and three LinearLayout tabs of the message conversation layout as
 * public final fields and inflates that layout through the data-binding framework.
 */
package com.ellera.chuangyiyalive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellera.chuangyiyalive.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

public abstract class FragmentMessageConversationLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ConversationLayout conversationLayout;

  @NonNull
  public final LinearLayout tabOne;

  @NonNull
  public final LinearLayout tabTwo;

  @NonNull
  public final LinearLayout tabThree;

  /**
   * Subclasses must pass the views they find in this parameter order, because the tabs are stored
   * by position.
   */
  public FragmentMessageConversationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConversationLayout conversationLayout, LinearLayout one,
      LinearLayout two, LinearLayout three, LinearLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conversationLayout = conversationLayout;
    // The tabs are kept in argument order, so whichever view a subclass passes first becomes
    // tabOne.
    this.tabOne = one;
    this.tabTwo = two;
    this.tabThree = three;
  }

  @NonNull
  public static FragmentMessageConversationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentMessageConversationLayoutBinding>inflateInternal(inflater, R.layout.fragment_message_conversation_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
