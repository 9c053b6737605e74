/*
 * Holds two array ids, assigned in a static block, so they are not compile-time constants.
 */
package com.samsung.android.bixby.res;

public final class AppResIds {

  public static final int appCustomIdArr;
  public static final int appPackageNameArr;

  static {
    appCustomIdArr = 2130903042;
    appPackageNameArr = 2130903043;
  }
}
