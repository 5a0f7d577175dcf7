/*
 * Fetches up to fifty gift records in one request and shows them in a pull-to-refresh list with an
 * empty view. loadRecords asks for page 1 with size 50 and the shared auth headers. On success it
 * refills records from data.rows, and on either outcome showRecords ends the refresh, redraws the
 * list and toggles the empty view. Rows are kept as raw JSONObject values. RecordItem decides what
 * to show for each row by comparing its sender id with the current user's id.
 */
package com.ellera.chuangyiyalive.view.message.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.main.view.message.record.GiftRecordBackClickListener;
import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.databinding.ActivityGiftRecordLayoutBinding;
import com.ellera.chuangyiyalive.model.UserManager;
import com.ellera.lib_common_ui.base.BaseActivity;
import com.ellera.lib_common_ui.recyclerview.MultiItemTypeAdapter;
import com.ellera.lib_common_ui.recyclerview.base.ItemViewDelegate;
import com.ellera.lib_common_ui.recyclerview.base.ViewHolder;

import app.net.callback.Callback;
import app.net.request.RequestParams;
import app.network.ApiClient;
import app.request.ApiCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物记录：我送出和收到的礼物
 */
public class GiftRecordActivity extends BaseActivity {

    public ActivityGiftRecordLayoutBinding binding;
    /**
     * Raw JSON rows. The adapter reads this same list, so it is cleared and refilled in place.
     */
    public List<JSONObject> records = new ArrayList<>();
    public MultiItemTypeAdapter<JSONObject> adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, GiftRecordActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gift_record_layout);
        binding.backIcon.setOnClickListener(new GiftRecordBackClickListener(this));
        binding.emptyView.setTitle(getResources().getString(R.string.no_gift_record));

        adapter = new MultiItemTypeAdapter<>(this, records);
        adapter.addItemViewDelegate(1, new RecordItem());
        binding.recordList.setLayoutManager(new LinearLayoutManager(this));
        binding.recordList.setAdapter(adapter);

        // Loading more is turned off, so only the first fifty rows are ever requested.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(layout -> loadRecords());
        loadRecords();
    }

    public void loadRecords() {
        RequestParams params = new RequestParams();
        // Paging values are sent as strings: page 1 of size 50, with no later page.
        params.put("pageNumber", "1");
        params.put("pageSize", "50");
        ApiClient.request("https://api-live.site.example/api/gift/record", params, ApiClient.authHeaders(), new ApiCallback(this, new Callback() {
            @Override
            public void onSuccess(Object body) {
                // Cleared before parsing, so a body that fails at data or rows leaves an empty
                // list and the empty view shows.
                records.clear();
                try {
                    // A missing key or non-object row throws JSONException, which is caught below.
                    // Rows added before the error stay. For example, if the third row is not an
                    // object, the first two are kept.
                    JSONArray rows = new JSONObject(body.toString()).getJSONObject("data").getJSONArray("rows");
                    for (int i = 0; i < rows.length(); i++) {
                        records.add(rows.getJSONObject(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                showRecords();
            }

            @Override
            public void onFailure(Object error) {
                // A failure leaves the previous records untouched, so a failed refresh still shows
                // the last list that loaded.
                showRecords();
            }
        }), null);
    }

    public void showRecords() {
        // Called on both the success and failure paths. Without it the pull-to-refresh indicator
        // keeps spinning.
        binding.refreshLayout.finishRefresh();
        adapter.notifyDataSetChanged();
        binding.emptyView.setVisibility(records.size() > 0 ? View.GONE : View.VISIBLE);
    }

    public class RecordItem implements ItemViewDelegate<JSONObject> {
        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_gift_record_layout;
        }

        @Override
        public boolean isForViewType(JSONObject item, int position) {
            // A single item type, so every row uses this delegate.
            return true;
        }

        @Override
        public void convert(ViewHolder holder, JSONObject record, int position) {
            // 我送出的显示对方昵称，收到的显示送礼人昵称
            boolean sent = record.optInt("sendUid") == UserManager.getInstance().getUserId();
            // optInt returns 0 when sendUid is missing, so such a row counts as received unless
            // the user id is 0.
            JSONObject other = record.optJSONObject(sent ? "receiveUser" : "sendUser");
            // A missing user object leaves only the prefix, so a sent row without receiveUser
            // shows the prefix followed by nothing.
            holder.setText(R.id.name_tv, (sent ? "送给 " : "来自 ") + (other == null ? "" : other.optString("nickname")));
            // Missing fields fall back to an empty name and a count of 0. For example, giftName
            // Rose with giftCount 3 shows Rose x3.
            holder.setText(R.id.des_tv, record.optString("giftName") + " x" + record.optInt("giftCount"));
            // createTime is shown exactly as the server sent it, with no formatting.
            holder.setText(R.id.time_tv, record.optString("createTime"));
        }
    }
}
