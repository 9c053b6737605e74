/*
 * Five-value input enum with no data or behaviour; its names are a subset of the InputMethodType
 * names.
 */
package com.samsung.android.bixby.agent.input;

public enum LegacyInputType {
    BUILTIN_MIC,
    BLUETOOTH,
    EARPHONE,
    WAKEUP,
    TEXT
}
