/*
 * Returns contextLookup itself, so the Context lookup waits until the inner function runs.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.preferred

import android.content.Context

val contextLookupProvider: () -> () -> Context = { contextLookup }
