/*
 * Gson type token for reading a cached JSON list of Hint objects.
 */
package com.samsung.android.bixby.agent.hintsuggestion.repository.impl

import com.google.gson.reflect.TypeToken
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.Hint

class SuggestionConfigPreferenceImplContextEventHintCache : TypeToken<List<Hint>>()
