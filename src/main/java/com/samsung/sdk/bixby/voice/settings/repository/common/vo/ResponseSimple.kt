package com.samsung.sdk.bixby.voice.settings.repository.common.vo

import kotlinx.serialization.Serializable

/**
 * 간단한 응답에 대한 데이터 모델
 */
@Serializable
data class ResponseSimple(
    var result: Result = Result()
)
