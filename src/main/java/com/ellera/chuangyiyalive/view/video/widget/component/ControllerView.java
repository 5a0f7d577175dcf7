/*
 * Inflates the control layout into this frame and fills it from a VideoDataModel. It routes taps
 * on four views to one listener: the follow icon calls onFocusedClick, the follow layout
 * onHeadClick, the like icon onLikeClick and the share icon onShareClick. like() only plays the
 * animation and does not call the listener.
 */
package com.ellera.chuangyiyalive.view.video.widget.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellera.chuangyiyalive.databinding.LayoutVideoViewControllerBinding;
import com.ellera.chuangyiyalive.model.video.VideoDataModel;
import com.ellera.chuangyiyalive.view.video.widget.controller.OnVideoControllerListener;

/**
 * A player page's control layer (layout_video_view_controller): uploader, follow, like count and
 * description; its clicks go to the OnVideoControllerListener.
 */
public class ControllerView extends FrameLayout implements View.OnClickListener {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this FrameLayout.
     */
    public LayoutVideoViewControllerBinding binding;
    public OnVideoControllerListener listener;

    public ControllerView(@NonNull Context context) {
        this(context, null);
    }

    public ControllerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutVideoViewControllerBinding.inflate(LayoutInflater.from(context), this, true);
        binding.followLayout.setOnClickListener(this);
        binding.followIcon.setOnClickListener(this);
        binding.likeIcon.setOnClickListener(this);
        binding.shareIcon.setOnClickListener(this);
    }

    public void setVideoData(VideoDataModel model) {
        binding.setVideoModel(model);
        binding.nameText.setText(model.user != null ? "@" + model.user.nickname : "");
        binding.descriptionText.setText(model.description);
        binding.executePendingBindings();
    }

    public void like() {
        // Made visible before playing; nothing in this class hides it again afterwards.
        binding.likeAnimation.setVisibility(View.VISIBLE);
        binding.likeAnimation.playAnimation();
    }

    public void setListener(OnVideoControllerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored until setListener has been called with a non-null listener.
        if (listener == null) {
            return;
        }
        if (v == binding.followIcon) {
            listener.onFocusedClick();
        } else if (v == binding.followLayout) {
            listener.onHeadClick();
        } else if (v == binding.likeIcon) {
            listener.onLikeClick();
        } else if (v == binding.shareIcon) {
            listener.onShareClick();
        }
    }
}
