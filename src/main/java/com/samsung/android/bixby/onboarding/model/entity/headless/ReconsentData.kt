package com.samsung.android.bixby.onboarding.model.entity.headless

import d.c.e.y.c_2

/**
 * Holds an empty list when built without arguments.
 */
data class ReconsentData(@field:c_2("agreedTncList") val agreedTncs: List<ReconsentTnc> = emptyList())
