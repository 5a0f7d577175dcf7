package com.ellera.chuangyiyalive.view.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.databinding.ActivityVideoPreviewLayoutBinding;
import com.ellera.lib_common_ui.base.BaseActivity;
import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.VideoView;
import com.gyf.immersionbar.ImmersionBar;

import common.util.LogUtils;
import common.util.TimeFormatUtils;

/**
 * 视频预览页面
 */
public class VideoPreviewActivity extends BaseActivity implements View.OnClickListener {

    public ActivityVideoPreviewLayoutBinding binding;
    public VideoView videoView;
    public StandardVideoController controller;
    public String filePath;
    public String videoDesc;
    public String author;

    /**
     * The extra keys written here must match the ones onCreate reads.
     */
    public static void start(Context context, String filePath, String author, String videoDesc) {
        Intent starter = new Intent(context, VideoPreviewActivity.class);
        starter.putExtra("key_filePath", filePath);
        starter.putExtra("key_video_des", videoDesc);
        starter.putExtra("key_video_author", author);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_preview_layout);

        //Prepare the VideoView
        videoView = binding.videoView;
        //Prepare the StandardVideoController
        controller = new StandardVideoController(this);
        controller.addDefaultControlComponent("预览", false);
        controller.setEnableInNormal(true);
        videoView.setVideoController(controller);

        filePath = getIntent().getStringExtra("key_filePath");
        videoDesc = getIntent().getStringExtra("key_video_des");
        author = getIntent().getStringExtra("key_video_author");
        LogUtils.message("视频文件路径:").append(filePath).toString();
        TimeFormatUtils.prepare();

        String videoUrl = "file://" + filePath;
        videoView.setUrl(videoUrl); //加载视频URL
        videoView.start();//开始播放

        videoView.setLooping(true);

        //填充数据
        binding.setVideoAuthor(author);
        binding.setVideoDes(videoDesc);
        binding.container.setOnClickListener(this);
    }

    @Override
    public void setStatusBar() {
        // Transparent status bar with light icons, drawn over the video.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init();
    }

    @Override
    public void onBackPressed() {
        // The player gets the first chance to handle back; the activity closes only when it
        // returns false.
        if (!videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // Only taps on the container close the screen; other ids are ignored.
        switch (v.getId()) {
            case R.id.container:
                finish();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoView.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player when the activity is destroyed, so videoView must not be used after
        // this.
        videoView.release();
    }
}
