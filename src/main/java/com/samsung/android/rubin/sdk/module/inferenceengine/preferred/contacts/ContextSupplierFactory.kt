/*
 * Always returns ContextSupplier, so callers get a function that looks up the Context anew on each
 * call.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.preferred.contacts

import android.content.Context

internal object ContextSupplierFactory : () -> () -> Context {

    override fun invoke(): () -> Context =
        ContextSupplier

}
