/*
 * Holds int resource ids for two array resources as compile-time constants.
 */
package com.samsung.android.bixby.pds;

public final class R$array {
    public static final int appCustomIdArr = 2130903040;
    public static final int appPackageNameArr = 2130903041;
}
