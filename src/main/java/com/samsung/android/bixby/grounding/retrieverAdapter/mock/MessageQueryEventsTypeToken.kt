/*
 * Captures List<Event?> as a full generic type so Gson can parse lists of events despite erasure.
 */
package com.samsung.android.bixby.grounding.retrieverAdapter.mock

import com.google.gson.reflect.TypeToken
import com.samsung.android.bixby.grounding.retrieverAdapter.dataHaborRetriever.model.Event

internal class MessageQueryEventsTypeToken : TypeToken<List<Event?>>()
