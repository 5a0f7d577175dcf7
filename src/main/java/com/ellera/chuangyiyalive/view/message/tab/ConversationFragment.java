/*
 * Shows the IM conversation list under three shortcut tabs and opens a chat when a conversation is
 * tapped. A tapped row passes its conversation id to startChat. startChat fetches the other user's
 * profile and, once it arrives, starts the chat screen with both users' ids and types and the
 * other user's call and system flags. Every resume reinitialises the conversation layout. If
 * notifications are off, each resume also shows a dialog that is created once and reused, and its
 * buttons are handled by listeners that receive this fragment.
 */
package com.ellera.chuangyiyalive.view.message.tab;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.databinding.FragmentMessageConversationLayoutBinding;
import com.ellera.chuangyiyalive.model.UserManager;
import com.ellera.chuangyiyalive.model.mydetail.BaseMyDetailModel;
import com.ellera.chuangyiyalive.model.mydetail.MyDetailModel;
import com.ellera.chuangyiyalive.view.message.contacts.NewContactsActivity;
import com.ellera.chuangyiyalive.view.message.record.CallRecordActivity;
import com.ellera.chuangyiyalive.view.message.record.GiftRecordActivity;
import com.ellera.lib_base.ft_chat.service.impl.ChatImpl;
import com.ellera.lib_common_ui.base.BaseFragment;
import com.ellera.lib_common_ui.view.ChoiceDialogView;
import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

import app.message.listener.ConversationHideListener;
import app.message.listener.ConversationOpenListener;
import app.net.callback.Callback;
import common.net.ApiClient;
import common.util.TimeFormatUtils;

/**
 * 会话列表：顶部通话记录、新的朋友、礼物记录入口，通知未开启时提示去开启
 */
public class ConversationFragment extends BaseFragment implements View.OnClickListener {

    public FragmentMessageConversationLayoutBinding binding;
    public ConversationLayout conversationLayout;
    public ChoiceDialogView dialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMessageConversationLayoutBinding.inflate(inflater, container, false);
        conversationLayout = binding.conversationLayout;
        binding.tabOne.setOnClickListener(this);
        binding.tabTwo.setOnClickListener(this);
        binding.tabThree.setOnClickListener(this);
        // Only the conversation id is passed on. startChat parses it as an integer user id, so a
        // non-numeric id throws NumberFormatException.
        conversationLayout.getConversationList().setOnItemClickListener((view, position, conversationInfo) -> startChat(conversationInfo.getId()));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        conversationLayout.initDefault();
        // 通知未开启时提示
        if (!NotificationManagerCompat.from(getActivity()).areNotificationsEnabled()) {
            // Built on first need and kept, so later resumes with notifications off show the same
            // dialog again.
            if (dialog == null) {
                dialog = new ChoiceDialogView(getActivity());
                dialog.setCloseListener(new ConversationHideListener(this));
                dialog.setCommentListener(new ConversationOpenListener(this));
            }
            // Shown on every resume while notifications stay disabled, not just the first time.
            dialog.show(getResources().getString(R.string.open_notification_tips));
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.tabOne) {
            CallRecordActivity.start(getActivity());
        } else if (v == binding.tabTwo) {
            // The current user's id is passed as a string.
            NewContactsActivity.start(getActivity(), String.valueOf(UserManager.getInstance().getUserId()));
        } else if (v == binding.tabThree) {
            GiftRecordActivity.start(getActivity());
        }
    }

    /**
     * 取对方资料后打开聊天
     */
    public void startChat(String otherId) {
        ApiClient.getUserDetail(getActivity(), Integer.valueOf(otherId), new Callback() {
            @Override
            public void onSuccess(Object object) {
                // Skipped for an empty body, and skipped once the fragment is detached, when
                // getActivity returns null.
                if (!TextUtils.isEmpty(object.toString()) && getActivity() != null) {
                    MyDetailModel other = new Gson().fromJson(object.toString(), BaseMyDetailModel.class).data;
                    // The current user must already be loaded, since its uid and type are read
                    // without a null check.
                    MyDetailModel user = UserManager.getInstance().getUser();
                    // The arguments in order are: own uid, other id, the other user's nickname,
                    // both user types, the other user's canCall and isSystemUser flags, and
                    // finally the fixed string "1".
                    ChatImpl.getInstance().startChatActivity(getActivity(), String.valueOf(user.uid), otherId, other.nickname,
                            user.type, other.type, other.canCall, other.isSystemUser, "1");
                }
            }

            @Override
            public void onFailure(Object object) {
                TimeFormatUtils.prepare();
            }
        });
    }
}
