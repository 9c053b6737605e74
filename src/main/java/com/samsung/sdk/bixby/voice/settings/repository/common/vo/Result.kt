package com.samsung.sdk.bixby.voice.settings.repository.common.vo

import kotlinx.serialization.Serializable

/**
 * 결과 데이터 모델
 */
@Serializable
data class Result(
    var resultCode: String = "",
    var resultMessage: String = ""
)
