/*
 * Serializable permission entry holding an allowed flag, optional arguments and a type string,
 * built from explicit values or copied from another entry.
 */
package com.samsung.sdk.bixby.voice.settings.repository.common.vo.permission.requestbody

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
open class PermissionRequestBody {
    /**
     * Serialized under the key "allowed" instead of the property name.
     */
    @SerialName("allowed")
    var isAllowed: Boolean? = false
    var args: ArgsRequestBody? = null
    var type: String? = ""

    constructor(allowed: Boolean?, args: ArgsRequestBody?, type: String?) {
        isAllowed = allowed
        this.args = args
        this.type = type
    }

    // Copies all values from another request body.
    constructor(body: PermissionRequestBody) {
        isAllowed = body.isAllowed
        // Shares the same args object with the source rather than copying it.
        args = body.args
        type = body.type
    }
}
