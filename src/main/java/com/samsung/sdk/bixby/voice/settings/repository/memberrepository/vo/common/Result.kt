/*
 * Serializable holder of an optional result code and message, each null unless the decoded input
 * supplies it.
 */
package com.samsung.sdk.bixby.voice.settings.repository.memberrepository.vo.common

import kotlinx.serialization.Serializable

@Serializable
class Result constructor(
    var resultCode: String? = null,
    var resultMessage: String? = null
){
}
