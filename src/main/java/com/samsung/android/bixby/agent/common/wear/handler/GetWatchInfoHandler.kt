/*
 * Reports the watch's identity to the other side: the provisioned device id and the Bluetooth
 * adapter's name and address. A message request carries the connected device's info as JSON. That
 * info is stored in DevicePreferenceManager before a WatchInfo reply is sent to the requesting
 * node. A data-map request instead publishes the same three values as a data item through
 * postData, with no target node. Both paths read the adapter fresh on every call.
 */
package com.samsung.android.bixby.agent.common.wear.handler

import android.bluetooth.BluetoothAdapter
import android.content.Context

import com.google.android.gms.wearable.DataMap
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.gson.Gson
import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager
import com.samsung.android.bixby.agent.common.util.deviceinfo.DevicePreferenceManager
import com.samsung.android.bixby.agent.common.wear.data.ConnectedDeviceInfo
import com.samsung.android.bixby.agent.common.wear.data.WatchInfo

class GetWatchInfoHandler(context: Context) : BaseDataLayerHandler(context) {

    override suspend fun handleMessageRequest(nodeId: String, payload: String) {
        // The payload must be JSON for ConnectedDeviceInfo. Only osVersion and manufacturer are
        // stored here, while PostConnectedDeviceInfoHandler also stores isBixbyAvailable.
        val connectedDeviceInfo = Gson().fromJson(payload, ConnectedDeviceInfo::class.java)
        DevicePreferenceManager.setConnectedDeviceOsVersion(connectedDeviceInfo.osVersion)
        DevicePreferenceManager.setConnectedDeviceManufacturer(connectedDeviceInfo.manufacturer)

        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        val deviceId = ProvisionDataManager.getDeviceId()
        val watchAliasName = bluetoothAdapter.name
        val watchBtAddress = bluetoothAdapter.address
        // Argument order follows the WatchInfo constructor: device id, then alias name, then
        // Bluetooth address.
        val watchInfo = WatchInfo(deviceId, watchAliasName, watchBtAddress)

        val watchInfoString = Gson().toJson(watchInfo)
        sendMessage(nodeId, "/bixby/watchManager/watchInfo/POST", watchInfoString)
    }

    override suspend fun handleRequest(dataMap: DataMap) {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        val deviceId = ProvisionDataManager.getDeviceId()
        val watchAliasName = bluetoothAdapter.name
        val watchBtAddress = bluetoothAdapter.address
        // The path is the same one the message reply uses. The receiver must read the keys
        // deviceId, watchAliasName and btAddress.
        val request = PutDataMapRequest.create("/bixby/watchManager/watchInfo/POST")
        request.dataMap.apply {
            putString("deviceId", deviceId)
            putString("watchAliasName", watchAliasName)
            putString("btAddress", watchBtAddress)
        }
        Log.Common.d("DataLayerHandler", "postWatchInfo :$dataMap")
        postData(request)
    }

}
