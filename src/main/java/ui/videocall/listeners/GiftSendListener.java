/*
 * Handles a gift chosen in the gift panel. It builds a description string, calls
 * TimeFormatUtils.prepare(), dismisses the panel, shows the gift layout, plays the animation and
 * hands the model to the activity's sendGift. The three string parameters only feed the
 * description; display and sending use only the GiftModel.
 */
package ui.videocall.listeners;

import android.view.View;

import com.ellera.ft_chat.view.fragment.GiftPanelDialogFragment;
import com.ellera.ft_chat.view.videocall.TRTCVideoCallActivity;

import common.util.TimeFormatUtils;

import org.lanbenex.giftlibrary.widget.GiftModel;

/**
 * 礼物发送监听器，处理礼物面板中选中的礼物。
 *
 * <p>当用户在 {@link GiftPanelDialogFragment} 中选择一个礼物并发送时，
 * 此监听器负责记录日志、隐藏面板、显示礼物动画并交由Activity处理该礼物。</p>
 *
 * @see GiftPanelDialogFragment.OnGiftAddListener
 * @see TRTCVideoCallActivity
 */
public class GiftSendListener implements GiftPanelDialogFragment.OnGiftAddListener {

    private final TRTCVideoCallActivity activity;

    /**
     * 创建礼物发送监听器。
     *
     * @param activity 持有将要显示礼物动画的视频通话Activity
     */
    public GiftSendListener(TRTCVideoCallActivity activity) {
        this.activity = activity;
    }

    /**
     * 当用户选择并发送礼物时触发的回调。
     *
     * @param giftModel 包含发送者信息的礼物模型
     */
    @Override
    public void onAddGift(String giftName, String giftPrice, String giftIcon, GiftModel giftModel) {
        String message = "礼物送出 giftPic:" + giftName
                + " giftName:" + giftPrice
                + " giftPrice:" + giftIcon
                + " 发送者头像:" + giftModel.getSendUserPic()
                + " 发送者昵称:" + giftModel.getSendUserName()
                + " 发送者id:" + giftModel.getSendUserId();
        TimeFormatUtils.prepare();
        // 隐藏礼物面板然后在界面中显示礼物动画
        activity.mGiftPanelDialog.dismiss();
        // The gift layout, which is the one GiftControl was given in CameraMicPermissionCallback,
        // is made visible before showGiftAnimation runs. The animation is started before sendGift.
        activity.mLayoutGift.setVisibility(View.VISIBLE);
        activity.showGiftAnimation(giftModel);

        // 发送礼物
        activity.sendGift(giftModel);
    }
}
