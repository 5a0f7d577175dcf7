/*
 * Holds integer IDs for two color resources, used when looking up colors through Android
 * resources.
 */
package com.ellera.lib_webview;

public final class R$color {
    public static final int color_divider  = 2131099764;
    public static final int color_white  = 2131099772;
}
