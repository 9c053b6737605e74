/*
 * Wraps a lambda as a BroadcastReceiver, run with the received Intent as receiver; the Context is
 * dropped.
 */
package com.samsung.android.rubin.sdk.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class RunestoneBroadcastReceiver(
    private val onReceive: Intent.() -> Unit
) : BroadcastReceiver() {
    constructor(onReceive: () -> Unit) : this(onReceive = fun Intent.() { onReceive() })

    override fun onReceive(context: Context, intent: Intent) = onReceive(intent)
}
