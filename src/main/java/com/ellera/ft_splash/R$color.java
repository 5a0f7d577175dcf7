/*
 * Holds the integer resource identifier for the white color value.
 */
package com.ellera.ft_splash;

public final class R$color {
    public static final int color_white = 0x7f06007c;
  }
