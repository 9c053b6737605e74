/*
 * Receives Wearable data-layer events and messages and sends each to a handler picked by its path
 * through DataLayerHandlerFactory. A changed data item is dropped if it carries a fromWatch flag
 * or if its requestNodeId is not this device's local node id; otherwise it goes to handleRequest.
 * Messages skip both checks and go to handleMessageRequest with the sender node id and the payload
 * as text. Both routes block the callback thread in runBlocking until the handler returns.
 */
package com.samsung.android.bixby.agent.common.wear

import com.google.android.gms.wearable.DataEvent
import com.google.android.gms.wearable.DataEventBuffer
import com.google.android.gms.wearable.DataMap
import com.google.android.gms.wearable.DataMapItem
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.WearableListenerService
import com.samsung.android.bixby.agent.common.log.Log
import kotlinx.coroutines.runBlocking

class DataLayerListenerService : WearableListenerService() {
    override fun onDataChanged(dataEventBuffer: DataEventBuffer) {
        for (event in dataEventBuffer) {
            // Only TYPE_CHANGED is handled, so deleted data items are ignored.
            if (event.type == DataEvent.TYPE_CHANGED) {
                val dataMap = DataMapItem.fromDataItem(event.dataItem).dataMap

                // String?.toBoolean() is true only for "true" in any case, so a missing key counts
                // as not from the watch.
                if (dataMap.getString("fromWatch").toBoolean()) {
                    Log.Common.e("DataLayerListenerService", "ignore event from watch")
                    continue
                }

                val path = event.dataItem.uri.path

                handleDataClient(dataMap, path)
            }
        }
    }

    fun handleDataClient(dataMap: DataMap, path: String?) {
        runBlocking {
            // getId may suspend here until the background fetch of the local node id has finished.
            if (dataMap.getString("requestNodeId") != DataLayerLocalNode.getId()) {
                Log.Common.e("DataLayerListenerService", "ignore event if not match target node " + dataMap.getString("requestNodeId") + '/' + DataLayerLocalNode.getId())
                return@runBlocking
            }

            // A null URI path skips handling without any log.
            path?.let {
                Log.Common.i("DataLayerListenerService", "event received $path")
                DataLayerHandlerFactory.create(this@DataLayerListenerService, path).handleRequest(dataMap)
            }
        }
    }

    override fun onMessageReceived(messageEvent: MessageEvent) {
        val path = messageEvent.path
        val sourceNodeId = messageEvent.sourceNodeId
        // The payload bytes are decoded with the platform default charset.
        val payloadValue = String(messageEvent.data)

        Log.Common.d("DataLayerListenerService", "onMessageReceived path : $path, sourceNodeId : $sourceNodeId")

        // Unlike data items, messages are not filtered by node id or origin.
        runBlocking {
            DataLayerHandlerFactory.create(this@DataLayerListenerService, path)
                .handleMessageRequest(sourceNodeId, payloadValue)
        }
    }
}
