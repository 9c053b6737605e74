package com.samsung.android.rubin.sdk.module.inferenceengine.commuting.model

import com.samsung.android.rubin.sdk.common.ContractKey

/**
 * Every time defaults to -1, so a field that was never given a value reads as -1 rather than 0.
 */
data class CommutingTimeStats(
  /**
   * <p>
   * Time that user moved to work place
   * </p>
   */
  @ContractKey(key = "work_in_time") val workInTime: Long = -1,

  /**
   * <p>
   * Time that user left work place
   * </p>
   */
  @ContractKey(key = "work_out_time") val workOutTime: Long = -1,

  /**
   * <p>
   * Time that user moved to home place
   * </p>
   */
  @ContractKey(key = "home_in_time") val homeInTime: Long = -1,

  /**
   * <p>
   * Time that user left home place
   * </p>
   */
  @ContractKey(key = "home_out_time") val homeOutTime: Long = -1,

  /**
   * <p>
   * Time that this result is calculated
   * </p>
   */
  @ContractKey(key = "analyzed_time") val analyzedTime: Long = -1
)
