/*
 * Loads hint definitions for one locale from a JSON asset and serves them keyed by event name. The
 * constructor and reloadHints rebuild the map the same way, and readers only ever see the stored
 * map.
 */
package com.samsung.android.bixby.agent.hintsuggestion.repository.hint

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.samsung.android.bixby.agent.common.ContextHolder
import com.samsung.android.bixby.agent.core.util.AssetReader
import com.samsung.android.bixby.agent.hintsuggestion.data.HintDetail
import java.util.Locale

class HintRepository constructor(bixbyLanguage: Locale) {

    private val gson = Gson()
    private var hintsByEvent: Map<String, HintDetail> = buildHintMap(bixbyLanguage).toMap()

    private fun buildHintMap(locale: Locale): HashMap<String, HintDetail> {
        // If two hints share an eventName, associateByTo keeps the later one in file order.
        return loadHints(locale).associateByTo(HashMap<String, HintDetail>()) { hint -> hint.eventName }
    }

    private fun loadHints(language: Locale): ArrayList<HintDetail> {
        val context = ContextHolder.getContext()
        // For example, Locale.US gives the tag "en-US", so the path is "feature/en-US/hint.json".
        val fileName = "feature/${language.toLanguageTag()}/hint.json"
        return AssetReader.read(context, fileName).let {
            // Gson returns null for empty input, so the elvis turns that case into an empty list.
            gson.fromJson<ArrayList<HintDetail>>(
                it, object: TypeToken<ArrayList<HintDetail>>() {}.type
            ) ?: arrayListOf()
        }
    }

    fun getHints(): List<HintDetail> {
        return hintsByEvent.values.toList()
    }

    fun getHint(eventName: String): HintDetail? {
        // Returns the result of copy() rather than the stored entry, and null when no hint has
        // this event name.
        return hintsByEvent[eventName]?.copy()
    }

    fun reloadHints(bixbyLanguage: Locale) {
        // The new map replaces the old one in a single assignment, so a reader never sees a
        // half-built map.
        hintsByEvent = buildHintMap(bixbyLanguage).toMap()
    }
}
