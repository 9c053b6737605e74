/*
 * Re-consent request body: the terms list under JSON key "terms", empty by default.
 */
package com.samsung.android.bixby.onboarding.model.entity.headless

import com.google.gson.annotations.SerializedName
import com.samsung.sdk.bixby.voice.onboarding.vo.Term

data class ReconsentParams(@SerializedName("terms") val terms: List<Term> = emptyList())
