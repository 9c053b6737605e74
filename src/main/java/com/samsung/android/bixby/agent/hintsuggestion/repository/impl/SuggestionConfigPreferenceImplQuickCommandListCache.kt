/*
 * Gson type token for reading a cached JSON list of strings.
 */
package com.samsung.android.bixby.agent.hintsuggestion.repository.impl

import com.google.gson.reflect.TypeToken

class SuggestionConfigPreferenceImplQuickCommandListCache : TypeToken<List<String>>()
