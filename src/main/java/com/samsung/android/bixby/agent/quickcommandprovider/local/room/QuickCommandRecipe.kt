/*
 * Row type for a quick command recipe; convert builds a QuickCommandRecipeEntity from its five
 * constructor fields, leaving out id.
 */
package com.samsung.android.bixby.agent.quickcommandprovider.local.room

import com.samsung.sdk.bixby.voice.quickcommand.di.QuickCommandRecipeEntity

data class QuickCommandRecipe(
    val quickCommand: String,
    val commands: String,
    val category: String,
    val categoryTag: String,
    val deviceType: String
) {
    var id: Int = 0

    fun convert() =
        QuickCommandRecipeEntity(quickCommand, commands, category, categoryTag, deviceType)
}
