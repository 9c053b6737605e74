/*
 * Holds one hint card's display data, built either directly or from a HintForCard.
 */
package com.samsung.android.bixby.wear.assistanthome

import com.samsung.android.bixby.agent.data.companionrepository.vo.card.HintForCard

data class HintCard (
        val id: String = "",
        val icon: String = "",
        val title: String = "",
        val hintText: String,
        val subText: String) {

    /**
     * Takes only the first device hint, so deviceHints must not be empty; subText is always left
     * empty here.
     */
    constructor(hint: HintForCard) : this(
            hint.capsuleId,
            hint.capsuleIcon,
            hint.capsuleName,
            hint.deviceHints[0].hint,
            "")
}
