/*
 * View IDs used to look up this module's widgets after layout inflation; values are compile-time
 * constants referenced by name.
 */
package com.ellera.lib_qrcode;

public final class R$id {
  public static final int button_back = 0x7f090097;
  public static final int capture_container = 0x7f09009c;
  public static final int capture_crop_view = 0x7f09009d;
  public static final int capture_preview = 0x7f09009f;
  public static final int include1 = 0x7f09017a;
  /**
   * The three iv_shadow IDs are consecutive, 0x7f0901c3 to 0x7f0901c5, following the alphabetical
   * order of the names.
   */
  public static final int iv_shadow_left = 0x7f0901c3;
  public static final int iv_shadow_right = 0x7f0901c4;
  public static final int iv_shadow_top = 0x7f0901c5;
  public static final int ll_album = 0x7f0901f5;
  public static final int ll_light = 0x7f090216;
  public static final int ll_shadow_bottom = 0x7f090224;
  public static final int scan_line = 0x7f09031b;
  public static final int tb_light = 0x7f09036d;
  public static final int textview_title = 0x7f090382;
  public static final int tv_light = 0x7f0903f6;
}
