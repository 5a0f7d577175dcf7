/*
 * Shows a one-to-one chat screen built on the Tencent IM UI kit and adds gift animations, a
 * video-call entry and a more-menu on top of it. Callers build the launch Intent with
 * startChatActivity or startChatActivityIntent; onResume hands that Intent to chatData, which
 * reads the extras, sets up the views and entries, queries both users' profiles through ImManager
 * and installs the static input callback that opens the gift or video-call dialog. Gifts picked in
 * the panel and gifts received on a LiveDataBus channel both go into mGiftQueue, whose head is the
 * gift currently playing. An animation-end event on another channel pops that head and starts the
 * next one.
 */
package com.ellera.ft_chat.view.chat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.ellera.ft_chat.R;
import com.ellera.ft_chat.databinding.ActivityChatLayoutBinding;
import com.ellera.ft_chat.model.OtherUserModel;
import com.ellera.ft_chat.view.fragment.ChatMoreDialogFragment;
import com.ellera.ft_chat.view.fragment.GiftPanelDialogFragment;
import com.ellera.ft_chat.view.fragment.VideoCallPriceDialogFragment;
import com.ellera.lib_base.ft_home.service.impl.HomeImpl;
import com.ellera.lib_common_ui.base.BaseActivity;
import com.ellera.lib_common_ui.extention.LiveDataBus;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import com.opensource.svgaplayer.SVGAParser;
import app.im.ImManager;
import app.im.callback.ImCallback;
import app.image.loader.ImageLoader;
import common.util.TimeFormatUtils;
import support.gift.effect.player.GiftEffectPlayer;
import common.util.LogUtils;

import java.util.ArrayList;

import org.lanbenex.giftlibrary.GiftControl;
import org.lanbenex.giftlibrary.util.ExpressionUtil;
import org.lanbenex.giftlibrary.widget.CustormAnim;
import org.lanbenex.giftlibrary.widget.GiftModel;

public class ChatActivity extends BaseActivity {

    /**
     * Extra keys written by both start methods and read back in chatData; a key left out reads
     * back as null for the string and the chat info, and as 0 for the ints.
     */
    public static final String KEY_CHAT_INFO = "key_chatInfo";
    public static final String KEY_USER_ID = "key_user_id";
    public static final String KEY_USER_TYPE = "key_user_type";
    public static final String KEY_OTHER_TYPE = "key_other_type";
    public static final String KEY_OTHER_CANCALL = "key_other_canCall";
    public static final String KEY_OTHER_ISSYSTEMUSER = "key_other_isSystemUser";
    public ActivityChatLayoutBinding mBinding;
    public ChatActivityViewModel mChatActivityViewModel;
    public ChatLayout mChatLayout;
    public TitleBarLayout mTitleBar;
    public InputLayout mInputLayout;
    public ChatInfo mChatInfo;
    public String mUserId;
    public String mUserIconUrl;
    public String mUserName;
    public int mUserType;
    public int mOtherType;
    /**
     * A value of 0 hides the video-call entry in initView, and 0 is also what a missing extra
     * yields.
     */
    public int mOtherCanCall;
    public int mOtherIsSystemUser;
    public ChatMoreDialogFragment mChatMoreDialog;
    public LinearLayout mGiftAnimationParent;
    public GiftControl mGiftControl;
    /**
     * FIFO of gifts whose effect is pending; element 0 is the one playing, and it is removed only
     * when an animation-end event arrives.
     */
    public ArrayList<GiftModel> mGiftQueue = new ArrayList<>();
    public SVGAParser mSvgaParser;
    /**
     * Created on the first gift-panel open and then reused with the arguments it was built with.
     */
    public GiftPanelDialogFragment mGiftPanelDialog;
    public ReceiveGiftObserver mReceiveGiftObserver;
    public GiftAnimationEndObserver mGiftAnimationEndObserver;
    public ClearHistoryObserver mClearHistoryObserver;
    public Activity mActivity;
    public VideoCallPriceDialogFragment mVideoCallPriceDialogFragment;
    public OtherUserModel otherUserModel=new OtherUserModel();//保存对方的头像和昵称，因为接受礼物消息传递过去需要

