/*
 * Pairs a foreground app's package id with its display label.
 */
package com.samsung.android.bixby.agent.core.ext.context.remote

import androidx.annotation.Keep

@Keep
data class ForegroundApp(val packageId: String, val label: String)
