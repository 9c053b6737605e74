/*
 * Serializable payload pairing a type string, empty by default, with optional args.
 */
package com.samsung.sdk.bixby.voice.settings.repository.common.vo.permission.service

import kotlinx.serialization.Serializable

@Serializable
data class Payload(
    var type: String = "",
    var args: Args? = null
) {
}
