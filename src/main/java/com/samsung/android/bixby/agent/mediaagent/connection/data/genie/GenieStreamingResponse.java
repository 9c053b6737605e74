/*
 * Fixes the item type to GenieAudioItem so each items entry becomes one audio item.
 */
package com.samsung.android.bixby.agent.mediaagent.connection.data.genie;

public class GenieStreamingResponse extends GenieBaseResponse<GenieAudioItem> {
}
