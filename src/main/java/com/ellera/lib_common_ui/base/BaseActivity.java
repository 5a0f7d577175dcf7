/*
 * Base activity that styles the status bar once in onCreate; subclasses override setStatusBar to
 * use their own style instead.
 */
package com.ellera.lib_common_ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ellera.lib_common_ui.R;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 所有页面的基类：创建时设置状态栏，子类覆写 setStatusBar() 换成自己的样式。
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate; an override replaces the default style rather than adding
        // to it.
        setStatusBar();
    }

    /**
     * 默认白色状态栏、深色字体，内容不延伸到状态栏下。
     */
    public void setStatusBar() {
        // White bar with dark icons; fitsSystemWindows keeps the content from being drawn under
        // the bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }
}
