/*
 * Callback interface that receives a single history item.
 */
package com.samsung.android.bixby.agent.history;

public interface HistoryCallback {
    void accept(HistoryItem item);
}
