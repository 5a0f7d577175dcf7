// Stand-in for the TRTC demo beauty module's BeautyPanel (com.tencent.liteav.demo.beauty.view): a plain
// view in the call and go-online layouts that holds the beauty manager and the panel listener. There
// is no filter to tune here, so it shows no controls.
package com.tencent.liteav.demo.beauty.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.demo.beauty.model.ItemInfo;
import com.tencent.liteav.demo.beauty.model.TabInfo;

public class BeautyPanel extends FrameLayout {
    private TXBeautyManager mBeautyManager;
    private OnBeautyListener mOnBeautyListener;

    public BeautyPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBeautyManager(TXBeautyManager beautyManager) {
        mBeautyManager = beautyManager;
    }

    public void setOnBeautyListener(OnBeautyListener listener) {
        mOnBeautyListener = listener;
    }

    public interface OnBeautyListener {
        void onTabChange(TabInfo tabInfo, int tabPosition);

        boolean onClick(TabInfo tabInfo, int tabPosition, ItemInfo itemInfo, int itemPosition);

        boolean onLevelChanged(TabInfo tabInfo, int tabPosition, ItemInfo itemInfo, int itemPosition, int beautyLevel);

        boolean onClose();
    }
}
