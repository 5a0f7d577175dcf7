/*
 * Integer identifiers of the app name and title strings, resolved to text through Android
 * getString.
 */
package com.ellera.ft_splash;

public final class R$string {
    public static final int app_name = 0x7f110027;
    public static final int permissions_title = 0x7f110133;
    public static final int privacy_title = 0x7f110173;
    public static final int user_title = 0x7f110240;
  }
