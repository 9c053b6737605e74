/*
 * Serializable, mutable record of a locale, its default wake-up phrase and the full phrase list,
 * with every field required.
 */
package com.samsung.sdk.bixby.voice.settings.repository.memberrepository.vo.settings

import kotlinx.serialization.Serializable

@Serializable
class CompanionWakeUpPhrase(
    var locale: String,
    var defaultWakeUpPhrase: String,
    var wakeUpPhrases: List<String>
)
