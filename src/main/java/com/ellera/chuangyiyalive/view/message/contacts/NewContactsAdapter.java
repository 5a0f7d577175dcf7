package com.ellera.chuangyiyalive.view.message.contacts;

import android.content.Context;
import android.view.View;

import com.ellera.chuangyiyalive.R;
import com.ellera.lib_base.db.NewFriend;
import com.ellera.lib_common_ui.recyclerview.MultiItemTypeAdapter;
import com.ellera.lib_common_ui.recyclerview.base.ItemViewDelegate;
import com.ellera.lib_common_ui.recyclerview.base.ViewHolder;

import common.util.TimeFormatUtils;
import app.im.ImManager;
import app.message.contacts.listener.IncomingRequestDeleteListener;
import app.message.contacts.listener.IncomingRequestInfoCallback;
import app.message.contacts.listener.OutgoingRequestDeleteListener;
import app.message.contacts.listener.OutgoingRequestInfoCallback;

import java.util.List;

public class NewContactsAdapter extends MultiItemTypeAdapter {

    public Context context;
    public OnFriendActionListener agreeListener;
    public OnItemClickListener rejectListener;

    public interface OnFriendActionListener {
        void onAction(ViewHolder holder, int position, NewFriend friend);
    }


    public interface OnItemClickListener {
        void onClick(ViewHolder holder, int position, NewFriend friend);
    }

    public interface OnItemDeleteListener {
        void onItemDelete(int position, NewFriend friend);
    }

    public OnItemDeleteListener deleteListener;


    public NewContactsAdapter(Context context, List<NewFriend> friends) {
        super(context, friends);
        this.context = context;

        TimeFormatUtils.prepare();
        addItemViewDelegate(1, new ComeInItemDelegate());
        addItemViewDelegate(2, new SendOutItemDelegate());

    }

    public void showAgreedStatus(ViewHolder holder) {
        holder.setText(R.id.isPerform, context.getResources().getString(R.string.has_agreed));
        holder.setTextColor(R.id.isPerform, context.getResources().getColor(R.color.font_blue));
        holder.getView(R.id.isPerform).setVisibility(View.VISIBLE);
        holder.getView(R.id.newAgree).setVisibility(View.GONE);
        holder.getView(R.id.newReject).setVisibility(View.GONE);
    }

    public void showWaitingStatus(ViewHolder holder) {
        holder.setText(R.id.isPerform, context.getResources().getString(R.string.add_friends_wait));
        holder.setTextColor(R.id.isPerform, context.getResources().getColor(R.color.grey_500));
        holder.getView(R.id.isPerform).setVisibility(View.VISIBLE);
        holder.getView(R.id.newAgree).setVisibility(View.GONE);
        holder.getView(R.id.newReject).setVisibility(View.GONE);
    }

    public void setAgreeListener(OnFriendActionListener listener) {
        agreeListener = listener;
    }

    public void setRejectListener(OnItemClickListener listener) {
        rejectListener = listener;
    }

    public void setDeleteListener(OnItemDeleteListener listener) {
        deleteListener = listener;
    }

    public class ComeInItemDelegate implements ItemViewDelegate<NewFriend> {
        public final NewContactsAdapter adapter = NewContactsAdapter.this;

        @Override
        public int getItemViewLayoutId() {
            return R.layout.adapter_new_contacts_comein;
        }

        @Override
        public boolean isForViewType(NewFriend item, int position) {
            return item.getType() == 1;
        }

        @Override
        public void convert(ViewHolder holder, NewFriend newFriend, int position) {
            new StringBuilder("NewContactsAdapter ComeInItemDelegate newFriend数据：").append(newFriend.toString()).toString();
            TimeFormatUtils.prepare();
            ImManager.getInstance().getUserInfo(newFriend.getFriendId(), new IncomingRequestInfoCallback(this, holder, newFriend));

            switch (newFriend.getIsAgree()) {
                case 0:
                    showAgreedStatus(holder);
                    break;
                case 1:
                    showWaitingStatus(holder);
                    break;
                default:
                    holder.getView(R.id.isPerform).setVisibility(View.GONE);
                    holder.getView(R.id.newAgree).setVisibility(View.VISIBLE);
                    holder.getView(R.id.newReject).setVisibility(View.VISIBLE);
                    break;
            }

            holder.setOnClickListener(R.id.newAgree, v -> {
                if (agreeListener != null) {
                    agreeListener.onAction(holder, position, newFriend);
                }
            });

            holder.setOnClickListener(R.id.newReject, v -> {
                if (rejectListener != null) {
                    rejectListener.onClick(holder, position, newFriend);
                }
            });
            holder.setOnClickListener(R.id.deleteApply, new IncomingRequestDeleteListener(this, holder, position, newFriend));
        }
    }

    public class SendOutItemDelegate implements ItemViewDelegate<NewFriend> {
        public final NewContactsAdapter adapter = NewContactsAdapter.this;

        @Override
        public int getItemViewLayoutId() {
            return R.layout.adapter_new_contacts_sendout;
        }

        @Override
        public boolean isForViewType(NewFriend item, int position) {
            return item.getType() == 2;
        }

        @Override
        public void convert(ViewHolder holder, NewFriend newFriend, int position) {
            new StringBuilder("NewContactsAdapter SendOutItemDelegate newFriend数据：").append(newFriend.toString()).toString();
            TimeFormatUtils.prepare();
            ImManager.getInstance().getUserInfo(newFriend.getFriendId(), new OutgoingRequestInfoCallback(this, holder, newFriend));

            switch (newFriend.getIsAgree()) {
                case 0:
                    holder.setText(R.id.isPerform, context.getResources().getString(R.string.wait_to_pass));
                    holder.setTextColor(R.id.isPerform, context.getResources().getColor(R.color.font_blue));
                    holder.getView(R.id.isPerform).setVisibility(View.VISIBLE);
                    break;
                case 1:
                    holder.setText(R.id.isPerform, context.getResources().getString(R.string.other_side_pass));
                    holder.setTextColor(R.id.isPerform, context.getResources().getColor(R.color.grey_500));
                    holder.getView(R.id.isPerform).setVisibility(View.VISIBLE);
                    break;
                default:
                    holder.setText(R.id.isPerform, context.getResources().getString(R.string.other_side_reject));
                    holder.getView(R.id.isPerform).setVisibility(View.VISIBLE);
                    break;
            }

            holder.setOnClickListener(R.id.deleteRequest, new OutgoingRequestDeleteListener(this, holder, position, newFriend));
        }
    }
}
