/*
 * Integer identifiers of two styles, usable wherever Android expects a theme resource.
 */
package com.ellera.ft_splash;

public final class R$style {
    public static final int launcher = 0x7f1202c4;
    public static final int loading_theme = 0x7f1202c6;
  }
