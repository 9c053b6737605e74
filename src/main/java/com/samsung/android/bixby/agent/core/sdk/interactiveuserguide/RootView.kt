package com.samsung.android.bixby.agent.core.sdk.interactiveuserguide

import androidx.annotation.Keep

@Keep
data class RootView(
  val rootViewName: String,
  val viewNodeInfo: ViewNodeInfo,
  /**
   * window type of the view
   */
  val windowType: Int?
)
