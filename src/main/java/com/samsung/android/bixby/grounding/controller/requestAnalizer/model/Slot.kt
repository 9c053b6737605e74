/*
 * One named argument whose value is Any?, so its runtime type depends on the parsed JSON, with
 * optional description and type text.
 */
package com.samsung.android.bixby.grounding.controller.requestAnalizer.model

import androidx.annotation.Keep

data class Slot(
    @Keep
    val name: String,
    @Keep
    val value: Any?,
    @Keep
    val description: String?,
    @Keep
    val type: String?
)
