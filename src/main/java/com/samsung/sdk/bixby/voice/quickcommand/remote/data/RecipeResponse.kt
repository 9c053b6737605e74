/*
 * Groups recipe categories and quick commands, each paired with its own count.
 */
package com.samsung.sdk.bixby.voice.quickcommand.remote.data

data class RecipeResponse(
    val categoryCount: Int,
    val categories: List<RecipeCategory>,
    val quickCommandCount: Int,
    val quickCommands: List<RecipeRemoteData>
)
