/*
 * Holds a function's name and optional description, used by both Request and FunctionInfo.
 */
package com.samsung.android.bixby.grounding.controller.requestAnalizer.model

import androidx.annotation.Keep

data class BixbyFunction(
    @Keep
    var name: String,
    @Keep
    var description: String?
)
