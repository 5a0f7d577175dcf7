/*
 * Styles a Tencent UIKit chat screen and draws the app's own custom messages inside it.
 * customizeChatLayout sets the message area's colours, avatar size, bubbles and fonts, limits the
 * input bar's actions, and installs CustomMessageDraw. For each custom message, CustomMessageDraw
 * decodes the payload as UTF-8 JSON and switches on its integer "type" field. Type 2 is parsed by
 * Gson into CustomMessage and shown as a video-call record. Types 1001 to 1004 are parsed into
 * ReceiveGiftMessage and shown as a gift card. Any other type, or a payload that fails to parse,
 * adds no content view.
 */
package com.ellera.ft_chat.view.chat;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellera.ft_chat.R;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import common.util.TimeFormatUtils;
import app.image.loader.ImageLoader;
import app.base.user.session.UserSession;

import org.json.JSONObject;

/**
 * 聊天界面设置
 */
public class ChatLayoutHelper {
    public static final String TAG = "ChatLayoutHelper";
    /**
     * Used to load the bubble drawables in customizeChatLayout, so the constructor must be given a
     * non-null context before that method is called.
     */
    public Context mContext;

    public ChatLayoutHelper(Context context) {
        mContext = context;
    }

    /**
     * 设置聊天界面样式
     */
    public void customizeChatLayout(ChatLayout chatLayout) {
        // 整个聊天消息区域的背景
        MessageLayout messageLayout = chatLayout.getMessageLayout();
        // The tips bubble below uses the same colour, so tip messages sit on the background with
        // no visible bubble.
        messageLayout.setBackground(new ColorDrawable(0xFFF7F7F7));

        messageLayout.setAvatarRadius(360);
        messageLayout.setAvatarSize(new int[]{38, 38});

        messageLayout.setRightBubble(mContext.getResources().getDrawable(R.drawable.cyy_chat_bg_pink));
        messageLayout.setLeftBubble(mContext.getResources().getDrawable(R.drawable.cyy_chat_bg_white));

        messageLayout.setChatContextFontSize(15);

        messageLayout.setTipsMessageBubble(new ColorDrawable(0xFFF7F7F7));
        messageLayout.setTipsMessageFontSize(11);
        messageLayout.setTipsMessageFontColor(0xFF7E848C);

        // 自定义消息自定义内容区域绘制
        messageLayout.setOnCustomMessageDrawListener(new CustomMessageDraw());

        // 获取输入区域
        InputLayout inputLayout = chatLayout.getInputLayout();
        // Each call passes whether to disable the action. Capture, photo and video recording stay
        // enabled, and only file sending is turned off.
        inputLayout.disableCaptureAction(false);
        inputLayout.disableSendFileAction(true);
        inputLayout.disableSendPhotoAction(false);
        inputLayout.disableVideoRecordAction(false);
    }

    /**
     * Called by the message layout for each custom message it draws. It adds the inflated content
     * view to the given parent and then fills that view from the parsed payload.
     */
    public class CustomMessageDraw implements IOnCustomMessageDrawListener {

