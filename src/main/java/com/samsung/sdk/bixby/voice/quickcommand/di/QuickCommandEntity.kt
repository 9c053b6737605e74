/*
 * Immutable record of one quick command, looked up by the DAOs through its command text and device
 * type, with locale, timing and a run-quickly flag.
 */
package com.samsung.sdk.bixby.voice.quickcommand.di

data class QuickCommandEntity(
  val quickCommand: String,
  val commands: String,
  val bixbyLocale: String,
  val timestamp: Long,
  val timeOffset: Int,
  val uniqueId: String,
  val deviceType: String,
  val shouldRunQuickly: Boolean
)
