/*
 * Shared mutable statics; status starts at 0 and mode at 1.
 */
package com.samsung.android.bixby.framework.manager;

public class WakeUpConstants {
    public static int status;
    public static int mode = 1;
}
