/*
 * Captures Map<String, String> as a Gson TypeToken so generic parsing keeps its types.
 */
package com.samsung.android.bixby.agent.renderer.internal.domain

import com.google.gson.reflect.TypeToken

internal class SendScreenEventLogTypeToken : TypeToken<Map<String, String>>()
