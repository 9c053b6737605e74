/*
 * Gson type token that carries the generic type List<String> for deserialization.
 */
package com.samsung.android.bixby.agent.renderer.domain

import com.google.gson.reflect.TypeToken

class FetchLayoutsTypeToken : TypeToken<List<String>>()
