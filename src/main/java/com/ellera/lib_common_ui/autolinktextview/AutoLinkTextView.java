/*
 * Text view whose web addresses become tappable links; both constructors end in the two-argument
 * one, which sets the link mask.
 */
package com.ellera.lib_common_ui.autolinktextview;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 文字里的网址自动变成可点的链接。
 */
public class AutoLinkTextView extends AppCompatTextView {

    public AutoLinkTextView(Context context) {
        this(context, null);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAutoLinkMask(Linkify.WEB_URLS);
        // Without this movement method the links are drawn but tapping them does nothing.
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
