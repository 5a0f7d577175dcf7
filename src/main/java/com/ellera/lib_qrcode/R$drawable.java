/*
 * Drawable resource IDs for this module's images; values rise in the alphabetical order of the
 * names, so code should refer to the names rather than the raw numbers, which shift when entries
 * are added.
 */
package com.ellera.lib_qrcode;

public final class R$drawable {
  public static final int af9 = 0x7f080064;
  public static final int ic_arrow_left_white = 0x7f0801bb;
  /**
   * The ic_scan entries take consecutive values from 0x7f0801e2 to 0x7f0801ec, one per name in
   * alphabetical order.
   */
  public static final int ic_scan_album = 0x7f0801e2;
  public static final int ic_scan_black = 0x7f0801e3;
  public static final int ic_scan_bottom_left = 0x7f0801e4;
  public static final int ic_scan_bottom_right = 0x7f0801e5;
  public static final int ic_scan_green = 0x7f0801e6;
  public static final int ic_scan_light = 0x7f0801e7;
  public static final int ic_scan_light_off = 0x7f0801e8;
  public static final int ic_scan_line = 0x7f0801e9;
  public static final int ic_scan_top_left = 0x7f0801ea;
  public static final int ic_scan_top_right = 0x7f0801eb;
  public static final int ic_scan_white = 0x7f0801ec;
  public static final int selector_scan_light = 0x7f08026e;
  public static final int shape_circle_black = 0x7f08026f;
}
