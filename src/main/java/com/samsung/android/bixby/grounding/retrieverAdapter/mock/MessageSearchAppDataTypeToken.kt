/*
 * Captures List<AppData?> as a full generic type so Gson can parse lists of app data despite
 * erasure.
 */
package com.samsung.android.bixby.grounding.retrieverAdapter.mock

import com.google.gson.reflect.TypeToken
import com.samsung.android.bixby.grounding.retrieverAdapter.samsungSearchRetriever.model.AppData

internal class MessageSearchAppDataTypeToken : TypeToken<List<AppData?>>()
