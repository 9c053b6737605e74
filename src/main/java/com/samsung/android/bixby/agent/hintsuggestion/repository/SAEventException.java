/*
 * Unchecked exception whose message always starts with the fixed text "SA event exception ".
 */
package com.samsung.android.bixby.agent.hintsuggestion.repository;

public final class SAEventException extends IllegalStateException {
    public SAEventException(String message) {
        super("SA event exception " + message);
    }
}
