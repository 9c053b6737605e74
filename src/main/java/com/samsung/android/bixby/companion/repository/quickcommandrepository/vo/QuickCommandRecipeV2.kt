/*
 * Plain string record of a quick command with its commands, category, category tag and device
 * type.
 */
package com.samsung.android.bixby.companion.repository.quickcommandrepository.vo

data class QuickCommandRecipeV2(
    val quickCommand: String,
    val commands: String,
    val category: String,
    val categoryTag: String,
    val deviceType: String
)
