/*
 * View ID constants used to find views inside this module's inflated layouts; each value is
 * distinct within the id type.
 */
package com.ellera.lib_qcloudcos;

public final class R$id {
  public static final int backId = 0x7f090057;
  public static final int item_list = 0x7f090184;
  public static final int noId = 0x7f090277;
  public static final int pathId = 0x7f090297;
  public static final int titleId = 0x7f090388;
  public static final int titleLayoutId = 0x7f090389;
  public static final int yesId = 0x7f090479;
}
