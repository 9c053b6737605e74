/*
 * Declares the Gson shape of a step rule payload: the JSON array under the stepRules key becomes a
 * list of StepRule.
 */
package com.samsung.android.bixby.agent.core.ext.interactiveuserguide

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.samsung.android.bixby.agent.core.sdk.interactiveuserguide.StepRule

class InteractiveUserGuideService {
    companion object {
        @Keep
        data class StepRuleData(
            @SerializedName("stepRules")
            val stepRules: List<StepRule>
        )
    }
}
