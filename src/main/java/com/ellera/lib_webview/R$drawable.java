/*
 * Holds integer IDs for two drawable resources, used when loading images through Android
 * resources.
 */
package com.ellera.lib_webview;

public final class R$drawable {
    public static final int cyy_ic_back  = 2131230951;
    public static final int cyy_network_error  = 2131231038;
}
