/*
 * Immutable recipe record that files a quick command's commands under a category and a category
 * tag for one device type.
 */
package com.samsung.sdk.bixby.voice.quickcommand.di

data class QuickCommandRecipeEntity(
  val quickCommand: String,
  val commands: String,
  val category: String,
  val categoryTag: String,
  val deviceType: String
)
