/*
 * Integer identifiers for splash images and a jump shape, passed to Android drawable lookups.
 */
package com.ellera.ft_splash;

public final class R$drawable {
    public static final int cyy_splash = 0x7f080146;
    public static final int cyy_splash_bottom = 0x7f080147;
    public static final int cyy_splash_top = 0x7f080148;
    public static final int cyylive_splash_shape_jump = 0x7f08017a;
  }
