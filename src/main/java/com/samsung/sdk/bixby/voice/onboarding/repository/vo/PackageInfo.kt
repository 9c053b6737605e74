/*
 * Serializable package record; missing string fields decode as empty, and the optional text field
 * decodes as null.
 */
package com.samsung.sdk.bixby.voice.onboarding.repository.vo

import Cs.y
import kotlinx.serialization.Serializable

@Serializable
internal data class PackageInfo(

    val type: String = "",
    val name: String = "",
    val packageName: String = "",
    val text: y? = null,
)
