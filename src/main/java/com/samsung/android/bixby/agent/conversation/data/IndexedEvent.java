/*
 * Pairs a view mode with a numeric index parsed from a request id string.
 */
package com.samsung.android.bixby.agent.conversation.data;

public class IndexedEvent {
    public final com.samsung.android.bixby.agent.renderer.ViewMode source;
    public final int index;

    public IndexedEvent(com.samsung.android.bixby.agent.renderer.ViewMode source, String reqId) {
        this.source = source;
        // Throws NumberFormatException if reqId is null or is not a decimal integer.
        this.index = Integer.parseInt(reqId);
    }
}
