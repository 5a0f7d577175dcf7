package com.ellera.chuangyiyalive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout_add_album_view, which exposes only its icon view.
 */
public abstract class LayoutAddAlbumViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView addAlbumIcon;

    /**
     * The local field count is passed through to the base class; the Impl passes 0 because nothing
     * is observed.
     */
    public LayoutAddAlbumViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView addAlbumIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addAlbumIcon = addAlbumIcon;
    }

    /**
     * Inflates the view and obtains the generated {@code LayoutAddAlbumViewBinding} instance.
     *
     * @param inflater The inflater to use in order to inflate the view, cannot be null.
     * @param root An optional parent to be used in order to generate the correct LayoutParams, can be
     *             null.
     * @param attachToRoot {@code true} if the obtained view of databinding is supposed to be attached to
     *             the given <code>root</code>, {@code false} otherwise.
     *
     * @return The binding for the inflated view, cannot be null.
     */
    @NonNull
    public static LayoutAddAlbumViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id must match layout_add_album_view, or the returned binding's cast fails at
        // inflation.
        return ViewDataBinding.<LayoutAddAlbumViewBinding>inflateInternal(inflater, com.ellera.chuangyiyalive.R.layout.layout_add_album_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
