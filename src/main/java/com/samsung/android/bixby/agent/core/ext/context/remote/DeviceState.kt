/*
 * Groups remote device context into one value, with defaults for the power and operation states.
 */
package com.samsung.android.bixby.agent.core.ext.context.remote

import androidx.annotation.Keep

/**
 * Keep tells code shrinking not to remove or rename this class.
 */
@Keep
data class DeviceState(
    val ringerState: RingerState?,
    val mediaState: MediaState?,
    val screenState: String,
    val powerState: String = "PowerOn",
    val foregroundApps: List<ForegroundApp>?,
    val operationState: String = "Unknown",
    val inUseState: String
)
