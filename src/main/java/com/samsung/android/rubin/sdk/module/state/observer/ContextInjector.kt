/*
 * Hands out ContextProvider as the function that fetches the Context.
 */
package com.samsung.android.rubin.sdk.module.state.observer

import android.content.Context

internal object ContextInjector : () -> () -> Context {
    override fun invoke(): () -> Context = ContextProvider
}
