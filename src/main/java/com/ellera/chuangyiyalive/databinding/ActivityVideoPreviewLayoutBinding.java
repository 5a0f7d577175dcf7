/*
 * Declares what the video preview binding shares with its generated implementation: two bindable
 * strings and four view references assigned once in the constructor. The abstract setters leave
 * storing, dirty marking and rebinding to the subclass.
 */
package com.ellera.chuangyiyalive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the video preview layout. It holds the videoDes and videoAuthor variables and
 * the four views.
 */
public abstract class ActivityVideoPreviewLayoutBinding extends ViewDataBinding {

    // data
    @Bindable
    public String mVideoDes;
    /**
     * Holds the author string that the implementation appends to a resource prefix for the
     * subtitle view.
     */
    @Bindable
    public String mVideoAuthor;
    // views
        @NonNull
    public final android.widget.RelativeLayout container;

        @NonNull
    public final xyz.doikki.videoplayer.player.VideoView videoView;

        @NonNull
    public final android.widget.TextView subtitleText;

        @NonNull
    public final android.widget.TextView titleText;

    /**
     * The parameter order differs from the field order, so subclasses must pass videoView,
     * container, titleText and subtitleText in that order. _localFieldCount tells ViewDataBinding
     * how many observed fields to reserve.
     */
    public ActivityVideoPreviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , xyz.doikki.videoplayer.player.VideoView videoView, android.widget.RelativeLayout container
            , android.widget.TextView titleText, android.widget.TextView subtitleText
    ) {
        super( _bindingComponent, _root, _localFieldCount );
        this.videoView = videoView;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setVideoDes(@Nullable String VideoDes);
    public abstract void setVideoAuthor(@Nullable String VideoAuthor);

}
