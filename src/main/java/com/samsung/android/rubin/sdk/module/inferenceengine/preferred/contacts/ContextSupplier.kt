/*
 * Fetches the Context registered in the service locator each time it is invoked.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.preferred.contacts

import android.content.Context
import com.samsung.android.rubin.sdk.common.servicelocator.NotRegisteredException
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL

/**
 * @see ContextSupplierFactory
 */
internal object ContextSupplier : () -> Context {
    override fun invoke(): Context =
        try {
            // Any failure of the lookup or cast, such as no Context being registered, is rethrown
            // as NotRegisteredException with its message or an empty string.
            RunestoneSdkSL.moduleMap[Context::class.java] as Context
        } catch (e: Exception) {
            throw NotRegisteredException(e.message ?: "")
        }
}
