/*
 * Gson mapping of the "agreedTncList" key, which becomes an empty list when that key is absent.
 */
package com.samsung.android.bixby.onboarding.model.entity.headless

import com.google.gson.annotations.SerializedName

data class ReconsentData(@field:SerializedName("agreedTncList") val agreedTncs: List<ReconsentTnc> = emptyList())
