/*
 * Holds one decoded onboarding-detail response as a kotlinx.serialization data class, covering
 * language, TTS, application, BLS-config, multiple-TTS and on-device feature lists plus
 * account-status flags; because every property has a default, a payload missing any key still
 * decodes, giving 0, false or null.
 */
package com.samsung.sdk.bixby.voice.onboarding.repository.response

import com.samsung.sdk.bixby.voice.onboarding.repository.vo.Application
import com.samsung.sdk.bixby.voice.onboarding.repository.vo.BixbyLanguage
import com.samsung.sdk.bixby.voice.onboarding.repository.vo.BlsConfig
import com.samsung.sdk.bixby.voice.onboarding.repository.vo.MultipleTts
import com.samsung.sdk.bixby.voice.onboarding.repository.vo.OnDeviceFeature
import com.samsung.sdk.bixby.voice.onboarding.repository.vo.OnDeviceBixby.Tts
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OnBoardingDetail(
    val lastUpdateTime: Long = 0,
    val nextCallableTime: Int = 0,
    val bixbyLanguage: List<BixbyLanguage>? = null,
    val ttsList: List<Tts>? = null,
    val extraTtsList: List<Tts>? = null,
    val applicationList: List<Application>? = null,
    val onDeviceLanguage: List<BixbyLanguage>? = null,
    val onDeviceApplicationList: List<Application>? = null,
    @SerialName("blocked")
    val isBlocked: Boolean = false,
    val blockedBy: String? = null,
    @SerialName("whiteList")
    val isWhiteList: Boolean = false,
    @SerialName("notExistUser")
    val isNotExistUser: Boolean = false,
    @SerialName("blsConfig")
    val blsConfigList: List<BlsConfig>? = null,
    val multipleTtsList: List<MultipleTts>? = null,
    @SerialName("onDeviceFeature")
    val onDeviceFeatures: List<OnDeviceFeature>? = null,
)
