/*
 * Holds one process-wide factory that chooses which BarcodeParsedResult adapter wraps an IoT scan,
 * based on the scan's IoT type.
 */
package com.samsung.android.app.sdk.deepsky.barcode.parser.adapter

import android.content.Context
import com.google.zxing.client.result.iot.IoTParsedResult
import com.google.zxing.client.result.iot.IoTResultType

class IotBarcodeAdapterFactory private constructor(context: Context) {

    private val appContext = context.applicationContext

    fun create(iotParsedResult: IoTParsedResult): BarcodeParsedResult {
        // APP_LINK_QR and MATTER_QR each get a dedicated adapter, and every other IoT type falls
        // through to the device adapter.
        return when {
            iotParsedResult.ioTType == IoTResultType.APP_LINK_QR ->
                SmartThingsLinkBarcodeAdapter(appContext, iotParsedResult)
            iotParsedResult.ioTType == IoTResultType.MATTER_QR ->
                MatterBarcodeAdapter(appContext, iotParsedResult)
            else -> SmartThingsDeviceBarcodeAdapter(appContext, iotParsedResult)
        }
    }

    companion object {

        @Volatile
        private var instance: IotBarcodeAdapterFactory? = null

        fun getInstance(context: Context): IotBarcodeAdapterFactory {
            // Double-checked locking: the volatile read skips the lock once the instance exists,
            // and the second check inside synchronized stops two racing threads from each building
            // one. Only the first caller's context is used, and contexts passed later are ignored.
            return instance ?: synchronized(this) {
                instance ?: IotBarcodeAdapterFactory(context.applicationContext).also { instance = it }
            }
        }
    }
}
