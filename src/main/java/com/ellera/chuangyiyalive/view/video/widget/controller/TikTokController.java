package com.ellera.chuangyiyalive.view.video.widget.controller;

import android.content.Context;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * The swipe player's controller: no layout of its own; each page's TikTokView is added to it as a
 * control component, and shows or hides its cover with the play state.
 */
public class TikTokController extends BaseVideoController {

    public TikTokController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public boolean showNetWarning() {
        // 上下滑播放不提示移动网络
        return false;
    }
}
