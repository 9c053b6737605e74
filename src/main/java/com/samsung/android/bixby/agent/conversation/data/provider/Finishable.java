/*
 * Exposes a single query for whether an implementer has finished.
 */
package com.samsung.android.bixby.agent.conversation.data.provider;

public interface Finishable {
    boolean isFinished();
}
