/*
 * Acts as one control component of a VideoView controller. After inflation it looks up its child
 * views, and setVideoData fills the cover, title and ControllerView from one model. attach stores
 * the ControlWrapper that taps use to toggle playback, and onPlayStateChanged switches the cover
 * with the player's state.
 */
package com.ellera.chuangyiyalive.view.video.widget.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.model.video.VideoDataModel;

import app.image.loader.ImageLoader;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * One player page over the shared VideoView: cover (iv_poster) until the video plays, title, the
 * touch layer (LikeView) and the control layer (controller). A tap pauses or resumes; on a paid
 * video not yet bought it goes to the OnPauseListener instead.
 */
public class TikTokView extends FrameLayout implements IControlComponent, View.OnClickListener {

    public ImageView posterView;
    public TextView titleView;
    public LikeView likeView;
    public ControllerView controllerView;
    public ControlWrapper controlWrapper;
    public OnPauseListener onPauseListener;
    public VideoDataModel videoModel;

    public TikTokView(@NonNull Context context) {
        this(context, null);
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        posterView = findViewById(R.id.iv_poster);
        titleView = findViewById(R.id.tv_title);
        likeView = findViewById(R.id.like_view);
        controllerView = findViewById(R.id.controller);
        // LikeView turns a confirmed single tap into performClick, which ends in onClick here.
        likeView.setOnClickListener(this);
    }

    public void setVideoData(int position, int sourceType, VideoDataModel model) {
        this.videoModel = model;
        // The cover is shown again for each new model and is hidden only when onPlayStateChanged
        // reports playing.
        posterView.setVisibility(View.VISIBLE);
        ImageLoader.Holder.INSTANCE.loadImage(posterView, model.coverUrl);
        titleView.setText(model.description);
        controllerView.setVideoData(model);
    }

    public LikeView getLikeView() {
        return likeView;
    }

    public void setOnPauseListener(OnPauseListener onPauseListener) {
        this.onPauseListener = onPauseListener;
    }

    @Override
    public void onClick(View v) {
        // A paid video (isPay 1) not yet bought (hasBuy 0) goes to the OnPauseListener instead of
        // toggling. With isPay 1 and hasBuy 1 the tap toggles play. If no pause listener is set,
        // an unbought paid video also falls through to togglePlay.
        if (videoModel != null && videoModel.isPay == 1 && videoModel.hasBuy == 0 && onPauseListener != null) {
            onPauseListener.onPauseListener();
        } else if (controlWrapper != null) {
            controlWrapper.togglePlay();
        }
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Any state other than idle or playing leaves the cover as it is.
        if (playState == VideoView.STATE_IDLE) {
            posterView.setVisibility(View.VISIBLE);
        } else if (playState == VideoView.STATE_PLAYING) {
            posterView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    public interface OnPauseListener {
        void onPauseListener();
    }
}
