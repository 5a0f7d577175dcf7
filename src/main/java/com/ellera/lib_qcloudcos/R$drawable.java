/*
 * Resource ID constants for two drawables, used to load those images by ID.
 */
package com.ellera.lib_qcloudcos;

public final class R$drawable {
  public static final int ic_keyboard_arrow_left_white_36dp = 0x7f0801d1;
  public static final int ic_share_black_24dp = 0x7f0801ed;
}
