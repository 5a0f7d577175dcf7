/*
 * Lists CallRecord rows in a pull-to-refresh list with an empty view. queryRecords runs
 * CallRecordQueryTask on the IO scheduler and delivers the result to CallRecordQueryCallback on
 * the main thread. Both of them receive this activity. The adapter shares the records list by
 * reference, so whatever fills that list changes what is shown. Row deletes go through a
 * CallRecordDeleteListener set on the adapter. The Disposable from the latest query is kept and
 * disposed in onDestroy.
 */
package com.ellera.chuangyiyalive.view.message.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.main.view.message.record.CallRecordBackClickListener;
import com.app.main.view.message.record.CallRecordDeleteListener;
import com.app.main.view.message.record.CallRecordQueryCallback;
import com.app.main.view.message.record.CallRecordQueryTask;
import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.databinding.ActivityCallRecordLayoutBinding;
import com.ellera.lib_base.db.CallRecord;
import com.ellera.lib_common_ui.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import common.util.TimeFormatUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 通话记录：本地数据库里的视频通话记录，左滑删除
 */
public class CallRecordActivity extends BaseActivity {

    public ActivityCallRecordLayoutBinding binding;
    public SmartRefreshLayout refreshLayout;
    public CallRecordAdapter adapter;
    /**
     * Shared by reference with the adapter, so it must be changed in place. Assigning a new list
     * would leave the adapter showing the old one.
     */
    public List<CallRecord> records = new ArrayList<>();
    /**
     * Holds only the most recent query. A refresh replaces it, so onDestroy disposes the newest
     * subscription only.
     */
    public Disposable disposable;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CallRecordActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_call_record_layout);
        refreshLayout = binding.refreshLayout;
        binding.backIcon.setOnClickListener(new CallRecordBackClickListener(this));
        binding.emptyView.setTitle(getResources().getString(R.string.no_call_record));

        adapter = new CallRecordAdapter(this, records);
        adapter.deleteListener = new CallRecordDeleteListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        // Only pull-to-refresh is enabled, and there is no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> queryRecords());
        // The first load happens on create. Later loads come from pull-to-refresh.
        queryRecords();
    }

    public void queryRecords() {
        // The task runs on the IO scheduler, and the callback runs on the main thread, where views
        // may be touched.
        disposable = Observable.create(new CallRecordQueryTask(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallRecordQueryCallback(this));
    }

    // 通话对方的昵称由每一行向IM查询
    public void queryUserInfos(List<CallRecord> list) {
        String message = "查询通话对方资料:" + list.size();
        TimeFormatUtils.prepare();
    }

    /**
     * Static and given the activity, so a caller that holds only the activity can update the empty
     * view. For example, 0 records shows it, and 1 or more hides it.
     */
    public static void finishLoading(CallRecordActivity activity) {
        activity.binding.emptyView.setVisibility(activity.records.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null before any query has run. Skipped if the subscription has already finished or been
        // disposed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
