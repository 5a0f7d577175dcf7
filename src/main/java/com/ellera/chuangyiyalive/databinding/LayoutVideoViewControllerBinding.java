/*
 * Defines the data-binding contract for the video controller overlay layout. It exposes the
 * layout's views as final fields and holds the VideoDataModel that the binding displays. The
 * subclass finds the views, passes them up through the constructor and implements setVideoModel,
 * which writes the bound values. Callers get an instance from inflate, which builds it from
 * R.layout.layout_video_view_controller using the default binding component.
 */
package com.ellera.chuangyiyalive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.model.video.VideoDataModel;
import com.ellera.lib_common_ui.autolinktextview.AutoLinkTextView;
import com.ellera.lib_common_ui.view.IconFontTextView;

public abstract class LayoutVideoViewControllerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final AutoLinkTextView descriptionText;

    @NonNull
    public final RelativeLayout followLayout;

    @NonNull
    public final ImageView followIcon;

    @NonNull
    public final IconFontTextView likeIcon;

    @NonNull
    public final LottieAnimationView likeAnimation;

    @NonNull
    public final TextView likeCountText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final RelativeLayout controlLayout;

    @NonNull
    public final ImageView shareIcon;

    /**
     * Holds the model last passed to setVideoModel; the subclass reads it whenever it rebinds, so
     * a null here leaves the views with their empty-model values.
     */
    @Bindable
    public VideoDataModel mVideoModel;

    /**
     * Each view argument is already cast by the subclass from its bindings array, and
     * _localFieldCount tells the base class how many observable objects the binding may register
     * at once.
     */
    public LayoutVideoViewControllerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView followIcon1, ImageView shareIcon1, IconFontTextView likeIcon1, LinearLayout bottomBar1, LinearLayout bottomBar2, LottieAnimationView likeAnimation1, RelativeLayout followLayout1, RelativeLayout controlLayout1, AutoLinkTextView descriptionText1, TextView likeCountText1, TextView nameText1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.followIcon = followIcon1;
        this.shareIcon = shareIcon1;
        this.likeIcon = likeIcon1;
        this.bottomBar = bottomBar1;
        this.likeAnimation = likeAnimation1;
        this.followLayout = followLayout1;
        this.controlLayout = controlLayout1;
        this.descriptionText = descriptionText1;
        this.likeCountText = likeCountText1;
        this.nameText = nameText1;
    }

    /**
     * Implementations must register the model for change notifications and schedule a rebind,
     * because assigning the field alone would not refresh any view.
     */
    public abstract void setVideoModel(@Nullable VideoDataModel model);

    @NonNull
    public static LayoutVideoViewControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the returned
        // binding's root view is left detached.
        return ViewDataBinding.<LayoutVideoViewControllerBinding>inflateInternal(inflater, R.layout.layout_video_view_controller, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
