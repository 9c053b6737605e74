/*
 * Bundles a rule's spec and rule versions, target apps, optional landing URI with a delay,
 * utterances, languages, steps and preconditions.
 */
package com.samsung.android.bixby.agent.core.sdk.interactiveuserguide

import androidx.annotation.Keep

@Keep
data class StepRule(
  val id: String,
  val ruleSpecVersion: Int,
  val ruleVersion: Int,
  val targetAppPackages: List<TargetAppInfo>,
  val landingUri: String?,
  val delayAfterLanding: Long,
  val utterances: List<String>?,
  val languages: List<String>,
  val steps: List<Step>,
  val preConditions: List<String>?
)
