/*
 * Shows one local image full screen, loaded from the path passed under key_file_path, and closes
 * when the image is tapped.
 */
package com.ellera.chuangyiyalive.view.me.anchorcore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.databinding.ActivityImageFullLayoutBinding;
import com.ellera.lib_common_ui.base.BaseActivity;

import app.image.loader.ImageLoader;

/**
 * 图片全屏预览
 */
public class ImageFullScreenActivity extends BaseActivity implements View.OnClickListener {

    public ActivityImageFullLayoutBinding binding;

    /**
     * The path is a local file path, read back in onCreate.
     */
    public static void start(Activity activity, String path) {
        Intent intent = new Intent(activity, ImageFullScreenActivity.class);
        intent.putExtra("key_file_path", path);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_full_layout);
        // Uses the local-file loader; if the extra is missing, null is passed.
        ImageLoader.Holder.INSTANCE.loadLocalImage(binding.addAlbumOrVideoPreviewImage, getIntent().getStringExtra("key_file_path"));
        binding.addAlbumOrVideoPreviewImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the image view is registered, so any click here ends the screen.
        finish();
    }
}
