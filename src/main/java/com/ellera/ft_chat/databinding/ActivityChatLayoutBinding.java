/*
 * Abstract binding for the chat screen, exposing four of its views as final, non-null fields. A
 * concrete subclass supplies those views with the root view, and ViewDataBinding keeps the binding
 * component and the local field count.
 */
package com.ellera.ft_chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public abstract class ActivityChatLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ChatLayout chatLayout;
    @NonNull
    public final LinearLayout giftAnimationParent;
    @NonNull
    public final SVGAImageView giftSvgaView;
    @NonNull
    public final ImageView giftWebpView;

    /**
     * Each view field is set only here and is final afterwards. Because the constructor is
     * protected, only subclasses can create an instance.
     */
    protected ActivityChatLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ChatLayout chatLayout, LinearLayout giftAnimationParent, SVGAImageView giftSvgaView, ImageView giftWebpView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatLayout = chatLayout;
        this.giftAnimationParent = giftAnimationParent;
        this.giftSvgaView = giftSvgaView;
        this.giftWebpView = giftWebpView;
    }
}
