/*
 * Fetches the RunestoneLogger registered in RunestoneSdkSL.moduleMap each time it is invoked.
 */
package com.samsung.android.rubin.sdk.module.state.observer

import com.samsung.android.rubin.sdk.common.RunestoneLogger
import com.samsung.android.rubin.sdk.common.servicelocator.NotRegisteredException
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL

internal object LoggerProvider : () -> RunestoneLogger {
    override fun invoke(): RunestoneLogger = try {
        RunestoneSdkSL.moduleMap[RunestoneLogger::class.java] as RunestoneLogger
    } catch (e: Exception) {
        throw NotRegisteredException(e.message ?: "")
    }
}
