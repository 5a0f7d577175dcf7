/*
 * Integer identifiers of two layouts, passed to Android layout inflation or setContentView.
 */
package com.ellera.ft_splash;

public final class R$layout {
    public static final int activity_splash_layout = 0x7f0c0036;
    public static final int layout_explain_request_reason = 0x7f0c00bb;
  }
