/*
 * Groups access to the two data access objects, one for quick commands and one for recipes.
 */
package com.samsung.sdk.bixby.voice.quickcommand.di

interface QuickCommandDatabase {

  fun getQuickCommandDao(): QuickCommandDao

  fun getQuickCommandRecipeDao(): QuickCommandRecipeDao

}
