/*
 * Full-screen horizontal pager over an album list carried in the launching Intent, opening at a
 * given index. Clicks on paid photos go through AlbumFullScreenItemListener, which receives this
 * activity. onAlbumUnlocked handles the outcome: on success it marks the matching photos as
 * bought, redraws, and posts the whole list on the LiveDataBus.
 */
package com.ellera.chuangyiyalive.view.live.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.databinding.ActivityAnchorAlbumLayoutBinding;
import com.ellera.chuangyiyalive.model.album.AlbumDataModel;
import com.ellera.chuangyiyalive.view.MainActivityViewModel;
import com.ellera.lib_common_ui.base.BaseActivity;
import com.ellera.lib_common_ui.extention.LiveDataBus;
import com.ellera.lib_common_ui.view.LoadingView;
import com.ellera.lib_common_ui.view.UnlockDialogView;

import app.live.details.AlbumFullScreenItemListener;

import java.util.ArrayList;

/**
 * 全屏查看主播相册；付费照片送礼解锁，解锁结果经 operate_details_album_interaction 回到相册列表
 */
public class AnchorAlbumFullScreenActivity extends BaseActivity {

    /**
     * Static copy of a view model, assigned in onCreate; it outlives the activity and always
     * refers to the one created last.
     */
    public static MainActivityViewModel mainViewModel;
    public MainActivityViewModel viewModel;
    public ActivityAnchorAlbumLayoutBinding binding;
    public Context context;
    public UnlockDialogView unlockDialog;
    public LoadingView loadingView;
    public ArrayList<AlbumDataModel> albumList;
    public AnchorAlbumFullScreenAdapter adapter;

    /**
     * The list travels as a Serializable extra, so AlbumDataModel must be Serializable.
     */
    public static void start(Context context, int position, ArrayList<AlbumDataModel> albumList) {
        Intent intent = new Intent(context, AnchorAlbumFullScreenActivity.class);
        intent.putExtra("key_position", position);
        intent.putExtra("key_album_list", albumList);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_anchor_album_layout);
        viewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);
        mainViewModel = viewModel;
        // Unchecked cast back to the list that start stored under key_album_list.
        albumList = (ArrayList<AlbumDataModel>) getIntent().getSerializableExtra("key_album_list");
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Snapping makes each swipe land on exactly one photo.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        adapter = new AnchorAlbumFullScreenAdapter(this, albumList);
        adapter.setOnItemClickListener(new AlbumFullScreenItemListener(this));
        recyclerView.setAdapter(adapter);
        // Opens at key_position, or at 0 if the extra is absent.
        recyclerView.scrollToPosition(getIntent().getIntExtra("key_position", 0));
        // Tapping the background closes the viewer.
        binding.ivBackground.setOnClickListener(v -> finish());
    }

    /**
     * 解锁结果：成功则标记同一照片已购买，刷新并把列表发回相册
     */
    public void onAlbumUnlocked(int position, AlbumDataModel model, Boolean result) {
        loadingView.hide();
        // A null or false result leaves everything unchanged.
        if (result != null && result) {
            for (AlbumDataModel item : albumList) {
                // Matching is by albumId, not position, so every entry with that id is marked as
                // bought.
                if (item.albumId == model.albumId) {
                    item.setHasBuy(1);
                }
            }
            adapter.notifyDataSetChanged();
            // Posts the whole list; the album grid's InteractionObserver copies hasBuy back by
            // albumId.
            LiveDataBus.Holder.INSTANCE.with("operate_details_album_interaction").postValue(albumList);
        }
    }
}
