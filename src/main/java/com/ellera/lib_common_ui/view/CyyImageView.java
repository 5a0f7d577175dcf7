/*
 * Image view whose static setImageUrl builds one Glide request per call: it loads the url,
 * optionally crops to a circle, optionally sets one drawable as both placeholder and error image,
 * and then starts the request into the view. The constructors only forward to AppCompatImageView.
 */
package com.ellera.lib_common_ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * 按 url 加载网络图片的 ImageView（头像等）。
 */
public class CyyImageView extends AppCompatImageView {

    public CyyImageView(Context context) {
        super(context);
    }

    public CyyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 数据绑定里用：加载 url 到 view，isCircle 为 true 时裁成圆形，placeholder 不为 0 时作为占位/出错图。
     */
    public static void setImageUrl(CyyImageView view, String url, boolean isCircle, int placeholder) {
        // Glide.with(view) ties the request to the view's lifecycle.
        RequestBuilder<Drawable> request = Glide.with(view).load(url);
        if (isCircle) {
            request = request.circleCrop();
        }
        if (placeholder != 0) {
            request = request.placeholder(placeholder).error(placeholder);
        }
        request.into(view);
    }
}
