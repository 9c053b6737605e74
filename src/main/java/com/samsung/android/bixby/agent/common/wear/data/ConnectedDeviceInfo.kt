/*
 * Holds an OS version, a manufacturer and an availability flag that defaults to true.
 */
package com.samsung.android.bixby.agent.common.wear.data

data class ConnectedDeviceInfo(
        val osVersion: String? = "",
        val manufacturer: String? = "",
        val isBixbyAvailable: Boolean = true
)
