/*
 * Fixed set of three kinds by which context event data is classified.
 */
package com.samsung.android.bixby.agent.hintsuggestion.engine.contextevent.data;

public enum ContextEventDataType {
    DAILY, MONTHLY, ACTIVE
}
