/*
 * Base binding type for the anchor album screen; it exposes the background image and the album
 * list. The constructor receives the views already located by its subclass and keeps two of them
 * as public fields.
 */
package com.ellera.chuangyiyalive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityAnchorAlbumLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBackground;
    @NonNull
    public final RecyclerView recyclerView;

/**
 * The views arrive already cast by the subclass constructor; _localFieldCount is passed on to
 * ViewDataBinding.
 */
public ActivityAnchorAlbumLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBackground
        , RecyclerView recyclerView
        , TextView title
        , FrameLayout frameLayout
        ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackground = ivBackground;
    this.recyclerView = recyclerView;
}

}
