/*
 * String resource ID for the module's only string, resolved to text through Resources.
 */
package com.ellera.lib_qrcode;

public final class R$string {
  public static final int lib_qrcode = 0x7f1100c1;
}
