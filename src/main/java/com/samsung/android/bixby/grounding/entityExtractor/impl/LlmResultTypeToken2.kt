/*
 * A separate class that captures the same LlmResult type as LlmResultTypeToken1.
 */
package com.samsung.android.bixby.grounding.entityExtractor.impl

import com.google.gson.reflect.TypeToken
import com.samsung.android.bixby.grounding.entityExtractor.model.LlmResult

internal class LlmResultTypeToken2 : TypeToken<LlmResult>()
