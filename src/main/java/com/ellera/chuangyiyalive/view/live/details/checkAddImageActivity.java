/*
 * Previews a list of image strings passed in the intent, lets the user delete images through a
 * confirm dialog, and hands the list back to the caller. onCreate reads "img_list" and "position"
 * and shows the list in a horizontal ViewPager2 through ImagePreviewAdapter. It keeps
 * currentPosition and a 1-based counter in step with the selected page. Both the next_image click
 * and the back key return the list under "img_list" with result code 11 and finish, so changes to
 * imageList reach the caller.
 */
package com.ellera.chuangyiyalive.view.live.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.databinding.ActivityCheckAddImageBinding;
import com.ellera.lib_common_ui.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

import app.live.details.CancelClickListener;
import app.live.details.CheckAddImageItemListener;
import app.live.details.ConfirmCancelDialogHolder;
import app.live.details.DeleteImageClickListener;

import java.util.ArrayList;

public class checkAddImageActivity extends BaseActivity implements View.OnClickListener{
    public ActivityCheckAddImageBinding binding;
    public Activity activity;

    public ArrayList<String> imageList = new ArrayList<>();
    /**
     * Public and rewritten on every page selection, so it always names the page on screen,
     * starting from the intent's "position" (default 0).
     */
    public int currentPosition = 0;
    public ImagePreviewAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_check_add_image);
        activity = this;

        // 获取数据
        imageList = getIntent().getStringArrayListExtra("img_list");
        currentPosition = getIntent().getIntExtra("position",0);
        int count    = currentPosition + 1;
        binding.paginationIndicator.setText(count + "/" + imageList.size());

        adapter = new ImagePreviewAdapter(activity, imageList);

        binding.mediaPager.setAdapter(adapter);
        binding.mediaPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        binding.mediaPager.setCurrentItem(currentPosition, false);
        adapter.setOnItemClickListener(new CheckAddImageItemListener(this));
        binding.downloadIcon.setOnClickListener(this);
        binding.backIcon.setOnClickListener(this);

        binding.mediaPager.registerOnPageChangeCallback(pageChangeCallback);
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
        public void onPageSelected(int position) {
            currentPosition = position ;
            int count    = position + 1;
            binding.paginationIndicator.setText(count + "/" + imageList.size());
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != pageChangeCallback)
            binding.mediaPager.unregisterOnPageChangeCallback(pageChangeCallback);
    }

    @Override
    public void setStatusBar() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init();
    }

    @Override
    public void onClick(View v) {
         if (v.getId() == R.id.next_image){  // 返回
             // Reuses the launching intent as the result, putting the current list back under the
             // same key the caller sent it with.
             Intent intent = getIntent();
             intent.putStringArrayListExtra("img_list",imageList);
             setResult(11,intent);
             finish();
        }
        else if (v.getId()  == R.id.previous_image){  //删除
            // Non-cancelable, so the dialog only closes through its confirm or cancel listener;
            // both listeners receive this activity and the dialog holder.
            ConfirmCancelDialogHolder dialogHolder = new ConfirmCancelDialogHolder(activity);
            dialogHolder.setCancelable(false);
            dialogHolder.setConfirmListener(new DeleteImageClickListener(this,dialogHolder));
            dialogHolder.setCancelListener(new CancelClickListener(this, dialogHolder));
            dialogHolder.show();
        }
    }



    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key and returns the same result as the next_image click, so leaving by
        // back still delivers the list instead of going through the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = getIntent();
            intent.putStringArrayListExtra("img_list",imageList);
            setResult(11,intent);
            finish();
            return   true;
         }
        return super.onKeyDown(keyCode,event);
    }
}
