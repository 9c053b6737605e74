package com.samsung.android.bixby.agent.hintsuggestion.cpinterface

import android.os.Bundle

import com.samsung.android.bixby.agent.conversationhint.SuggestionTrigger

/**
 * A data class representing the parameters for suggestion request.
 * @property suggestedOn Trigger of suggestion request.
 * @property needCapsuleDetail Defines whether capsule detail information retrievals are required.
 */
data class RequestParam(
    val suggestedOn: SuggestionTrigger,
    val needCapsuleDetail: Boolean,
    val extras: Bundle
) {
    /**
     * Requests built with this constructor always have needCapsuleDetail false, as the provider's
     * IMMEDIATE requests do.
     */
    constructor(
        suggestedOn: SuggestionTrigger,
        extras: Bundle
    ) : this(suggestedOn, false, extras)
}
