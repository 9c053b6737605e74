package com.samsung.android.bixby.agent.core.sdk

import com.samsung.android.bixby.agent.core.sdk.interactiveuserguide.StepRule

/**
 * Sealed interface representing requests that can be sent to the Interactive User Guide module.
 *
 * These requests control the guide flow, such as starting a guided workflow or canceling an active one.
 */
sealed interface InteractiveUserGuideRequest {
    /**
     * Request to cancel the current interactive guide workflow.
     */
    data object CancelRequest : InteractiveUserGuideRequest

    /**
     * Request to refresh the current interactive guide.
     */
    data object RefreshRequest : InteractiveUserGuideRequest

    /**
     * Request to start an interactive guidance session.
     *
     * @param targetPackageName Package name of the app to apply the step rule to.
     * @param ruleId Identifier of the guide rule.
     * @param alternativeRule Optional alternative [StepRule].
     */
    data class StartRequest(
        val targetPackageName: String,
        val ruleId: String,
        val alternativeRule: StepRule?,
    ) : InteractiveUserGuideRequest
}
