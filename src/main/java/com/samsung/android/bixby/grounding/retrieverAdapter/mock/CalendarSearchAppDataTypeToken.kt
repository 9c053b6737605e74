/*
 * Subclassing TypeToken records List<AppData?> so Gson can deserialize the generic list despite
 * type erasure.
 */
package com.samsung.android.bixby.grounding.retrieverAdapter.mock

import com.google.gson.reflect.TypeToken
import com.samsung.android.bixby.grounding.retrieverAdapter.samsungSearchRetriever.model.AppData

internal class CalendarSearchAppDataTypeToken : TypeToken<List<AppData?>>()
