/*
 * Lists the recommendation implementation classes; it holds only the class marked as requiring
 * Runestone 3.0.
 */
@file:JvmName("GeneralLRRecommendationKt")

package com.samsung.android.rubin.sdk.module.generalpreference.lr.recommendation

internal val recommendationModules: List<Class<out GeneralLRRecommendation>> = listOf(
    V30GeneralLRRecommendation::class.java
)
