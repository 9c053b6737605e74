/*
 * Holds one layout match rule: a required target and operand string, plus optional criteria,
 * polarity, highlight type, class name and a text child count.
 */
package com.samsung.android.bixby.agent.core.sdk.interactiveuserguide

import Dd.HighlightType
import Dd.MatchCriteria
import Dd.MatchPolarity
import Dd.MatchTarget

import androidx.annotation.Keep

@Keep
data class LayoutMatcher(
    val matchTarget: MatchTarget,
    val matchOperand: String,
    val matchCriteria: MatchCriteria?,
    val matchPolarity: MatchPolarity?,
    val highlightType: HighlightType?,
    val className: String?,
    val childCount: String?
)
