/*
 * Fixes the item type to GenieChargingLogItem so Gson can bind the items list.
 */
package com.samsung.android.bixby.agent.mediaagent.connection.data.genie;

public class GenieChargingLogResponse extends GenieBaseResponse<GenieChargingLogItem> {
}
