/*
 * Captures the generic type List<String?>? as a Gson TypeToken for runtime deserialization.
 */
package com.samsung.android.bixby.agent.renderer.internal.domain

import com.google.gson.reflect.TypeToken

internal class OnFetchLayoutsTypeToken : TypeToken<List<String?>?>()
