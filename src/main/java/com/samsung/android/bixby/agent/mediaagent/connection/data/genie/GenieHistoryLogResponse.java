/*
 * Binds Void as item type, so only result code and message carry data.
 */
package com.samsung.android.bixby.agent.mediaagent.connection.data.genie;

public class GenieHistoryLogResponse extends GenieBaseResponse<Void> {
}
