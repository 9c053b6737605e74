/*
 * Carries onboarding state through Gson; three of four JSON keys differ from the property names.
 */
package com.samsung.android.bixby.agent.common.wear.data

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so a no-argument constructor exists and absent keys keep these
 * defaults.
 */
data class OnboardingFinished(@SerializedName("onboardingFinished") val isOnBoardingFinished: Boolean = false,
                              @SerializedName("mandatoryUpdate") val isRequiredMandatoryUpdate: Boolean = false,
                              @SerializedName("reagreement") val isRequiredReAgreement: Boolean = false,
                              @SerializedName("serviceId") val serviceId: String? = "")