    @Override
    public void setStatusBar() {
        // Uses a white status bar color with dark status-bar text.
        ImmersionBar.with(this).transparentStatusBar().statusBarColor(R.color.color_white).statusBarDarkFont(true).fitsSystemWindows(false).init();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TimeFormatUtils.prepare();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // mInputLayout is only assigned in initView, from onResume: a result delivered before the
        // first onResume (after the process was recreated) or when chatData returned early has no
        // input layout to go to.
        if (mInputLayout != null) {
            mInputLayout.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 启动聊天界面
     *
     * @param anchorId    必填，主播id或者用户id
     * @param anchorName  必填，主播名或者用户名
     * @param type        必填， 1.真人，2，主播
     * @param otherType   必填 对方类型  1，真人，2，主播
     * @param chatType    必填 会话类型，单聊传1
     * @param isSystemUid 是否是系统用户
     */
    public static void startChatActivity(Activity activity, String userId, String anchorId, String anchorName, int type, int otherType, int canCall, int isSystemUid, int chatType) {
        // Only type, id and chat name are set; initView reads the id to decide which entries to
        // show, and initOtherUserInfo queries the peer's profile with it.
        ChatInfo info = new ChatInfo();
        info.setType(chatType);
        info.setId(anchorId);
        info.setChatName(anchorName);
        Intent intent = new Intent(activity, ChatActivity.class);
        // userId is what chatData reads back as mUserId, which is later parsed
        // with Integer.valueOf, so it must be a numeric id string.
        intent.putExtra(KEY_USER_ID, userId);
        intent.putExtra(KEY_CHAT_INFO, info);
        intent.putExtra(KEY_USER_TYPE, type);
        intent.putExtra(KEY_OTHER_TYPE, otherType);
        intent.putExtra(KEY_OTHER_CANCALL, canCall);
        intent.putExtra(KEY_OTHER_ISSYSTEMUSER, isSystemUid);
        // Starts the activity; chatData runs only later, from onResume.
        activity.startActivity(intent);
    }

    /**
     * 生成启动聊天界面的Intent
     *
     * @param anchorId    必填，主播id或者用户id
     * @param anchorName  必填，主播名或者用户名
     * @param type        必填， 1.真人，2，主播
     * @param otherType   必填 对方类型  1，真人，2，主播
     * @param chatType    必填 会话类型，单聊传1
     * @param isSystemUid 是否是系统用户
     */
    public static Intent startChatActivityIntent(Activity activity, String userId, String anchorId, String anchorName, int type, int otherType, int chatType, int canCall, int isSystemUid) {
        // Same extras as startChatActivity, but the int parameters come in a different order here
        // (chatType before canCall and isSystemUid), so callers must follow this signature; the
        // Intent is returned instead of started.
        ChatInfo info = new ChatInfo();
        info.setType(chatType);
        info.setId(anchorId);
        info.setChatName(anchorName);
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra(KEY_USER_ID, userId);
        intent.putExtra(KEY_CHAT_INFO, info);
        intent.putExtra(KEY_USER_TYPE, type);
        intent.putExtra(KEY_OTHER_TYPE, otherType);
        intent.putExtra(KEY_OTHER_CANCALL, canCall);
        intent.putExtra(KEY_OTHER_ISSYSTEMUSER, isSystemUid);
        return intent;
    }

    private void chatData(Intent intent) {
        Bundle extras = intent.getExtras();
        // With no extras every field stays unset and nothing is initialized, so mChatLayout and
        // mInputLayout remain null.
        if (extras == null) {
            return;
        }
        mChatInfo = (ChatInfo) extras.getSerializable(KEY_CHAT_INFO);
        mUserId = extras.getString(KEY_USER_ID);
        // getInt falls back to 0 for any missing int extra; for example, a caller that omits
        // KEY_OTHER_CANCALL gets 0, and initView then hides the video-call entry.
        mUserType = extras.getInt(KEY_USER_TYPE);
        mOtherType = extras.getInt(KEY_OTHER_TYPE);
        mOtherCanCall = extras.getInt(KEY_OTHER_CANCALL);
        mOtherIsSystemUser = extras.getInt(KEY_OTHER_ISSYSTEMUSER);
        // The fields above are still assigned when the chat info is absent, but no view is set up.
        if (mChatInfo == null) return;
        TimeFormatUtils.prepare();
        // Order matters: initView assigns mChatLayout, mInputLayout and mTitleBar, which
        // initOtherUserInfo's callback and initData both use.
        initView();
        initGiftAnimLayout();
        initUserInfo();//初始化个人信息
        initOtherUserInfo();//初始化对方信息
        initData();
        initCallBack();
    }

    private void initCallBack() {
        // Static field, so the last ChatActivity to run chatData owns it for every InputLayout;
        // onPause clears it, so no paused or destroyed chat stays held.
        InputLayout.mCallBack = new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Only the strings videoCall and gift are acted on, and each first asks
                // checkYouthModel, opening its dialog only when that returns false.
                if (data.toString().equals("videoCall")) {
                    if (!HomeImpl.getInstance().checkYouthModel(mActivity)) {
                        showVideoCallDialog();
                    }
                } else if (data.toString().equals("gift")) {
                    if (!HomeImpl.getInstance().checkYouthModel(mActivity)) {
                        showGiftDialogFragment();
                    }
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        };
    }


    private void initView() {
        mChatLayout = mBinding.chatLayout;
        mChatLayout.initDefault();
        mInputLayout = mChatLayout.getInputLayout();
        mChatLayout.setChatInfo(mChatInfo);
        mTitleBar = mChatLayout.getTitleBar();
        mTitleBar.getLeftIcon().setImageResource(R.drawable.cyy_ic_back);
        mTitleBar.getRightIcon().setImageResource(R.drawable.cyy_ic_chat_more);
        // The middle title is hidden; the peer's name and avatar go into the left-side views that
        // initOtherUserInfo fills.
        mTitleBar.getMiddleTitle().setVisibility(View.GONE);
        // The three checks only ever hide entries, so a later check cannot undo an earlier one;
        // for example, otherType 2, canCall 0 and isSystemUser 0 leave the gift entry visible and
        // hide only the video-call entry.
        if (mOtherType == 1) {//对方是真人，隐藏礼物和视频通话入口
            mInputLayout.getSendGift().setVisibility(View.GONE);
            mInputLayout.getSendPhone().setVisibility(View.GONE);
        }
        if (mOtherCanCall == 0||mOtherIsSystemUser==1) {//对方不能接打视频电话，或者是系统用户
            mInputLayout.getSendPhone().setVisibility(View.GONE);
        }
        // The chat id must be non-null here, since equals is called on it.
        if (mChatInfo.getId().equals("10000")) {//系统消息账号，隐藏更多菜单、礼物和视频通话入口
            mTitleBar.getRightGroup().setVisibility(View.GONE);
            mInputLayout.getSendGift().setVisibility(View.GONE);
            mInputLayout.getSendPhone().setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the own profile asynchronously; mUserIconUrl and mUserName stay null until onSuccess
     * runs, and the gift panel is built from whatever they hold when it is first opened.
     */
    private void initUserInfo() {
        //查询自己的基本资料
        ImManager.getInstance().getUserInfo(mUserId, new ImCallback() {
            @Override
            public void onError(int code, String desc) {
                TimeFormatUtils.prepare();
                // Only code 6014 is handled, by posting true on the re-login channel for another
                // listener; all other errors are dropped.
                if (code == 6014) {
                    //发通知，重新登录
                    LiveDataBus.Holder.INSTANCE.with("operate_re_login_interaction").postValue(true);
                }
            }

            @Override
            public void onSuccess(Object data) {
                // The cast assumes getUserInfo delivers a V2TIMUserFullInfo.
                V2TIMUserFullInfo v2TIMUserFullInfo = (V2TIMUserFullInfo) data;
                mUserIconUrl = v2TIMUserFullInfo.getFaceUrl();
                mUserName = v2TIMUserFullInfo.getNickName();
                TimeFormatUtils.prepare();
            }
        });
    }

    /**
     * Fills otherUserModel, which both the more-menu dialog and the sender avatar of received
     * gifts read; before this callback runs, they see whatever OtherUserModel starts with.
     */
    private void initOtherUserInfo() {
        //查询对方的基本资料
        ImManager.getInstance().getUserInfo(mChatInfo.getId(), new ImCallback() {
            @Override
            public void onError(int code, String desc) {
                TimeFormatUtils.prepare();
            }

            @Override
            public void onSuccess(Object data) {
                V2TIMUserFullInfo v2TIMUserFullInfo = (V2TIMUserFullInfo) data;
                otherUserModel.userId=v2TIMUserFullInfo.getUserID();
                otherUserModel.userName=v2TIMUserFullInfo.getNickName();
                otherUserModel.userAvatar= v2TIMUserFullInfo.getFaceUrl();
                TimeFormatUtils.prepare();
                // Uses mTitleBar from the callback, relying on initView having set it earlier in
                // chatData.
                ImageLoader.Holder.INSTANCE.loadCircleImage(mTitleBar.getLeftOtherIcon(), otherUserModel.userAvatar);
                mTitleBar.getLeftOtherName().setText(otherUserModel.userName);

            }
        });
    }


    private void initData() {
        TimeFormatUtils.prepare();
        //点击左侧返回
        mTitleBar.setOnLeftClickListener(v -> {
            finish();
        });
        // The more-menu is wired only for one-to-one chats; for other chat types no right-click
        // handler is set here.
        if (mChatInfo.getType() == V2TIMConversation.V2TIM_C2C) {//单人聊天 右侧显示更多菜单（可清除聊天记录）
            mTitleBar.setOnRightClickListener(v -> {
                // The clear-history observer is registered on the first right-icon click, and its
                // null check keeps repeat clicks from adding it twice.
                clearHistoryLiveDataBusObserver();
                showMoreDialog();
            });
        }
        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                if (messageInfo == null) {
                    return;
                }
                TimeFormatUtils.prepare();
                // Group messages are ignored. A message from the own id opens the own profile with
                // first argument 1 and peer id 0, a message from the peer opens the peer's profile
                // with first argument 2 and both ids, and messages from 10000 open nothing.
                // Integer.valueOf throws on a non-numeric id.
                if (!messageInfo.isGroup()) {
                    if (messageInfo.getFromUser().equals(mUserId) && !messageInfo.getFromUser().equals("10000")) {
                        //显示自己的个人信息
                        if (mUserType == 1) {
                            HomeImpl.getInstance().startOrdinaryPersonalActivity(mActivity, 1, Integer.valueOf(mUserId), 0);
                        } else if (mUserType == 2) {
                            HomeImpl.getInstance().startAnchorDetailsActivity(mActivity, 1, Integer.valueOf(mUserId), 0);
                        }
                    } else if (messageInfo.getFromUser().equals(mChatInfo.getId()) && !messageInfo.getFromUser().equals("10000")) {//对方详情
                        if (mOtherType == 1) {
                            HomeImpl.getInstance().startOrdinaryPersonalActivity(mActivity, 2, Integer.valueOf(mUserId), Integer.valueOf(mChatInfo.getId()));
                        } else if (mOtherType == 2) {
                            HomeImpl.getInstance().startAnchorDetailsActivity(mActivity, 2, Integer.valueOf(mUserId), Integer.valueOf(mChatInfo.getId()));
                        }
                    }

                }
            }
        });
        // ChatLayoutHelper applies its customizations after the listeners above are in place.
        ChatLayoutHelper helper = new ChatLayoutHelper(mActivity);
        helper.customizeChatLayout(mChatLayout);

    }

    //监听收到的礼物消息,进行礼物动画
    private void receiveGiftLiveDataBusObserver() {
        // The null check makes registration idempotent.
        if (mReceiveGiftObserver == null) {
            mReceiveGiftObserver = new ReceiveGiftObserver();
            LiveDataBus.Holder.INSTANCE.with("operate_chat_receive_gift_interaction").observe((LifecycleOwner) mActivity, mReceiveGiftObserver);
        }
    }

    //监听清除聊天记录的事件
    private void clearHistoryLiveDataBusObserver() {
        if (mClearHistoryObserver == null) {
            mClearHistoryObserver = new ClearHistoryObserver();
            LiveDataBus.Holder.INSTANCE.with("clean_chat_history_interaction").observe((LifecycleOwner) mActivity, mClearHistoryObserver);
        }
    }

    //监听礼物动画播放结束的事件
    private void giftAnimationEndLiveDataBusObserver() {
        if (mGiftAnimationEndObserver == null) {
            mGiftAnimationEndObserver = new GiftAnimationEndObserver();
            LiveDataBus.Holder.INSTANCE.with("operate_chat_gift_animationEnd_interaction").observe((LifecycleOwner) mActivity, mGiftAnimationEndObserver);
        }
    }

    private void showVideoCallDialog() {
        // Only the chat id is null-checked, and both ids go through Integer.valueOf. The dialog is
        // created once and reused, so the ids from its first open stay with it.
        if (mChatInfo.getId() != null) {
            if (mVideoCallPriceDialogFragment == null) {
                mVideoCallPriceDialogFragment = VideoCallPriceDialogFragment.newInstance(Integer.valueOf(mUserId), Integer.valueOf(mChatInfo.getId()));
            }
            mVideoCallPriceDialogFragment.show(getSupportFragmentManager(), "videoCallPrice_dialog");
        }
    }

    private void showGiftDialogFragment() {
        if (mGiftPanelDialog == null) {
            mGiftPanelDialog = GiftPanelDialogFragment.newInstance(mUserId, mUserName, mUserIconUrl, mChatInfo.getId(), 1);
        }
        // The listener is replaced on every open; onAddGift closes the panel and sends the chosen
        // gift through the same queue that received gifts use.
        mGiftPanelDialog.setGiftListener(new GiftPanelDialogFragment.OnGiftAddListener() {
            @Override
            public void onAddGift(String giftPic, String giftName, String giftLocalPic, GiftModel model) {
                TimeFormatUtils.prepare();
                mGiftAnimationParent.setVisibility(View.VISIBLE);
                mGiftPanelDialog.dismiss();
                showGiftAnimation(model);
            }
        });
        mGiftPanelDialog.show(getSupportFragmentManager(), "giftPanel_dialog");
    }

    private void showMoreDialog() {
        if (mChatMoreDialog == null) {
            // Built anew whenever the reference is null, so it captures otherUserModel as it
            // stands at that moment.
            mChatMoreDialog = ChatMoreDialogFragment.newInstance(mUserId, otherUserModel.userId,otherUserModel.userName,otherUserModel.userAvatar);
        }
        mChatMoreDialog.show(getSupportFragmentManager(), "chatMore_dialog");
        mChatMoreDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Dropping the reference on dismiss forces a new instance on the next open, which
                // picks up any newer peer profile.
                mChatMoreDialog = null;
            }
        });
    }

    private void initGiftAnimLayout() {
        mGiftAnimationParent = mBinding.giftAnimationParent;//礼物动画显示区域
        mGiftControl = new GiftControl(this);
        mGiftControl.setGiftLayout(mGiftAnimationParent, 3)
                .setHideMode(true)//设置礼物面板隐藏模式
                .setDisplayMode(0)//设置礼物显示模式
                .setCustormAnim(new CustormAnim());//设置自定义动画
        // A single SVGAParser is shared by every SVGA playback in this screen.
        mSvgaParser = new SVGAParser(this);
    }

    /**
     * 展示礼物动画
     *
     * @param giftModel
     */

    private void showGiftAnimation(GiftModel giftModel) {
        TimeFormatUtils.prepare();
        // Every gift is handed to mGiftControl at once, while the effect below is serialized
        // through mGiftQueue.
        mGiftControl.loadGift(giftModel);
        // Worked example: the queue is empty and gift A arrives, giving [A], and A plays. Gift B
        // then arrives, giving [A, B], and B waits. The end event removes A, giving [B], and B
        // plays. A second end event leaves [].
        if (mGiftQueue.size() == 0) {
            mGiftQueue.add(giftModel);
            continueShowGiftAnimation(mGiftQueue.get(0));
        } else {
            //已经有礼物在进行播放了，需要加入队列等待
            mGiftQueue.add(giftModel);
        }
    }

    /**
     * 礼物动画播放结束，继续播放队列中的下一个礼物
     */
    public class GiftAnimationEndObserver implements Observer<String> {
        private GiftAnimationEndObserver() {
        }

        @Override
        public void onChanged(String message) {
            LogUtils.d("接收到礼物动画播放结束事件:", message);
            // The guard makes an end event that arrives while the queue is empty do nothing.
            if (mGiftQueue.size() > 0) {
                mGiftQueue.remove(0);
            }
            // The next gift starts only after the previous one has been removed, so the head
            // always matches what is playing.
            if (mGiftQueue.size() > 0) {
                continueShowGiftAnimation(mGiftQueue.get(0));
            }
        }
    }

    private void continueShowGiftAnimation(GiftModel giftModel) {
        TimeFormatUtils.prepare();
        //部分特殊礼物用SVGA播放，其余礼物播放本地webp
        if (giftModel.getGiftId().equals("5007") || giftModel.getGiftId().equals("5008") || giftModel.getGiftId().equals("5010")) {
            GiftEffectPlayer.playSvga(mSvgaParser, mBinding.giftSvgaView, giftModel.getGiftId(), giftModel.getGiftCount(), String.valueOf(giftModel.getSendGiftTime()), "send_scene_chat");
        } else if (giftModel.getGiftId().equals("5011")) {
            GiftEffectPlayer.playSvga(mSvgaParser, mBinding.giftSvgaView, giftModel.getGiftId(), giftModel.getGiftCount(), String.valueOf(giftModel.getSendGiftTime()), "send_scene_chat");
        }
        else {
            String webpName = "file:///android_asset/d/" + giftModel.getGiftId() + ".webp";
            GiftEffectPlayer.playWebp(mBinding.giftWebpView, webpName, giftModel.getGiftCount(), String.valueOf(giftModel.getSendGiftTime()), "send_scene_chat");
        }
    }

    /**
     * 接受礼物，渲染礼物动画
     */
    public class ReceiveGiftObserver implements Observer<String> {
        private ReceiveGiftObserver() {
        }

        @Override
        public void onChanged(String json) {
            LogUtils.d("接收到聊天界面收礼物事件:", json);
            try {
                // Any exception while parsing the JSON or building the model is caught below, and
                // the gift is dropped without animating.
                Gson gson = new Gson();
                ReceiveGiftMessage receiveGiftMessage = gson.fromJson(json, ReceiveGiftMessage.class);
                GiftModel giftModel = new GiftModel();
                // The local picture path is ASSETS_ROOT plus the id plus .png, and the remote
                // picture is left empty. The send time is the local receive time in milliseconds,
                // not a value taken from the message.
                giftModel.setGiftId(String.valueOf(receiveGiftMessage.getGiftId())).setGiftName(receiveGiftMessage.getGiftName())
                        .setGiftCount(receiveGiftMessage.getGiftCount()).setGiftPic("")
                        .setGiftLocalName(ExpressionUtil.ASSETS_ROOT + receiveGiftMessage.getGiftId() + ".png")//礼物图片
                        .setSendUserId(String.valueOf(receiveGiftMessage.getSendUid())).setSendUserName(receiveGiftMessage.getSendNickname())//发送者用户名
                        .setSendUserPic(otherUserModel.userAvatar)//发送者用户头像
                        .setSendGiftTime(System.currentTimeMillis());//毫秒数;

                showGiftAnimation(giftModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStop() {
        TimeFormatUtils.prepare();
        super.onStop();
    }

    @Override
    public void onStart() {
        TimeFormatUtils.prepare();
        super.onStart();
    }

    @Override
    public void onResume() {
        // chatData runs on every resume, not only the first, so the views are set up again, both
        // profiles are re-queried and the static callback cleared in onPause is installed again.
        super.onResume();
        TimeFormatUtils.prepare();
        chatData(getIntent());
    }

    @Override
    public void onPause() {
        super.onPause();
        TimeFormatUtils.prepare();
        // Stops any audio still playing when the chat leaves the foreground.
        AudioPlayer.getInstance().stopPlay();
        InputLayout.mCallBack = null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        TimeFormatUtils.prepare();
        // These stay null when chatData never got past its early returns.
        if (mChatLayout != null) {
            mChatLayout.exitChat();
        }
        //礼物释放
        if (mGiftControl != null) {
            mGiftControl.cleanAll();
        }
        // With the queue emptied, a later end event finds nothing left to start.
        mGiftQueue.clear();
    }

    public class ClearHistoryObserver implements Observer<Integer> { //清除聊天记录
        private ClearHistoryObserver() {
        }

        @Override
        public void onChanged(Integer integer) {
            TimeFormatUtils.prepare();
            // Re-runs the whole setup from the original Intent, so the layout reloads after the
            // history is cleared.
            chatData(getIntent());//重新加载
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, because the observer registrations and the callbacks use mActivity as their
        // LifecycleOwner and context.
        mActivity = this;
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_chat_layout);
        mChatActivityViewModel = new ViewModelProvider(this).get(ChatActivityViewModel.class);
        // The receive and animation-end observers are registered here, once per activity; the
        // clear-history observer is registered later, on demand.
        receiveGiftLiveDataBusObserver();
        giftAnimationEndLiveDataBusObserver();
    }
}
