/*
 * Wraps the Wearable data and message clients: postData stamps a data map with origin and time
 * markers and publishes it as an urgent data item, while sendMessage delivers JSON text to one
 * node and waits on the send task.
 */
package com.samsung.android.bixby.agent.common.wear.handler

import android.content.Context

import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.android.gms.wearable.Wearable
import com.samsung.android.bixby.agent.common.log.Log

abstract class BaseDataLayerHandler(val context: Context) : DataLayerHandler {

    fun postData(putDataMapReq: PutDataMapRequest) {
        val dataMap = putDataMapReq.dataMap
        // Both markers are stored as strings, such as "true" and epoch milliseconds, so readers
        // must parse them back.
        dataMap.putString("fromWatch", true.toString())
        dataMap.putString("timestamp", System.currentTimeMillis().toString())
        val mobilePutDataRequest = putDataMapReq.setUrgent().asPutDataRequest()
        Wearable.getDataClient(context).putDataItem(mobilePutDataRequest).addOnSuccessListener {
            Log.Common.i("DataLayerHandler", "postData:" + it.uri)
        }
    }

    fun sendMessage(sourceNodeId:String,path:String, json:String) {
        // The JSON text goes out as UTF-8 bytes.
        val task = Wearable.getMessageClient(context).sendMessage(sourceNodeId, path, json.toByteArray())
        task.addOnCompleteListener {
            Log.Common.i("DataLayerHandler", "sendMessage(${it.isSuccessful}):$path")
        }
        // Blocks until the message has been sent
        Tasks.await(task)
    }
}
