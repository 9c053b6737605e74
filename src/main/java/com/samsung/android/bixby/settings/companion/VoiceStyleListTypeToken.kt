/*
 * Captures List<CompanionVoiceStyle> as a full generic type so Gson can build lists of voice
 * styles.
 */
package com.samsung.android.bixby.settings.companion

import com.google.gson.reflect.TypeToken
import com.samsung.sdk.bixby.voice.settings.repository.memberrepository.vo.settings.CompanionVoiceStyle

class VoiceStyleListTypeToken : TypeToken<List<CompanionVoiceStyle>>()
