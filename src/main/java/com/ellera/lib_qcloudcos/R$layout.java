/*
 * Layout resource IDs passed to an inflater to build this module's views.
 */
package com.ellera.lib_qcloudcos;

public final class R$layout {
  public static final int activity_log = 0x7f0c002c;
  public static final int dialog_log = 0x7f0c006a;
  public static final int item_log = 0x7f0c00a3;
}
