// Stand-in for the chat UI kit's conversation list page
// (com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout): a plain column of the
// current IM user's conversations (name, last message, unread count), the most recent first,
// loaded when shown and refreshed as they change; a tapped row goes to getConversationList()'s
// item click listener.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.List;

/**
 * A bare list of plain text rows with no title bar and no avatars, whereas the kit's page puts a
 * title bar over a list with avatars and a long-press menu for pinning and deleting.
 */
public class ConversationLayout extends LinearLayout {
    private final LinearLayout list;
    private final ConversationListLayout scroll;
    private IMEventListener refresher;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scroll = new ConversationListLayout(context);
        list = new LinearLayout(context);
        list.setOrientation(VERTICAL);
        scroll.addView(list);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        initDefault();
    }

    public ConversationListLayout getConversationList() {
        return scroll;
    }

    public void initDefault() {
        if (refresher == null) {
            refresher = new IMEventListener() {
                @Override
                public void onRefreshConversation(List<V2TIMConversation> conversations) {
                    post(ConversationLayout.this::load);
                }
            };
            ConversationManagerKit.getInstance().addRefresher(refresher);
        }
        load();
    }

    private void load() {
        V2TIMManager.getConversationManager().getConversationList(new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                list.removeAllViews();
                int padding = (int) (12 * getResources().getDisplayMetrics().density);
                for (V2TIMConversation conversation : result.getConversationList()) {
                    TextView row = new TextView(getContext());
                    row.setPadding(padding, padding, padding, padding);
                    V2TIMMessage last = conversation.getLastMessage();
                    // Every non-text last message shows one fixed label, whereas the kit's list
                    // names each kind, such as picture or voice.
                    String text = last == null ? "" : last.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT ? last.getTextElem().getText() : "[自定义消息]";
                    String unread = conversation.getUnreadCount() > 0 ? "  (" + conversation.getUnreadCount() + ")" : "";
                    row.setText(conversation.getShowName() + unread + "\n" + text);
                    int position = list.getChildCount();
                    ConversationInfo info = new ConversationInfo(conversation.getUserID(), conversation.getShowName());
                    row.setOnClickListener(v -> {
                        if (scroll.onItemClickListener != null) {
                            scroll.onItemClickListener.onItemClick(v, position, info);
                        }
                    });
                    list.addView(row);
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }
}
