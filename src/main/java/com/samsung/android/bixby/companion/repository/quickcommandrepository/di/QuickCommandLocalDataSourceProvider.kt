/*
 * Contract for a local store of quick commands and recipes, the type the delegator forwards every
 * call to. Replacements are plain calls that return nothing, deletion is handed back as a
 * Completable, and reads come either as a one-shot Single or as an Observable stream.
 */
package com.samsung.android.bixby.companion.repository.quickcommandrepository.di

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import com.samsung.android.bixby.companion.repository.quickcommandrepository.vo.QuickCommandRecipeV2
import com.samsung.android.bixby.companion.repository.quickcommandrepository.vo.QuickCommandV2

interface QuickCommandLocalDataSourceProvider {
    fun replaceAllQuickCommands(quickCommands: List<QuickCommandV2>)

    fun replaceAllQuickCommandRecipes(quickCommandRecipes: List<QuickCommandRecipeV2>)

    fun deleteQuickCommands(ids: List<String>): Completable

    fun getAllQuickCommands(): Single<List<QuickCommandV2>>

    fun getAllQuickCommandsObservable(): Observable<List<QuickCommandV2>>

    fun getAllQuickCommandRecipesObservable(): Observable<List<QuickCommandRecipeV2>>

    /**
     * The default of false lets implementations without migration skip overriding it; the
     * delegator returns this value to its caller unchanged.
     */
    fun checkAndRunMigration(): Boolean = false
}
