/*
 * Holds a media state string together with its app id.
 */
package com.samsung.android.bixby.agent.core.ext.context.remote

import androidx.annotation.Keep

@Keep
data class MediaState(val state: String, val appId: String)
