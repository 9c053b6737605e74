/*
 * Search terms grouped as what, who, when and where, each a nullable list; when needs backticks
 * because it is a Kotlin keyword.
 */
package com.samsung.android.bixby.grounding.controller.requestAnalizer.model

import androidx.annotation.Keep

data class Query(
    @Keep
    var what: List<String>?,
    @Keep
    var who: List<String>?,
    @Keep
    var `when`: List<String>?,
    @Keep
    var `where`: List<String>?
)