        @Override
        public void onDraw(ICustomMessageViewGroup parent, MessageInfo messageInfo) {
            String data = (" 获取到自定义消息的类型:" + messageInfo.getTimMessage().getElemType());
            TimeFormatUtils.prepare();
            // Only custom elements are parsed, and every other element type returns without adding
            // a content view.
            if (messageInfo.getTimMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                V2TIMCustomElem elem = messageInfo.getTimMessage().getCustomElem();

                try {
                    String customData = new String(elem.getData(), "UTF-8");
                    data = " 自定义消息UI布局：获取到自定义消息信息:" + customData;
                    JSONObject jsonObj = new JSONObject(customData);
                    Log.e("CyyLive", "最后一条消息：视频消息完整内容:" + customData);
                    // getInt throws if "type" is missing or not a number. The exception goes to
                    // the catch below, and no view is added.
                    int type = jsonObj.getInt("type");
                    switch (type) {
                        case 2:
                            CustomMessage message = new
                                    Gson().fromJson(customData, CustomMessage.class);
                            if (message != null) {
                                // Inflated with a null root and attached through
                                // parent.addMessageContentView before its text is filled in.
                                View view = LayoutInflater.from(TUIKit.getAppContext()).inflate(R.layout.video_custom_message_layout, null, false);
                                parent.addMessageContentView(view);
                                initVideoMessageView(view, message);
                            }
                            break;
                        // All four gift types share one layout. Gson keeps the numeric type in
                        // giftMessage, and initGiftMessageView uses it to build the image path.
                        case 1001:
                        case 1002:
                        case 1003:
                        case 1004:
                            ReceiveGiftMessage giftMessage = new Gson().fromJson(customData, ReceiveGiftMessage.class);
                            if (giftMessage != null) {
                                View view = LayoutInflater.from(TUIKit.getAppContext()).inflate(R.layout.gift_custom_message_layout, null, false);
                                parent.addMessageContentView(view);
                                initGiftMessageView(view, giftMessage);
                            }
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // Errors are swallowed here, so a bad payload simply leaves the message
                    // without custom content. An exception thrown inside the init methods also
                    // lands here, after the view has already been added.
                    data = "invalid json: " + new String(elem.getData()) + " " + e.getMessage();
                }
            }
        }

        /**
         * 初始化视频消息view
         *
         * @param view       视频消息view
         * @param msgContent 消息体内容
         */
        private void initVideoMessageView(View view, CustomMessage msgContent) {
            TextView textView = view.findViewById(R.id.tv_time);
            TextView infoTv = view.findViewById(R.id.tv_msg);
            String time;
            // Duration is treated as seconds. Under an hour it is formatted as mm:ss with zero
            // padding, so 7 gives "00:07" and 75 gives minute 1 and rest 15, which is "01:15".
            int duration = msgContent.getDuration();
            if (duration < 10) {
                time = "00:0" + duration;
            } else if (duration < 60) {
                time = "00:" + duration;
            } else if (duration < 3600) {
                int minute = duration / 60;
                int temp = duration - minute * 60;
                if (minute < 10) {
                    if (temp < 10) {
                        time = "0" + minute + ":0" + temp;
                    } else {
                        time = "0" + minute + ":" + temp;
                    }
                } else {
                    if (temp < 10) {
                        time = minute + ":0" + temp;
                    } else {
                        time = minute + ":" + temp;
                    }
                }
            } else {
                // From one hour up the format is hh:mm:ss. For example, 3725 gives hour 1 and
                // remainder 125, then minute 2 and second 5, which is "01:02:05".
                int hour = duration / 3600;
                int temp = duration - hour * 3600;
                int minute = temp / 60;
                temp = temp - minute * 60;
                if (hour < 10) {
                    if (minute < 10) {
                        if (temp < 10) {
                            time = "0" + hour + ":0" + minute + ":0" + temp;
                        } else {
                            time = "0" + hour + ":0" + minute + ":" + temp;
                        }
                    } else {
                        if (temp < 10) {
                            time = "0" + hour + ":" + minute + ":0" + temp;
                        } else {
                            time = "0" + hour + ":" + minute + ":" + temp;
                        }
                    }
                } else {
                    if (minute < 10) {
                        if (temp < 10) {
                            time = hour + ":0" + minute + ":0" + temp;
                        } else {
                            time = hour + ":0" + minute + ":" + temp;
                        }
                    } else {
                        if (temp < 10) {
                            time = hour + ":" + minute + ":0" + temp;
                        } else {
                            time = hour + ":" + minute + ":" + temp;
                        }
                    }
                }
            }
            TimeFormatUtils.prepare();

            // The wording depends on whether the current user is the first entry of invited_list.
            // get(0) throws if that list is empty or null.
            String userId = UserSession.getInstance().getUserId();
            // This check is a separate if, but action 1 matches none of the later branches, so
            // only one text is set.
            if (msgContent.getAction() == 1) {
                if (userId.equals(msgContent.getInvited_list().get(0))) {
                    infoTv.setText("对方邀请你进行视频通话");
                    textView.setVisibility(View.GONE);
                } else {
                    infoTv.setText("发起视频通话");
                    textView.setVisibility(View.GONE);
                }
            }
            if (msgContent.getAction() == 2) {
                if (userId.equals(msgContent.getInvited_list().get(0))) {
                    infoTv.setText("对方已取消视频通话");
                    textView.setVisibility(View.GONE);
                } else {
                    infoTv.setText("已取消视频通话");
                    textView.setVisibility(View.GONE);
                }
            } else if (msgContent.getAction() == 3) {
                if (userId.equals(msgContent.getInvited_list().get(0))) {
                    infoTv.setText("已拒绝对方视频通话");
                    textView.setVisibility(View.GONE);
                } else {
                    infoTv.setText("对方拒绝视频通话");
                    textView.setVisibility(View.GONE);
                }
            } else if (msgContent.getAction() == 4) {
                if (userId.equals(msgContent.getInvited_list().get(0))) {
                    infoTv.setText("未接听视频通话");
                    textView.setVisibility(View.GONE);
                } else {
                    infoTv.setText("对方无人接听");
                    textView.setVisibility(View.GONE);
                }
            } else if (msgContent.getAction() == 5) {
                // Action 5 is the only case that shows the formatted duration. All other handled
                // actions hide the time view, and an unhandled action leaves both views as
                // inflated.
                infoTv.setText("视频通话时长 ");
                textView.setText(time);
            } else if (msgContent.getAction() == 6) {
                if (userId.equals(msgContent.getInvited_list().get(0))) {
                    infoTv.setText("未接听视频通话");
                    textView.setVisibility(View.GONE);
                } else {
                    infoTv.setText("对方占线中");
                    textView.setVisibility(View.GONE);
                }
            }
        }

        /**
         * 初始化礼物消息view
         *
         * @param view       礼物消息view
         * @param msgContent 消息体内容
         */
        private void initGiftMessageView(View view, ReceiveGiftMessage msgContent) {
            TextView tipsView = view.findViewById(R.id.tv_gift_tips);
            TextView giftDataView = view.findViewById(R.id.tv_gift_data);
            ImageView giftView = view.findViewById(R.id.iv_gift);
            tipsView.setText("送给你");
            // The gift name and count are joined as, for example, "Rose x3".
            giftDataView.setText(msgContent.getGiftName() + " x" + msgContent.getGiftCount());
            // Gift images are read from the app's assets under the "p" folder, named by gift id.
            String giftUrl = "file:///android_asset/p/";
            int giftId = msgContent.getGiftId();
            String type = String.valueOf(giftId);
            // For types 1002 to 1004, the first character of the id string is dropped. For
            // example, gift id 2015 with type 1002 loads "015.png".
            if (msgContent.getType() == 1002 || msgContent.getType() == 1003 || msgContent.getType() == 1004) {
                type = type.substring(1);
            }

            giftUrl += type + ".png";
            ImageLoader.Holder.INSTANCE.loadImage(giftView, giftUrl);
        }
    }
}
