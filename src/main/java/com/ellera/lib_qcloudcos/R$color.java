/*
 * Resource ID constants for two color resources, resolved to actual colors at runtime.
 */
package com.ellera.lib_qcloudcos;

public final class R$color {
  public static final int burlywood = 0x7f06005e;
  public static final int translucent_background = 0x7f0601fa;
}
