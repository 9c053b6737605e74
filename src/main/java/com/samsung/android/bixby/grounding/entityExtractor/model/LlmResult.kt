/*
 * Holds four string lists; who and where are private, so outside code gets no getters for them.
 */
package com.samsung.android.bixby.grounding.entityExtractor.model

import androidx.annotation.Keep

data class LlmResult(
    @Keep
    private var who: List<String>,
    @Keep
    var `when`: List<String>,
    @Keep
    private var where: List<String>,
    @Keep
    var what: List<String>
)
