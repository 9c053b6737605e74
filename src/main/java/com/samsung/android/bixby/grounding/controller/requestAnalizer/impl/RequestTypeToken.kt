/*
 * Gson TypeToken subclass that hands Gson the full Request type for JSON parsing.
 */
package com.samsung.android.bixby.grounding.controller.requestAnalizer.impl

import com.google.gson.reflect.TypeToken
import com.samsung.android.bixby.grounding.controller.requestAnalizer.model.Request

internal class RequestTypeToken : TypeToken<Request>()
