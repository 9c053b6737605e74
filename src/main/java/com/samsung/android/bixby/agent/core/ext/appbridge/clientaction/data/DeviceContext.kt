/*
 * Holds optional device and carrier identifiers, each left null when a caller does not supply it.
 */
package com.samsung.android.bixby.agent.core.ext.appbridge.clientaction.data

data class DeviceContext(
    val model: String? = null,
    val osVersion: String? = null,
    val mcc: String? = null,
    val mnc: String? = null,
    val networkMcc: String? = null,
    val csc: String? = null,
)
