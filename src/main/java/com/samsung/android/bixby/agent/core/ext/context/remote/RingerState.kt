/*
 * Holds a ringer type string together with its app id.
 */
package com.samsung.android.bixby.agent.core.ext.context.remote

import androidx.annotation.Keep

@Keep
data class RingerState(val type: String, val appId: String)
