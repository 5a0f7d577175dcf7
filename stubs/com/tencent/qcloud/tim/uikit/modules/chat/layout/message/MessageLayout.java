// Stand-in for the chat UI kit's message list (com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout):
// a plain scrolling column of the chat's messages, the own ones on the right. Text shows as
// text; a custom message's content is left to the custom message drawing hook.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

/**
 * A ScrollView that builds a fresh row for every message on each setMessages call, whereas the
 * kit's message list is a RecyclerView that reuses rows and pages in older messages.
 */
public class MessageLayout extends ScrollView {

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    /** A message's content area; custom content is added here. */
    private static class ContentGroup extends FrameLayout implements ICustomMessageViewGroup {
        ContentGroup(Context context) {
            super(context);
        }

        @Override
        public void addMessageContentView(View view) {
            addView(view);
        }
    }

    private final LinearLayout list;
    private Drawable rightBubble;
    private Drawable leftBubble;
    private int avatarRadius;
    private int[] avatarSize = {38, 38};
    private int fontSize = 15;
    private IOnCustomMessageDrawListener customDraw;
    private OnItemClickListener itemClickListener;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list);
    }

    public void setAvatarRadius(int radius) {
        avatarRadius = radius;
    }

    public void setAvatarSize(int[] size) {
        avatarSize = size;
    }

    public void setRightBubble(Drawable drawable) {
        rightBubble = drawable;
    }

    public void setLeftBubble(Drawable drawable) {
        leftBubble = drawable;
    }

    public void setChatContextFontSize(int size) {
        fontSize = size;
    }

    // The stand-in's one-to-one chats hold no tip messages, so the tip styles have nothing to style.
    public void setTipsMessageBubble(Drawable drawable) {
    }

    /**
     * Empty like the other tip setters, so the value is dropped, while the kit's list keeps these
     * styles for its tip rows.
     */
    public void setTipsMessageFontSize(int size) {
    }

    public void setTipsMessageFontColor(int color) {
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        customDraw = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Offers to copy a text message (index counts the messages from 0). */
    public void showItemPopMenu(int index, MessageInfo messageInfo, View view) {
        // Only text messages get a menu, and it holds just a copy item, whereas the kit's menu
        // also offers delete and recall, for other message kinds too.
        if (messageInfo.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            return;
        }
        PopupMenu menu = new PopupMenu(getContext(), view);
        menu.getMenu().add("复制");
        menu.setOnMenuItemClickListener(item -> {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("message", messageInfo.getTimMessage().getTextElem().getText()));
            return true;
        });
        menu.show();
    }

    /** Shows the messages, the oldest first. */
    public void setMessages(List<MessageInfo> messages) {
        list.removeAllViews();
        for (int i = 0; i < messages.size(); i++) {
            list.addView(row(messages.get(i), i + 1));
        }
        post(() -> fullScroll(FOCUS_DOWN));
    }

    /** position counts a header row before the first message, as the item listeners expect. */
    private View row(MessageInfo info, int position) {
        Context context = getContext();
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setGravity(info.isSelf() ? Gravity.END : Gravity.START);

        ImageView avatar = new ImageView(context);
        GradientDrawable face = new GradientDrawable();
        face.setColor(0xFFCCCCCC);
        face.setCornerRadius(avatarRadius * density);
        avatar.setBackground(face);
        avatar.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onUserIconClick(v, position, info);
            }
        });
        LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams((int) (avatarSize[0] * density), (int) (avatarSize[1] * density));

        ContentGroup content = new ContentGroup(context);
        Drawable bubble = info.isSelf() ? rightBubble : leftBubble;
        if (bubble != null) {
            content.setBackground(bubble.getConstantState() != null ? bubble.getConstantState().newDrawable() : bubble);
        }
        V2TIMMessage message = info.getTimMessage();
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            TextView text = new TextView(context);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            text.setText(message.getTextElem().getText());
            content.addMessageContentView(text);
        } else if (customDraw != null) {
            customDraw.onDraw(content, info);
        }
        content.setOnLongClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onMessageLongClick(v, position, info);
            }
            return true;
        });

        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (info.isSelf()) {
            row.addView(content, contentParams);
            row.addView(avatar, avatarParams);
        } else {
            row.addView(avatar, avatarParams);
            row.addView(content, contentParams);
        }
        return row;
    }
}
