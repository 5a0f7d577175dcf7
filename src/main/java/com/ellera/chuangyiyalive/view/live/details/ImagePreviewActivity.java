/*
 * Full-screen pager that previews a list of image URLs from a given index, with a 1-based
 * "current/total" counter. onCreate reads the list and start position from a bundle nested in the
 * intent and feeds the list to ImagePreviewAdapter inside a horizontal ViewPager2. It also
 * registers pageChangeCallback, which rewrites the counter whenever a page is selected; onDestroy
 * unregisters it.
 */
package com.ellera.chuangyiyalive.view.live.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.databinding.ActivityImagePreviewBinding;
import com.ellera.lib_common_ui.base.BaseActivity;
import com.ellera.lib_common_ui.recyclerview.MultiItemTypeAdapter;

import app.live.details.ImagePreviewItemListener;
import common.ui.StatusBarHelper;

import java.util.ArrayList;

public class ImagePreviewActivity extends BaseActivity implements View.OnClickListener {

    public ArrayList<String> imageUrls = new ArrayList<>();
    public int currentPosition = 0;
    public ActivityImagePreviewBinding binding;
    public Activity activity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_image_preview);

        // 获取参数
        Intent intent = getIntent();
        // Both values come from the bundle under "intent_image_data"; a caller that omits it
        // leaves bundle null, and onCreate throws.
        Bundle bundle = intent.getBundleExtra("intent_image_data");
        imageUrls = bundle.getStringArrayList("bundle_image_data");
        currentPosition = bundle.getInt("bundle_image_current_postion");

        // The counter is 1-based: starting at position 2 of 5 images shows "3/5".
        int counterIndex = currentPosition +1;
        binding.countTextview.setText(counterIndex+"/"+imageUrls.size());

        MultiItemTypeAdapter adapter = new ImagePreviewAdapter(activity,imageUrls);

        binding.pager.setAdapter(adapter);
        binding.pager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Jumps straight to the start page without a scroll animation.
        binding.pager.setCurrentItem(currentPosition,false);
        adapter.setOnItemClickListener(new ImagePreviewItemListener(this));
        binding.adorneBackIcon.setOnClickListener(this);
        binding.pager.registerOnPageChangeCallback(pageChangeCallback);
    }
    @Override
    public void setStatusBar() {
        StatusBarHelper.applyStatusBar(this);
    }

    public ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position ) {
            // Keeps the counter in step with swipes, using the same 1-based form as onCreate.
            int counterIndex = position +1;
            binding.countTextview.setText(counterIndex+"/"+imageUrls.size());
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != pageChangeCallback)
            binding.pager.unregisterOnPageChangeCallback(pageChangeCallback);
    }

    @Override
    public void onClick(View v) {
        // Only a view whose id is back_icon closes the screen; other clicks routed here are
        // ignored.
        if (v.getId() ==R.id.back_icon){
            finish();
        }
    }
}
