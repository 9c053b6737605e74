/*
 * Holds a device id and its env string as an immutable value compared by content.
 */
package com.samsung.android.bixby.agent.core.ext.context.device

data class SmartThingsDevice(
    val deviceId: String,
    val env: String
)
