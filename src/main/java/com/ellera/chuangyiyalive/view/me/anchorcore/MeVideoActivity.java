/*
 * Lists the user's own videos as cover images in a three-column grid inside a pull-to-refresh
 * layout. A refresh fetches page 1 with 100 items, parses the reply into BaseVideoListModel with
 * Gson and swaps the list contents. The title-bar right action picks a file, opens
 * EditAlbumOrVideoActivity with type 2, and reloads when that screen answers with result code 11
 * and isRefresh true. The flow mirrors the album screen except for the picker mode, the type extra
 * and the cover field.
 */
package com.ellera.chuangyiyalive.view.me.anchorcore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.databinding.ActivityMeVideoLayoutBinding;
import com.ellera.chuangyiyalive.model.video.VideoDataModel;
import com.ellera.chuangyiyalive.model.video.BaseVideoListModel;
import com.ellera.lib_common_ui.base.BaseActivity;
import com.ellera.lib_common_ui.recyclerview.MultiItemTypeAdapter;
import com.ellera.lib_common_ui.recyclerview.base.ItemViewDelegate;
import com.ellera.lib_common_ui.recyclerview.base.ViewHolder;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import app.image.loader.ImageLoader;
import app.net.callback.Callback;
import common.api.client.util.ApiClient;
import picture.selector.PictureSelectHelper;

/**
 * 我的视频: my videos (their covers); "上传" picks a video and opens the edit screen, whose save reloads the list.
 */
public class MeVideoActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener {

    public ActivityMeVideoLayoutBinding binding;
    /**
     * Given to the adapter; each successful load clears and refills it in place.
     */
    public List<VideoDataModel> videos = new ArrayList<>();
    public MultiItemTypeAdapter<VideoDataModel> adapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MeVideoActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_me_video_layout);
        adapter = new MultiItemTypeAdapter<>(this, videos);
        // One delegate takes every item, so all cells share the media cover layout.
        adapter.addItemViewDelegate(1, new ItemViewDelegate<VideoDataModel>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_me_media_layout;
            }

            @Override
            public boolean isForViewType(VideoDataModel item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, VideoDataModel item, int position) {
                // Videos show coverUrl, whereas album photos use url.
                ImageLoader.Holder.INSTANCE.loadImage(holder.getView(R.id.iv_cover), item.coverUrl);
            }
        });
        // Three-column grid, the same as the album screen.
        binding.refreshView.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.refreshView.recyclerView.setAdapter(adapter);
        binding.refreshView.refreshLayout.setOnRefreshListener(this);
        // Triggers onRefresh through the refresh layout, so the first load follows the same path
        // as a pull.
        binding.refreshView.refreshLayout.autoRefresh();
        // The container and the title-bar right text both route to onClick, which reacts only to
        // the ll_back and tv_title_right ids.
        binding.container.setOnClickListener(this);
        findViewById(R.id.tv_title_right).setOnClickListener(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Always asks for page 1 with 100 per page.
        ApiClient.requestMyVideos(this, 1, 100, new Callback() {
            @Override
            public void onSuccess(Object object) {
                // The response's toString is treated as JSON; the parsed rows fully replace the
                // previous videos.
                BaseVideoListModel model = new Gson().fromJson(object.toString(), BaseVideoListModel.class);
                videos.clear();
                videos.addAll(model.data.rows);
                adapter.notifyDataSetChanged();
                // The empty view is shown only when a successful load returns no rows.
                binding.refreshView.emptyView.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(Object object) {
                // A failed request keeps the previous list and just stops the refresh indicator.
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) {
            finish();
        } else if (v.getId() == R.id.tv_title_right) {
            // Uses a different picker mode than the album screen; cancel is ignored.
            PictureSelectHelper.getInstance().checkPermissionAndSelect(this, 3, 1, new PictureSelectHelper.PictureResultCallback() {
                @Override
                public void onResult(List<LocalMedia> list) {
                    Intent intent = new Intent(MeVideoActivity.this, EditAlbumOrVideoActivity.class);
                    // Only the first selected item is forwarded, by its real path.
                    intent.putExtra("key_file_path", list.get(0).getRealPath());
                    // Type 2 marks a video for the edit screen; the album screen sends 1.
                    intent.putExtra("type", 2);
                    // Request code 10 must match the check in onActivityResult.
                    startActivityForResult(intent, 10);
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for request 10, result 11, non-null data and isRefresh true; any other
        // outcome leaves the grid as it is.
        if (requestCode == 10 && resultCode == 11 && data != null && data.getBooleanExtra("isRefresh", false)) {
            binding.refreshView.refreshLayout.autoRefresh();
        }
    }
}
