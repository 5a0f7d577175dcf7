/*
 * String resource IDs for the app name and dialog texts; app_name shares its value with the other
 * modules.
 */
package com.ellera.lib_qcloudcos;

public final class R$string {
  public static final int app_name = 0x7f110027;
  public static final int dialog_title = 0x7f110086;
  public static final int no = 0x7f110123;
  public static final int yes = 0x7f11024c;
}
