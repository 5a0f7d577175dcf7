// Stand-in for the TRTC call module's TRTCVideoLayout (com.tencent.liteav.trtcvideocall.ui.videolayout):
// one user's tile, a plain FrameLayout with the video view and, while no video is available, the
// user's head image in its centre.
package com.tencent.liteav.trtcvideocall.ui.videolayout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TRTCVideoLayout extends FrameLayout {
    private final TXCloudVideoView mVideoView;
    private final ImageView mHeadImg;

    public TRTCVideoLayout(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        mVideoView = new TXCloudVideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int size = (int) (80 * context.getResources().getDisplayMetrics().density);
        mHeadImg = new ImageView(context);
        mHeadImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mHeadImg, new LayoutParams(size, size, Gravity.CENTER));
        setVideoAvailable(false);
    }

    public TXCloudVideoView getVideoView() {
        return mVideoView;
    }

    public ImageView getHeadImg() {
        return mHeadImg;
    }

    public void setVideoAvailable(boolean available) {
        mVideoView.setVisibility(available ? VISIBLE : GONE);
        mHeadImg.setVisibility(available ? GONE : VISIBLE);
    }
}
