/*
 * Carries the locale-filtered TTS voices, the current voice style and a status.
 */
package com.samsung.android.bixby.wear.capsule

import com.samsung.android.bixby.agent.common.util.provisiondata.Tts

data class VoiceStyleResult(val ttsList: List<Tts>, val currentVoiceType: String, val state: String) {
}
