// Stand-in for the TRTC call module's TCChatMsgListAdapter
// (com.tencent.liteav.trtcvideocall.ui.common.msg): shows each entry of the given list as one line
// "sender：content" (notices in gold), and keeps the newest line in sight.
package com.tencent.liteav.trtcvideocall.ui.common.msg;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

public class TCChatMsgListAdapter extends BaseAdapter {
    private final Context mContext;
    private final ListView mListView;
    private final List<TCChatEntity> mList;

    public TCChatMsgListAdapter(Context context, ListView listView, List<TCChatEntity> list) {
        mContext = context;
        mListView = listView;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView line = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        TCChatEntity entity = mList.get(position);
        line.setText(entity.getSenderName() + "：" + entity.getContent());
        line.setTextColor(entity.getType() == 3 ? Color.rgb(0xFF, 0xD7, 0x00) : Color.WHITE);
        return line;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        mListView.setSelection(getCount() - 1);
    }
}
