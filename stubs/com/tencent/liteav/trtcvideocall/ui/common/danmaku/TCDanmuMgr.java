// Stand-in for the TRTC call module's TCDanmuMgr (com.tencent.liteav.trtcvideocall.ui.common.danmaku):
// shows each danmaku as a line "name：text" that crosses the danmaku view's parent from end to start
// in one of three rows, then is removed. pause/resume hold and restart the moving lines; destroy
// removes them all.
package com.tencent.liteav.trtcvideocall.ui.common.danmaku;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.controller.IDanmakuView;

public class TCDanmuMgr {
    private static final long DURATION_MS = 8000;
    private static final int ROWS = 3;

    private final Context mContext;
    private final List<Animator> mRunning = new ArrayList<>();
    private View mDanmakuView;
    private int mNextRow;

    public TCDanmuMgr(Context context) {
        mContext = context;
    }

    public void setDanmakuView(IDanmakuView danmakuView) {
        mDanmakuView = danmakuView instanceof View ? (View) danmakuView : null;
    }

    /** The head image is not drawn; the line shows the name and the text. */
    public void addDanmu(String headImg, String userName, String text) {
        if (mDanmakuView == null || !(mDanmakuView.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) mDanmakuView.getParent();
        TextView line = new TextView(mContext);
        line.setSingleLine();
        line.setTextColor(Color.WHITE);
        line.setText(userName + "：" + text);
        parent.addView(line, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        line.setTranslationY(mDanmakuView.getTop() + line.getTextSize() * 1.5f * (mNextRow++ % ROWS));
        float width = parent.getWidth() > 0 ? parent.getWidth() : mContext.getResources().getDisplayMetrics().widthPixels;
        ObjectAnimator move = ObjectAnimator.ofFloat(line, View.TRANSLATION_X, width, -width);
        move.setDuration(DURATION_MS);
        move.setInterpolator(new LinearInterpolator());
        move.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                parent.removeView(line);
                mRunning.remove(animation);
            }
        });
        mRunning.add(move);
        move.start();
    }

    public void pause() {
        for (Animator move : mRunning) {
            move.pause();
        }
    }

    public void resume() {
        for (Animator move : mRunning) {
            move.resume();
        }
    }

    public void destroy() {
        for (Animator move : new ArrayList<>(mRunning)) {
            move.cancel();
        }
        mRunning.clear();
        mDanmakuView = null;
    }
}
