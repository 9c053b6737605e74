/*
 * Describes one guide step: at least a screen id list, with optional screen matcher, package,
 * guide content, layout matchers, next-step ids and completion type.
 */
package com.samsung.android.bixby.agent.core.sdk.interactiveuserguide

import Dd.CompletionType

import androidx.annotation.Keep

@Keep
data class Step(
  val id: String,
  val screenIds: List<String>,
  val screenMatcher: String?,
  val packageName: String?,
  val guideContent: String?,
  val layoutMatchers: List<LayoutMatcher>?,
  val nextStepIds: List<String>?,
  val completionType: CompletionType?,
  val happyPathStep: Int?
)
