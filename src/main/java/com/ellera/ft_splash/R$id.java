/*
 * Integer view identifiers used to find the splash and permission widgets in inflated layouts, for
 * example through findViewById.
 */
package com.ellera.ft_splash;

public final class R$id {
    /**
     * These are static final int constants, so code that uses them compiles the number in
     * directly.
     */
    public static final int bt_next = 0x7f090085;
    public static final int img_icon_file = 0x7f090171;
    public static final int iv_bottom = 0x7f09019a;
    public static final int iv_top = 0x7f0901d0;
    public static final int rl_file = 0x7f0902e7;
    public static final int rl_permissions_commont = 0x7f0902f8;
    public static final int rl_permissions_file = 0x7f0902f9;
    public static final int sl_permissions_commont = 0x7f09033b;
    public static final int tv_file_explain = 0x7f0903e0;
    public static final int tv_icon_file = 0x7f0903ee;
    public static final int tv_jump = 0x7f0903f3;
    public static final int tv_sm = 0x7f09041a;
  }
