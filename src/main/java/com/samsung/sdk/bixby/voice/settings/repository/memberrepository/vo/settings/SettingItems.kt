/*
 * Holds the settings list read from the "setting" key and prints its items joined with no
 * separators.
 */
package com.samsung.sdk.bixby.voice.settings.repository.memberrepository.vo.settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SettingItems {

    @SerialName("setting")
    lateinit var itemList: List<SettingItem>

    /**
     * Throws if itemList was never assigned; an empty list prints as an empty string.
     */
    override fun toString(): String {
        return java.lang.StringBuilder().run {
            itemList.forEach {
                append(it.toString())
            }
            toString()
        }
    }
}
