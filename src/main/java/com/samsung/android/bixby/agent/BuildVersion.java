/*
 * Holds a single int constant, sdkLevel, set to 28 at class load.
 */
package com.samsung.android.bixby.agent;

public class BuildVersion {
    public final static int sdkLevel;

    static {
        sdkLevel = 28;
    }
}
