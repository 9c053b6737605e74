/*
 * Captures List<CompanionWakeUpPhrase> as a full generic type so Gson can build lists of wake-up
 * phrases.
 */
package com.samsung.android.bixby.settings.companion

import com.google.gson.reflect.TypeToken
import com.samsung.sdk.bixby.voice.settings.repository.memberrepository.vo.settings.CompanionWakeUpPhrase

class WakeUpListTypeToken : TypeToken<List<CompanionWakeUpPhrase>>()
