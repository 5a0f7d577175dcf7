/*
 * Abstract binding for the anchor album item layout. Its constructor forwards the component, root
 * and local field count and keeps neither image view.
 */
package com.ellera.chuangyiyalive.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemAnchorAlbumLayoutBinding extends ViewDataBinding {

    public ItemAnchorAlbumLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image1, ImageView image2) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
