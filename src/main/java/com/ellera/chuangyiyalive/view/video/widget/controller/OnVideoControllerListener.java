package com.ellera.chuangyiyalive.view.video.widget.controller;

/**
 * Clicks on a player page's control layer (ControllerView).
 */
public interface OnVideoControllerListener {
    // 关注
    void onFocusedClick();

    void onLikeClick();

    void onCommentClick();

    void onShareClick();

    // 头像：打开上传者主页
    void onHeadClick();

    void onBack();
}
