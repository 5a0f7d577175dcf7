/*
 * Editor for adding one album photo (type 1) or one video (type 2) from a local file path given in
 * the intent, with a decoration picked by radio buttons. Saving first checks the file and its
 * size, shows a non-cancelable loading view and uploads through EditAlbumOrVideoViewModel, whose
 * LiveData observers then drive the next step. For a photo, the uploaded image URL is saved
 * directly. For a video, a thumbnail is made on an IO thread and uploaded as the cover, then the
 * video itself is uploaded and both URLs are saved. A successful save sets result 11 with
 * isRefresh true and finishes, while upload failures show a toast and hide the loading view.
 */
package com.ellera.chuangyiyalive.view.me.anchorcore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.NetworkUtils;
import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.databinding.ActivityEditAlbumVideoLayoutBinding;
import com.ellera.chuangyiyalive.model.UserManager;
import com.ellera.chuangyiyalive.view.video.VideoPreviewActivity;
import com.ellera.lib_common_ui.base.BaseActivity;
import com.ellera.lib_common_ui.view.LoadingView;
import com.ellera.lib_common_ui.view.ViewHelper;

import app.api.SaveResponseHandler;
import app.api.VideoSaveResponseHandler;
import app.image.loader.ImageLoader;
import app.media.ThumbnailTask;
import app.net.callback.Callback;
import app.net.request.RequestParams;
import app.ui.me.anchor.ThumbnailObserver;
import common.util.LogUtils;
import common.util.TimeFormatUtils;
import common.util.PrefsManager;
import app.network.ApiClient;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频或者相册编辑界面
 */
