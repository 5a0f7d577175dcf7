// Stand-in for the chat UI kit's conversation list view
// (com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout): the scrolling list
// inside ConversationLayout; a tapped row goes to its item click listener.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

public class ConversationListLayout extends ScrollView {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo messageInfo);
    }

    OnItemClickListener onItemClickListener;

    public ConversationListLayout(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
