/*
 * Fetches the Context registered in RunestoneSdkSL.moduleMap each time it is invoked.
 */
package com.samsung.android.rubin.sdk.module.state.observer

import android.content.Context
import com.samsung.android.rubin.sdk.common.servicelocator.NotRegisteredException
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL

internal object ContextProvider : () -> Context {
    override fun invoke(): Context = try {
        // A missing entry or one of the wrong type fails the cast, and any exception is rethrown
        // as NotRegisteredException.
        RunestoneSdkSL.moduleMap[Context::class.java] as Context
    } catch (e: Exception) {
        throw NotRegisteredException(e.message ?: "")
    }
}
