/*
 * Gson type token that carries the generic type Map<String, String> for deserialization.
 */
package com.samsung.android.bixby.agent.renderer.domain

import com.google.gson.reflect.TypeToken

class ScreenEventLogTypeToken : TypeToken<Map<String, String>>()
