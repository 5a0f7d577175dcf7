/*
 * Holds the integer ID of the app_name string resource, used for text lookups.
 */
package com.ellera.lib_webview;

public final class R$string {
    public static final int app_name  = 2131820583;
}
