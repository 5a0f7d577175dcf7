/*
 * Declares the online-state screen's binding contract. Public final fields hold the views that the
 * constructor receives. Four bindable values (cover flag, camera-switch flag, location text and
 * user name) sit in protected fields, which a subclass reads when it rebinds. Each abstract setter
 * is where a subclass records a new value and schedules that rebind.
 */
package com.ellera.ft_chat.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tencent.liteav.demo.beauty.view.BeautyPanel;
import com.tencent.liteav.trtcvideocall.ui.videolayout.TRTCVideoLayoutManager;

public abstract class ActivityOnlineStateLayoutBinding extends ViewDataBinding {
    @NonNull
    public final BeautyPanel beautyPanel;
    @NonNull
    public final Button onlineButton;
    @NonNull
    public final ImageView cameraSwitchView;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView coverSwitchLayout;
    @NonNull
    public final LinearLayout cameraLayout;
    @NonNull
    public final LinearLayout coverPhotoButton;
    @NonNull
    public final LinearLayout locationLayout;
    @NonNull
    public final TRTCVideoLayoutManager layoutManager;

    /**
     * Boxed so it can stay null before any value is set. A reader must handle that null rather
     * than unbox it directly.
     */
    @Bindable
    protected Boolean mHasCover;
    @Bindable
    protected Boolean mSwitchedCamera;
    @Bindable
    protected String mLocation;
    @Bindable
    protected String mUserName;

    /**
     * The view parameters are positional, so a subclass must pass them in exactly this order.
     * Swapping two of the same type, such as the ImageViews, would still compile but attach each
     * field to the wrong view.
     */
    protected ActivityOnlineStateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, BeautyPanel beautyPanel, Button onlineButton, ImageView cameraSwitchView, ImageView coverImage, ImageView coverSwitchLayout, LinearLayout cameraLayout, LinearLayout coverPhotoButton, LinearLayout locationLayout, TRTCVideoLayoutManager layoutManager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.beautyPanel = beautyPanel;
        this.onlineButton = onlineButton;
        this.cameraSwitchView = cameraSwitchView;
        this.coverImage = coverImage;
        this.coverSwitchLayout = coverSwitchLayout;
        this.cameraLayout = cameraLayout;
        this.coverPhotoButton = coverPhotoButton;
        this.locationLayout = locationLayout;
        this.layoutManager = layoutManager;
    }

    public abstract void setHasCover(@Nullable Boolean hasCover);

    public abstract void setSwitchedCamera(@Nullable Boolean switchedCamera);

    public abstract void setLocation(@Nullable String location);

    public abstract void setUserName(@Nullable String userName);
}
