package com.samsung.android.rubin.sdk.common

/**
 * interface which can receive log messages, warnings and errors
 */
interface RunestoneLogger {
  /**
   * Log a debug message
   * @param message message to log
   */
  fun d(message: String)

  /**
   * Log an informational message
   * @param message message to log
   */
  fun i(message: String)

  /**
   * Log an warning message
   * @param message message to log
   */
  fun w(message: String)

  /**
   * Log an error message
   * @param message message which describe error
   */
  fun e(message: String)
}
