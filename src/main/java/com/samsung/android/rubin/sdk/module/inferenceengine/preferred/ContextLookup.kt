/*
 * Fetches the registered Context from RunestoneSdkSL.moduleMap on each call; any lookup or cast
 * failure is rethrown as NotRegisteredException with the original message.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.preferred

import android.content.Context
import com.samsung.android.rubin.sdk.common.servicelocator.NotRegisteredException
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL

val contextLookup: () -> Context = {
    try {
        RunestoneSdkSL.moduleMap[Context::class.java] as Context
    } catch (e: Exception) {
        throw NotRegisteredException(e.message ?: "")
    }
}
