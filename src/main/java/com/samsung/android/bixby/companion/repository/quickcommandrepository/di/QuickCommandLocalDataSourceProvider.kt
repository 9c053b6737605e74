package com.samsung.android.bixby.companion.repository.quickcommandrepository.di

import Vp.b_2
import Vp.p_2
import Vp.z_2

import com.samsung.android.bixby.companion.repository.quickcommandrepository.vo.QuickCommandRecipeV2
import com.samsung.android.bixby.companion.repository.quickcommandrepository.vo.QuickCommandV2

/**
 * Implemented by the built-in cache and by any provider set on the delegator.
 */
interface QuickCommandLocalDataSourceProvider {
    fun replaceAllQuickCommands(quickCommands: List<QuickCommandV2>)

    fun replaceAllQuickCommandRecipes(quickCommandRecipes: List<QuickCommandRecipeV2>)

    fun deleteQuickCommands(ids: List<String>): b_2

    fun getAllQuickCommands(): z_2<List<QuickCommandV2>>

    fun getAllQuickCommandsObservable(): p_2<List<QuickCommandV2>>

    fun getAllQuickCommandRecipesObservable(): p_2<List<QuickCommandRecipeV2>>

    /**
     * Defaults to false, so implementations with no migration need not override it.
     */
    fun checkAndRunMigration(): Boolean = false
}
