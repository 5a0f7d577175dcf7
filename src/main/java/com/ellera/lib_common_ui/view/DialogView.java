/*
 * Dialog base for every wrapper in this package: it sets the given layout as content and then
 * sizes the window to full width and content height, docked by the given gravity.
 */
package com.ellera.lib_common_ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

/**
 * 以给定布局为内容的对话框，窗口按 gravity 停靠，宽度铺满。
 */
public class DialogView extends Dialog {

    public DialogView(@NonNull Context context, int layout, int style, int gravity) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        // With no window there is nothing to size, so the dialog keeps its theme's defaults.
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = gravity;
            window.setAttributes(params);
        }
    }
}
