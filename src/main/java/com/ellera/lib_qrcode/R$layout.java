/*
 * Layout resource IDs for this module, passed to an inflater or setContentView.
 */
package com.ellera.lib_qrcode;

public final class R$layout {
  public static final int activity_capture = 0x7f0c0025;
  public static final int item_qrcode_title = 0x7f0c00ab;
}
