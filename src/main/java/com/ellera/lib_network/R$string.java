/*
 * Android resource ID constant for the app name string, passed to resource lookups instead of a
 * literal.
 */
package com.ellera.lib_network;

public final class R$string {
  public static final int app_name = 0x7f110027;
}
