/*
 * Holds references to the five views of the sliding video screen: a refresh layout, a vertical
 * pager, an empty-state view, a cover image and an SVGA image view. There are no bindable
 * variables, so the generated subclass only locates these views and passes them in once.
 */
package com.ellera.chuangyiyalive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityVideoSlidePlayBinding extends ViewDataBinding {

    // views
        @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

        @NonNull
    public final com.opensource.svgaplayer.SVGAImageView svgaImage;

        @NonNull
    public final com.ellera.chuangyiyalive.view.video.widget.VerticalViewPager viewPager;

        @NonNull
    public final com.ellera.lib_common_ui.view.EmptyView emptyView;

        @NonNull
    public final android.widget.ImageView coverImage;

    /**
     * Views arrive in a different order from the field declarations, so subclasses must follow
     * this parameter order.
     */
    public ActivityVideoSlidePlayBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.ellera.lib_common_ui.view.EmptyView emptyView, com.opensource.svgaplayer.SVGAImageView svgaImage
            , android.widget.ImageView coverImage, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
            , com.ellera.chuangyiyalive.view.video.widget.VerticalViewPager viewPager
    ) {
        super( _bindingComponent, _root, _localFieldCount );
        this.emptyView = emptyView;
        this.svgaImage = svgaImage;
        this.coverImage = coverImage;
        this.refreshLayout = refreshLayout;
        this.viewPager = viewPager;
    }

}
