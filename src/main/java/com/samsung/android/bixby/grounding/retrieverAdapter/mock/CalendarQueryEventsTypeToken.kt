/*
 * Subclassing TypeToken records List<Event?> so Gson can build the generic list despite type
 * erasure.
 */
package com.samsung.android.bixby.grounding.retrieverAdapter.mock

import com.google.gson.reflect.TypeToken
import com.samsung.android.bixby.grounding.retrieverAdapter.dataHaborRetriever.model.Event

internal class CalendarQueryEventsTypeToken : TypeToken<List<Event?>>()
