/*
 * Routes the beauty panel's callbacks to the video call activity. Tab changes, item clicks and
 * level changes are ignored. Only the close callback does work: it calls TimeFormatUtils.prepare()
 * and then the activity's toggleBeauty.
 */
package ui.videocall.listeners;

import com.ellera.ft_chat.view.videocall.TRTCVideoCallActivity;
import com.tencent.liteav.demo.beauty.model.ItemInfo;
import com.tencent.liteav.demo.beauty.model.TabInfo;
import com.tencent.liteav.demo.beauty.view.BeautyPanel;

import common.util.TimeFormatUtils;

/**
 * 美颜面板操作监听器。
 *
 * <p>监听美颜面板中的 Tab 切换、功能项选择、等级调整和关闭操作。
 * 当前实现仅处理关闭事件，记录日志并调用 {@link TRTCVideoCallActivity#toggleBeautyOf}。</p>
 */
public class BeautyPanelListener implements BeautyPanel.OnBeautyListener {
    private final TRTCVideoCallActivity activity;

    public BeautyPanelListener(TRTCVideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChange(TabInfo tabInfo, int i) {
    }

    @Override
    public boolean onClick(TabInfo tabInfo, int i, ItemInfo itemInfo, int i1) {
        // Returns false without looking at the tab, the item or either index. The level callback
        // below behaves the same way.
        return false;
    }

    @Override
    public boolean onLevelChanged(TabInfo tabInfo, int i, ItemInfo itemInfo, int i1, int i2) {
        return false;
    }

    @Override
    public boolean onClose() {
        TimeFormatUtils.prepare();
        // Closing the panel goes through the activity's toggleBeauty. The false return matches the
        // other callbacks.
        activity.toggleBeauty();
        return false;
    }
}
