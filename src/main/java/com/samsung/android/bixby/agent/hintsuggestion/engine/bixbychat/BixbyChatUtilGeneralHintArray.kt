/*
 * Gson type token for deserializing a JSON array of string-to-string maps.
 */
package com.samsung.android.bixby.agent.hintsuggestion.engine.bixbychat

import com.google.gson.reflect.TypeToken

import java.util.ArrayList
import java.util.HashMap

class BixbyChatUtilGeneralHintArray : TypeToken<ArrayList<HashMap<String, String>>>()
