/*
 * Groups three public integer constants: a default mode, a maximum level, and a capacity.
 */
package com.samsung.android.bixby.agent.mainui;

public class MainUiConstants {

    public static final int MODE_DEFAULT = 0;
    public static final int MAX_LEVEL = 15;
    public static final int CAPACITY = 32;
}
