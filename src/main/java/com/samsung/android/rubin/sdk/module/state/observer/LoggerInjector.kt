/*
 * Hands out LoggerProvider as the function that fetches the logger.
 */
package com.samsung.android.rubin.sdk.module.state.observer

import com.samsung.android.rubin.sdk.common.RunestoneLogger

internal object LoggerInjector : () -> () -> RunestoneLogger {
    override fun invoke(): () -> RunestoneLogger = LoggerProvider
}
