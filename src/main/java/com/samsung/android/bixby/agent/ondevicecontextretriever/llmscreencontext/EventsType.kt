/*
 * Subclassing Gson's TypeToken keeps the full generic type List<Event>, so a JSON array can be
 * read into Event objects.
 */
package com.samsung.android.bixby.agent.ondevicecontextretriever.llmscreencontext

import com.google.gson.reflect.TypeToken
import com.samsung.android.bixby.agent.ondevicecontextretriever.llmscreencontext.model.Event

internal class EventsType : TypeToken<List<Event>>()