public class EditAlbumOrVideoActivity extends BaseActivity
        implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Scoped to this activity through ViewModelProvider. Its LiveData fields carry upload results
     * back to the observers registered in onCreate.
     */
    public EditAlbumOrVideoViewModel viewModel;
    public Activity activity;
    public ActivityEditAlbumVideoLayoutBinding binding;
    public LoadingView loadingView;
    public String filePath; // 文件所在本地路径
    /**
     * Cover image URL for a video. It is set when the image upload succeeds and read by the video
     * observer when it calls submitSave.
     */
    public String coverUrl;

    public int type = 1; // 1、相册 2、视频
    public int decoration = 0; // 装扮道具选项，0普通，1模糊，2遮挡

    /**
     * Static entry for code that holds only this activity to start an image upload. The URL then
     * arrives through the imageUrl observer, the same as a call to uploadAlbumFile.
     */
    public static void uploadPhoto(EditAlbumOrVideoActivity activity, String path) {
        // 上传文件
        activity.viewModel.uploadImage(activity.activity, UserManager.getInstance().getUserId(), path);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_album_video_layout);
        viewModel = new ViewModelProvider(this).get(EditAlbumOrVideoViewModel.class);

        filePath = getIntent().getStringExtra("key_file_path");
        // Both extras come from the opener. A missing type falls back to 1, so the screen acts as
        // a photo editor. A missing path leaves filePath null, which the save button rejects with
        // a toast.
        type = getIntent().getIntExtra("type", 1);

        LogUtils.message("获取到文件类型:").append(type).append(" ,文件路径:").append(filePath).toString();
        TimeFormatUtils.prepare();

        binding.setIsLock(false);
        binding.setType(type);
        // Rounds the photo's corners to 10 dp.
        ViewHelper.setViewOutline(binding.ivPhoto, SizeUtils.dp2px(10.0F), ViewHelper.RADIUS_ALL);
        if (type == 1) {
            //相册文件
            ImageLoader.Holder.INSTANCE.loadImageWithFade(binding.ivPhoto, filePath);
        } else if (type == 2) {
            //视频文件
            ImageLoader.Holder.INSTANCE.loadLocalImage(binding.ivPhoto, filePath);
        }

        loadingView = new LoadingView(this);
        // Non-cancelable, so the user cannot dismiss it while uploads and the save request are
        // running.
        loadingView.setCancelable(false);

        binding.mLayoutMedai.setOnClickListener(this);
        binding.ivPhoto.setOnClickListener(this);
        binding.rgGroup.setOnCheckedChangeListener(this);
        binding.addAlbumOrVideoOkButton.setOnClickListener(this);

        viewModel.getImageUrl().observe((LifecycleOwner) activity, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                // An empty or null URL means the image upload failed, since the view model posts
                // null from its failure callback.
                if (!TextUtils.isEmpty(url)) {
                    if (type == 1) {
                        // 相册上传成功
                        submitSave(url, null);
                    } else if (type == 2) {
                        // 图片上传成功
                        coverUrl = url;
                        // 上传视频
                        viewModel.uploadVideo(activity, UserManager.getInstance().getUserId(), filePath);
                    }
                } else {
                    // 上传图片失败
                    ToastUtils.showShort(activity.getResources().getString(R.string.upload_file_fail));
                    hideLoading();
                }
            }
        });

        viewModel.getVideoUrl().observe((LifecycleOwner) activity, new Observer<String>() {
            @Override
            public void onChanged(String videoUrl) {
                // By the time a video URL arrives, coverUrl already holds the cover set by the
                // image observer. That is why the video upload is started only from there.
                if (!TextUtils.isEmpty(videoUrl)) {
                    // 视频上传成功
                    submitSave(coverUrl, videoUrl);
                } else {
                    // 上传视频失败
                    ToastUtils.showShort(activity.getResources().getString(R.string.upload_file_fail));
                    hideLoading();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) {
            finish();
        } else if (v.getId() == R.id.btn_save) {
            if (TextUtils.isEmpty(filePath)) {
                ToastUtils.showShort(getResources().getString(R.string.no_file_found));
                return;
            }
            // Photos are limited by isOverSize to 2 * 1024 * 1024 = 2,097,152 bytes. A file of
            // exactly that size already counts as over the limit, because the check uses >=.
            if (type == 1) {
                // 图片
                if (isOverSize(filePath, 2 * 1024 * 1024L)) {
                    ToastUtils.showShort(getResources().getString(R.string.platform_pic_size_limit));
                    return;
                }
                showLoading();
                // 上传文件
                uploadAlbumFile(filePath);
            } else if (type == 2) {
                String description = binding.addAlbumOrVideoTitle.getText().toString();
                // 视频
                if (TextUtils.isEmpty(description)) {
                    ToastUtils.showShort(activity.getResources().getString(R.string.input_description));
                    return;
                }
                // Videos share the same 2,097,152-byte limit as photos but show the video-specific
                // message.
                if (isOverSize(filePath, 2 * 1024 * 1024L)) {
                    ToastUtils.showShort(getResources().getString(R.string.platform_video_size_limit));
                    return;
                }

                showLoading();
                // 获取视频缩略图
                MutableLiveData liveData = new MutableLiveData();
                // ThumbnailTask runs on the ArchTaskExecutor IO pool and reports into this untyped
                // LiveData. ThumbnailObserver, bound to this activity's lifecycle, receives the
                // result.
                ArchTaskExecutor.getIOThreadExecutor().execute(new ThumbnailTask(filePath, activity, liveData));
                liveData.observe(this, new ThumbnailObserver(this));
            }
        } else if (v.getId() == R.id.iv_photo) {
            // Tapping the preview opens the full-screen image for a photo. For a video, it opens
            // the video preview with the user's nickname and the current description.
            if (type == 1) {
                ImageFullScreenActivity.start(activity, filePath);
            } else if (type == 2) {
                String description = binding.addAlbumOrVideoTitle.getText().toString();
                VideoPreviewActivity.start(activity, filePath, UserManager.getInstance().getUser().nickname, description);
            }
        }
    }

    public final void uploadAlbumFile(String path) {
        // 上传文件
        viewModel.uploadImage(activity, UserManager.getInstance().getUserId(), path);
    }

    /**
     * Static wrapper used by the save callbacks to hide the loading view on this instance.
     */
    public static void hideLoadingFrom(EditAlbumOrVideoActivity activity) {
        activity.hideLoading();
    }

    public final void hideLoading() {
        if (loadingView != null) {
            loadingView.hide();
        }
    }

    public final void showLoading() {
        // Shows the wait-for-save text. loadingView must already exist, which onCreate ensures
        // before any click listener is set.
        loadingView.show(getResources().getString(R.string.wait_for_save));
    }

    /**
     * 判断是否超过文件限制
     *
     * @param filePath 文件路径
     * @param max      最大体积限定值
     * @return true已超过，false未超过
     */
    public final boolean isOverSize(String filePath, long max) {
        // An empty path is never treated as over size, so this returns false.
        if (!TextUtils.isEmpty(filePath)) {
            String length = ApiClient.getFileSize(filePath);
            String strSize = "当前文件大小（单位Byte）:" + length;
            TimeFormatUtils.prepare();
            // getFileSize returns the size as a string. Long.valueOf parses it and throws
            // NumberFormatException if it is not a decimal number.
            long videoSize = Long.valueOf(length);
            // Example: with max 2,097,152, a 2,097,151-byte file returns false and a
            // 2,097,152-byte file returns true.
            if (videoSize >= max) {
                //文件超过指定大小
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // rb_default sets decoration 0 and hides the clear option. rb_fuzzy and rb_mask set 1 and 2
        // and show it.
        if (checkedId == R.id.rb_default) {
            TimeFormatUtils.prepare();
            decoration = 0;
            setPayEnabled(false);
        } else if (checkedId == R.id.rb_fuzzy) {
            TimeFormatUtils.prepare();
            decoration = 1;
            setPayEnabled(true);
        } else if (checkedId == R.id.rb_mask) {
            TimeFormatUtils.prepare();
            decoration = 2;
            setPayEnabled(true);
        }
    }

    /**
     * Writes the flag straight into the binding's isLock variable. onCreate starts it at false to
     * match the default decoration 0.
     */
    public final void setPayEnabled(boolean hasGiftId) {
        binding.setIsLock(hasGiftId);
    }

    public final void submitSave(String coverUrl, String url) {
        // decoration maps to request values: 0 gives gift 0 and isPay 0, 1 gives 5001 and 1, 2 gives
        // 5002 and 1. Any other decoration keeps 0 and 0.
        int gift = 0;
        int isPay = 0;
        if (decoration == 0) {
            gift = 0;
            isPay = 0;
        } else if (decoration == 1) {
            gift = 5001;
            isPay = 1;
        } else if (decoration == 2) {
            gift = 5002;
            isPay = 1;
        }

        // Type 1 saves the uploaded image URL alone under url. Type 2 adds the video URL, the
        // cover URL and the description.
        if (type == 1) {
            // 相册
            Context context = activity;
            int uid = UserManager.getInstance().getUserId();
            // On success the opener gets result 11, with isRefresh true added to this activity's
            // own intent. On failure only the loading view is hidden.
            Callback callback = new Callback() {
                @Override
                public void onSuccess(Object o) {
                    hideLoading();
                    // 保存成功
                    ToastUtils.showShort(getResources().getString(R.string.save_success));
                    Intent intent = getIntent();
                    intent.putExtra("isRefresh", true);
                    setResult(11, intent);
                    finish();
                }

                @Override
                public void onFailure(Object o) {
                    hideLoadingFrom(EditAlbumOrVideoActivity.this);
                }
            };

            // With no network the request is never built, and the failure callback hides the
            // loading view so the screen can be used again.
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort(context.getResources().getString(R.string.network_offline));
                callback.onFailure(null);
                return;
            }
            // Without a token no request is sent and onFailure hides the loading view.
            String token = PrefsManager.getInstance().preferences.getString("Token", null);
            if (!TextUtils.isEmpty(token)) {
                RequestParams params = new RequestParams();
                // createJsonBody receives the token with the "Bearer " prefix, the "Authorization"
                // name and params. It returns the JSON object that the fields below are added to.
                JSONObject jsonObject = LogUtils.createJsonBody("Bearer ", token, params, "Authorization");
                try {
                    // A JSONException is only printed, so the request is still sent with whatever
                    // fields were put before it.
                    jsonObject.put("giftId", gift);
                    jsonObject.put("isPay", isPay);
                    jsonObject.put("uid", uid);
                    jsonObject.put("url", coverUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String strUrl = "https://api.live.example/api/save";
                ApiClient.post(strUrl, jsonObject.toString(), params,
                        new SaveResponseHandler(context, callback), null);
            } else {
                callback.onFailure(null);
            }
        } else if (type == 2) {
            // 视频
            String description = binding.addAlbumOrVideoTitle.getText().toString();
            LogUtils.concat("视频描述：", description);

            Context context = activity;
            int uid = UserManager.getInstance().getUserId();
            Callback callback = new Callback() {
                @Override
                public void onSuccess(Object t) {
                    ToastUtils.showShort(getResources().getString(R.string.save_success));
                    hideLoadingFrom(EditAlbumOrVideoActivity.this);
                    Intent intent = getIntent();
                    intent.putExtra("isRefresh", true);
                    setResult(11, intent);
                    finish();
                }

                @Override
                public void onFailure(Object o) {
                    hideLoadingFrom(EditAlbumOrVideoActivity.this);
                }
            };
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort(context.getResources().getString(R.string.network_offline));
                callback.onFailure(null);
                return;
            }
            String token = PrefsManager.getInstance().preferences.getString("Token", null);
            if (!TextUtils.isEmpty(token)) {

                // The description is read again from the field here, after the uploads, so this
                // checks the text as it is when saving, not when the button was pressed.
                if (TextUtils.isEmpty(description)) {
                    ToastUtils.showShort(context.getResources().getString(R.string.input_description));
                    return;
                }

                RequestParams params = new RequestParams();
                JSONObject jsonObject = LogUtils.createJsonBody("Bearer ", token, params, "Authorization");
                try {
                    jsonObject.put("giftId", gift);
                    jsonObject.put("isPay", isPay);
                    jsonObject.put("uid", uid);
                    jsonObject.put("url", url);
                    jsonObject.put("coverUrl", coverUrl);
                    jsonObject.put("description", description);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String strUrl = "https://api.live.example/api/video/save";
                // VideoSaveResponseHandler also receives the loading view, unlike the photo save
                // handler.
                ApiClient.post(strUrl, jsonObject.toString(), params,
                        new VideoSaveResponseHandler(loadingView, context, callback), null);
            } else {
                callback.onFailure(null);
            }
        }
    }
}
