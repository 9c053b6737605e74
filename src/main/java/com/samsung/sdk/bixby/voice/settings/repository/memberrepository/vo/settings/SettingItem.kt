package com.samsung.sdk.bixby.voice.settings.repository.memberrepository.vo.settings

import kotlinx.serialization.Serializable

/**
 * Object to define a particular setting
 *
 * This object holds the String values that represent the setting name
 * and setting value for a service.
 *
 * @param name The name of the setting.
 * @param value Value of the setting which is intended to be in [String] format.
 */
@Serializable
data class SettingItem(var name: String, var value: String)
