/*
 * Holds the integer ID of one layout resource, used when inflating that layout.
 */
package com.ellera.lib_webview;

public final class R$layout {
    public static final int activity_browse_webview_layout  = 2131492898;
}
