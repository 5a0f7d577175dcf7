// Stand-in for the TRTC call module's TRTCVideoLayoutManager
// (com.tencent.liteav.trtcvideocall.ui.videolayout): a plain FrameLayout holding one TRTCVideoLayout
// per user id. The first tile fills it, later ones are small tiles at the top end; makeFullVideoView
// swaps which tile fills it.
package com.tencent.liteav.trtcvideocall.ui.videolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;
import java.util.Map;

public class TRTCVideoLayoutManager extends FrameLayout {
    private final Map<String, TRTCVideoLayout> mLayouts = new LinkedHashMap<>();
    private String mSelfUserId;

    public TRTCVideoLayoutManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMySelfUserId(String userId) {
        mSelfUserId = userId;
    }

    /** Returns the user's tile, making it if the user has none yet. */
    public TRTCVideoLayout allocCloudVideoView(String userId) {
        TRTCVideoLayout layout = mLayouts.get(userId);
        if (layout == null) {
            layout = new TRTCVideoLayout(getContext());
            addView(layout, mLayouts.isEmpty() ? fullParams() : smallParams());
            mLayouts.put(userId, layout);
        }
        return layout;
    }

    public TRTCVideoLayout findCloudViewView(String userId) {
        return mLayouts.get(userId);
    }

    public void recyclerCloudViewView(String userId) {
        TRTCVideoLayout layout = mLayouts.remove(userId);
        if (layout != null) {
            removeView(layout);
        }
    }

    public void makeFullVideoView(String userId) {
        TRTCVideoLayout full = mLayouts.get(userId);
        if (full == null) {
            return;
        }
        full.setLayoutParams(fullParams());
        for (TRTCVideoLayout layout : mLayouts.values()) {
            if (layout != full) {
                layout.setLayoutParams(smallParams());
                layout.bringToFront();
            }
        }
    }

    private LayoutParams fullParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    private LayoutParams smallParams() {
        float density = getResources().getDisplayMetrics().density;
        LayoutParams params = new LayoutParams((int) (110 * density), (int) (160 * density), Gravity.TOP | Gravity.END);
        params.topMargin = (int) (80 * density);
        params.setMarginEnd((int) (12 * density));
        return params;
    }
}
