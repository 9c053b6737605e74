/*
 * Gson type token for deserializing a JSON array into a list of HintDetail objects.
 */
package com.samsung.android.bixby.agent.hintsuggestion.repository.asset

import com.google.gson.reflect.TypeToken
import com.samsung.android.bixby.agent.hintsuggestion.data.HintDetail

import java.util.ArrayList

class HintDetailAssetLoadHintList : TypeToken<ArrayList<HintDetail>>()
