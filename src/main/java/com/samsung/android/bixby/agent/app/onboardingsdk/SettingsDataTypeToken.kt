/*
 * Gives Gson the full generic type List<SettingItem>, so a JSON array can be read as setting
 * items.
 */
package com.samsung.android.bixby.agent.app.onboardingsdk

import com.google.gson.reflect.TypeToken
import com.samsung.sdk.bixby.voice.settings.repository.memberrepository.vo.settings.SettingItem

class SettingsDataTypeToken : TypeToken<List<SettingItem>>()
