/*
 * Read and bulk-replace contract for recipe entities, with reads scoped by device type and no
 * separate insert or delete.
 */
package com.samsung.sdk.bixby.voice.quickcommand.di

interface QuickCommandRecipeDao {

  fun getQuickCommandRecipesAll(deviceType: String): List<QuickCommandRecipeEntity>

  /**
   * Returns null when no recipe matches both the command text and the device type.
   */
  fun getQuickCommandRecipe(quickCommand: String, deviceType: String): QuickCommandRecipeEntity?

  fun replaceAllQuickCommandRecipes(recipes: List<QuickCommandRecipeEntity>)

}
