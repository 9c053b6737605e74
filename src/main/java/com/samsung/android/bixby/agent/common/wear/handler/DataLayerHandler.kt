/*
 * Handlers receive either a data-item map or a sender node's JSON message.
 */
package com.samsung.android.bixby.agent.common.wear.handler

import com.google.android.gms.wearable.DataMap

interface DataLayerHandler {
    suspend fun handleRequest(map: DataMap)
    suspend fun handleMessageRequest(sourceNodeId: String,json: String)
}
