/*
 * Gives Gson the full List<LangPackConfig> type, which generic erasure would otherwise lose.
 */
package com.samsung.android.bixby.agent.app.capsule

import com.google.gson.reflect.TypeToken
import com.samsung.android.bixby.agent.app.capsule.vo.LangPackConfig

class LangPackConfigListType : TypeToken<List<LangPackConfig>>()
