/*
 * Captures the generic List<String> type so Gson can deserialize string lists.
 */
package com.samsung.android.bixby.settings.companion

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<List<String>>()
