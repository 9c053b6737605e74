/*
 * Three priority levels, highest first; each HintType constant carries one.
 */
package com.samsung.android.bixby.agent.hintsuggestion.cpinterface;

public enum HintPriority {

    HIGH,
    MEDIUM,
    LOW
}
