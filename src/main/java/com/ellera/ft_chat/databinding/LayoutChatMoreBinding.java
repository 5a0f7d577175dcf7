/*
 * Declares the binding for the layout_chat_more layout. It keeps as fields the action button, the
 * icon image, the album, camera, gift and video row layouts, and the album and camera labels, and
 * it holds the bindable showMore flag. setShowMore is left to the implementing class, and inflate
 * returns an instance for the layout through the data binding library's default component.
 */
package com.ellera.ft_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellera.ft_chat.R;

public abstract class LayoutChatMoreBinding extends ViewDataBinding {

    /**
     * Last value given to setShowMore; like any object field it is null until a value is set.
     */
    @Bindable
    public Boolean showMore;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RelativeLayout albumLayout;

    @NonNull
    public final TextView albumText;

    @NonNull
    public final RelativeLayout cameraLayout;

    @NonNull
    public final TextView cameraText;

    @NonNull
    public final RelativeLayout giftLayout;

    @NonNull
    public final RelativeLayout videoLayout;

    public LayoutChatMoreBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button actionButton, ImageView iconImage,
        RelativeLayout albumLayout, RelativeLayout cameraLayout, RelativeLayout giftLayout,
        RelativeLayout videoLayout, TextView albumText, TextView giftText, TextView cameraText,
        TextView videoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.albumLayout = albumLayout;
        this.cameraLayout = cameraLayout;
        this.giftLayout = giftLayout;
        this.videoLayout = videoLayout;
        this.albumText = albumText;
        this.cameraText = cameraText;
    }

    /**
     * The implementing class decides which views react to this flag when it rebinds.
     */
    public abstract void setShowMore(@Nullable Boolean showMore);

    @NonNull
    public static LayoutChatMoreBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Any binding adapters registered on the default component from DataBindingUtil apply to
        // this layout; the cast relies on the binding made for this layout id being of this type.
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (LayoutChatMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_chat_more, root, attachToRoot, defaultComponent);
    }
}
