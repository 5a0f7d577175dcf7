/*
 * Raw resource ID for a bundled file, opened by ID at runtime.
 */
package com.ellera.lib_qrcode;

public final class R$raw {
  public static final int beep = 0x7f100000;
}
