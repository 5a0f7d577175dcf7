/*
 * Android resource ID for the app name string; its value equals the one in lib_network.
 */
package com.ellera.lib_pullalive;

public final class R$string {
  public static final int app_name = 0x7f110027;
}
