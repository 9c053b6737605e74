/*
 * Routes every quick-command and recipe read, replace and delete through one swappable local
 * store: an injected provider if one has been set, otherwise the built-in cache. The store is
 * chosen again on each call, so setProvider (including setProvider(null)) redirects all later
 * calls without rebuilding anything, while Observables already obtained stay tied to the store
 * that produced them.
 */
package com.samsung.android.bixby.companion.repository.quickcommandrepository.di

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import com.samsung.android.bixby.companion.repository.quickcommandrepository.quickcommand.local.QuickCommandLocalDataCache
import com.samsung.android.bixby.companion.repository.quickcommandrepository.vo.QuickCommandRecipeV2
import com.samsung.android.bixby.companion.repository.quickcommandrepository.vo.QuickCommandV2

object QuickCommandLocalDataSourceDelegator {

    /**
     * Null means the built-in cache is in use.
     */
    private var provider: QuickCommandLocalDataSourceProvider? = null

    // Falls back to the built-in cache when no provider has been set.
    private fun getProvider(): QuickCommandLocalDataSourceProvider {
        return provider ?: QuickCommandLocalDataCache
    }
    /**
     * True exactly when the built-in cache is active, meaning no provider was ever set or it was
     * reset to null.
     */
    fun hasManagedCache(): Boolean = provider == null

    fun setProvider(provider: QuickCommandLocalDataSourceProvider?) {
        this.provider = provider
    }

    fun replaceAllQuickCommands(quickCommands: List<QuickCommandV2>) = getProvider().replaceAllQuickCommands(quickCommands)

    fun replaceAllQuickCommandRecipes(quickCommandRecipes: List<QuickCommandRecipeV2>) =
            getProvider().replaceAllQuickCommandRecipes(quickCommandRecipes)

    fun deleteQuickCommands(ids: List<String>) = getProvider().deleteQuickCommands(ids)

    fun getAllQuickCommands(): Single<List<QuickCommandV2>> = getProvider().getAllQuickCommands()

    fun getAllQuickCommandsObservable(): Observable<List<QuickCommandV2>> = getProvider().getAllQuickCommandsObservable()

    fun getAllQuickCommandRecipesObservable(): Observable<List<QuickCommandRecipeV2>> = getProvider().getAllQuickCommandRecipesObservable()

    /**
     * With a provider that keeps the interface default, this returns false.
     */
    fun checkAndRunMigration(): Boolean = getProvider().checkAndRunMigration()
}
