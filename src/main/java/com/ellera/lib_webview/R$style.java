/*
 * Holds the integer ID of one style resource, used when applying the webActivityTheme theme.
 */
package com.ellera.lib_webview;

public final class R$style {
    public static final int webActivityTheme  = 2131886800;
}
