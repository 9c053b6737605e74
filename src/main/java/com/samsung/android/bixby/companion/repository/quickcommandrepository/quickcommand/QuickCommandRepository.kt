/*
 * Keeps quick commands and recipes in step between a remote repository and a local data source,
 * and keeps read-status marks in step with the commands. Reads are served from the local source,
 * while server fetches run on the io scheduler and replace the local contents when they succeed.
 * Fetches for all devices skip the sync-blocked check only when forced. They keep one entry per
 * command text and device type, then prune read marks and replace the stored commands. Creates and
 * deletes go to the server first and only then touch local state.
 */
package com.samsung.android.bixby.companion.repository.quickcommandrepository.quickcommand

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import com.samsung.android.bixby.bridge.LogBridge
import com.samsung.android.bixby.companion.repository.quickcommandrepository.di.QuickCommandLocalDataSourceDelegator
import com.samsung.android.bixby.companion.repository.quickcommandrepository.quickcommand.local.QuickCommandReadStatusStore
import com.samsung.android.bixby.companion.repository.quickcommandrepository.quickcommand.remote.QuickCommandRemoteRepository
import com.samsung.android.bixby.companion.repository.quickcommandrepository.utils.QuickCommandSyncConstraint
import com.samsung.android.bixby.companion.repository.quickcommandrepository.utils.QuickCommandUtils
import com.samsung.android.bixby.companion.repository.quickcommandrepository.vo.QuickCommandDetail
import com.samsung.android.bixby.companion.repository.quickcommandrepository.vo.QuickCommandRecipeV2
import com.samsung.android.bixby.companion.repository.quickcommandrepository.vo.QuickCommandRecommendation
import com.samsung.android.bixby.companion.repository.quickcommandrepository.vo.QuickCommandSimple
import com.samsung.android.bixby.companion.repository.quickcommandrepository.vo.QuickCommandV2
import java.util.ArrayList
import java.util.LinkedHashMap
import com.samsung.android.bixby.companion.repository.common.utils.BixbyUtil
import io.reactivex.rxjava3.schedulers.Schedulers

class QuickCommandRepository constructor(
    private val quickCommandRemoteRepository: QuickCommandRemoteRepository
) : IQuickCommandDataSource {

    /**
     * Both calls only start subscriptions on the io scheduler and return at once, so construction
     * never waits for the pruning or the refresh to finish.
     */
    init {
        clearInvalidReadStatus()
        if (QuickCommandLocalDataSourceDelegator.checkAndRunMigration()) {
            // refreshCache still does nothing unless the local source reports a managed cache.
            refreshCache(BixbyUtil.getBixbyLocale())
        }
    }

    private fun clearInvalidReadStatus() {
        LogBridge.info(TAG, "clearInvalidReadStatus()")

        QuickCommandLocalDataSourceDelegator.getAllQuickCommands()
            .map { quickCommands: List<QuickCommandV2> ->
                quickCommands.map { it.uniqueId }
            }
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // Read marks whose unique id is no longer among the stored commands are
                    // dropped.
                    QuickCommandReadStatusStore.keepValidReadUniqueIdsOnly(it)
                },
                {
                    LogBridge.error(TAG, "Failed to clear invalid read status - $it")
                }
            )
    }

    companion object {
        private const val TAG = "QuickCommandRepository"
    }

    /**
     * Fire-and-forget: the server delete and the local delete both go through the Completable
     * chain, and an error is only logged.
     */
    private fun deleteQuickCommand(serverId: String) {
        deleteQuickCommandCompletable(listOf(serverId))
            .subscribe(
                {
                    LogBridge.info(TAG, "Succeeded to delete quick command")
                },
                {
                    LogBridge.error(TAG, "Failed to delete quick command($it)")
                }
            )
    }

    /**
     * On success onFinished receives the deduplicated list. A skipped sync and a failed request
     * both pass an empty list, so they look the same as an empty server result.
     */
    private fun fetchQuickCommandListForAllDevices(
        bixbyLocale: String,
        isForced: Boolean,
        onFinished: ((List<QuickCommandV2>) -> Unit)? = null
    ) {
        if (!isForced && QuickCommandSyncConstraint.checkQuickCommandSyncBlocked()) {
            LogBridge.info(TAG, "fetchQuickCommandListForAllDevices($bixbyLocale) ignored")
            onFinished?.invoke(emptyList())
            return
        }
        quickCommandRemoteRepository.getQuickCommandListForAllDevices(bixbyLocale, isForced)
            .subscribeOn(Schedulers.io())
            .map {
                // The dedup and the local replace both run inside map, so the local store is
                // written before the subscriber logs success or invokes onFinished.
                getDistinctQuickCommandListFromDetailList(it, bixbyLocale).apply {
                    syncLocalDataSourceOnQuickCommandRetrieved(this)
                }
            }
            .subscribe(
                {
                    LogBridge.info(TAG, "Succeeded to get quick command list from server")
                    onFinished?.invoke(it)
                },
                {
                    LogBridge.error(TAG, "Failed to get quick command list from server($it)")
                    onFinished?.invoke(emptyList())
                }
            )
    }

    /**
     * There is no completion callback here; the result reaches callers only through the local
     * recipe observable.
     */
    private fun fetchQuickCommandRecipeAll(bixbyLocale: String, isForced: Boolean) {
        if (!isForced && QuickCommandSyncConstraint.checkQuickCommandRecipeSyncBlocked()) {
            LogBridge.info(TAG, "fetchQuickCommandRecipeAll($bixbyLocale) ignored.")
            return
        }
        quickCommandRemoteRepository.getQuickCmdRecipe(bixbyLocale)
            .subscribeOn(Schedulers.io())
            .map {
                // If detail is not a QuickCommandRecommendation, the cast throws and the error
                // branch logs it.
                QuickCommandUtils.getQuickCommandRecipes(
                    (it.detail as QuickCommandRecommendation).quickCommands,
                    (it.detail as QuickCommandRecommendation).categories
                )
            }
            .map {
                // The recipe sync is marked done before the local replace runs, so it stays marked
                // even if that replace throws.
                QuickCommandSyncConstraint.setQuickCommandRecipeSynced()
                syncLocalDataSourceOnQuickCommandRecipeRetrieved(it)
            }
            .subscribe(
                {
                    LogBridge.info(TAG, "Succeeded to get quick command recipe from server")
                },
                {
                    LogBridge.error(TAG, "Failed to get quick command recipe from server($it)")
                }
            )
    }

    // Keeps the newest entry per quick command and device type; older duplicates are deleted on the server.
    private fun getDistinctDetailList(
        detailList: List<QuickCommandDetail>,
        locale: String
    ): List<QuickCommandDetail> {

        // LinkedHashMap keeps each key in the position where it first appeared, even when a later
        // entry replaces its value.
        val quickCommandMap = LinkedHashMap<String, QuickCommandDetail>()

        detailList.forEach {
            val quickCommandSimple = it.quickCommandSimple ?: return@forEach

            // When a nested data object is present, its fields are used instead of the outer ones.
            val tempQuickCommand = if (quickCommandSimple.data != null)
                quickCommandSimple.data
            else
                quickCommandSimple

            // Entries in another locale are left out of the result but are not deleted on the
            // server.
            if ((locale != tempQuickCommand?.bixbyLocale)) {
                return@forEach
            }

            // For example, command text "lights off" with device type "phone" gives "lights
            // off_phone"; the same text on another device type keeps a separate entry.
            val checkExistQuickCommand =
                String.format("%s_%s", tempQuickCommand?.quickCommand, it.deviceType)

            val existQuickCommand = quickCommandMap[checkExistQuickCommand]

            if (existQuickCommand == null) {
                quickCommandMap[checkExistQuickCommand] = it
                return@forEach
            }

            // Example: stored timestamp 200 and new 100 means the new entry is deleted on the
            // server and the stored one is kept. Equal timestamps delete the stored entry, so the
            // later entry in the list wins. Each delete is started immediately and does not block
            // the loop.
            if ((existQuickCommand.quickCommandSimple.data ?: existQuickCommand.quickCommandSimple).timeStamp > tempQuickCommand.timeStamp) {
                deleteQuickCommand(it.serverId)
                return@forEach
            } else {
                deleteQuickCommand(existQuickCommand.serverId)
            }

            quickCommandMap[checkExistQuickCommand] = it
        }

        val distinctList = ArrayList(quickCommandMap.values)
        return distinctList
    }

    private fun getDistinctQuickCommandListFromDetailList(
        detailList: List<QuickCommandDetail>,
        locale: String
    ): List<QuickCommandV2> {
        return QuickCommandUtils.getQuickCommands(getDistinctDetailList(detailList, locale))
    }

    /**
     * The forced refetch starts without waiting, so the server id is returned before the local
     * list reflects the new command.
     */
    private fun syncLocalDataSourceOnQuickCommandCreated(serverId: String, bixbyLocale: String): String {
        fetchQuickCommandListForAllDevices(bixbyLocale, true)

        return serverId
    }

    /**
     * Read marks are removed only after the local delete completes; if that delete fails, the
     * marks stay.
     */
    private fun syncLocalDataSourceOnQuickCommandDeleted(serverIdList: List<String>): Completable {
        return QuickCommandLocalDataSourceDelegator.deleteQuickCommands(serverIdList)
            .andThen(CompletableSource {
                QuickCommandReadStatusStore.removeReadQuickCommandUniqueIds(serverIdList)
                it.onComplete()
            })
    }

    private fun syncLocalDataSourceOnQuickCommandRecipeRetrieved(
        quickCommandRecipeList: List<QuickCommandRecipeV2>
    ): List<QuickCommandRecipeV2> {
        QuickCommandLocalDataSourceDelegator.replaceAllQuickCommandRecipes(quickCommandRecipeList)

        return quickCommandRecipeList
    }

    private fun syncLocalDataSourceOnQuickCommandRetrieved(
        quickCommandsNew: List<QuickCommandV2>
    ) {
        LogBridge.info(TAG, "syncLocalDataSourceOnQuickCommandRetrieved(size: ${quickCommandsNew.size})")
        // Read marks are pruned before the replace, using the unique ids of the new list.
        QuickCommandReadStatusStore.keepValidReadUniqueIdsOnly(quickCommandsNew.map { it.uniqueId })

        QuickCommandLocalDataSourceDelegator.replaceAllQuickCommands(quickCommandsNew)
    }

    /**
     * The local sync is chained with andThen, so it runs only after the remote delete succeeds.
     */
    override fun deleteQuickCommandCompletable(serverIdList: List<String>): Completable =
        quickCommandRemoteRepository.deleteQuickCommandCompletable(serverIdList)
            .andThen(syncLocalDataSourceOnQuickCommandDeleted(serverIdList))

    override fun getAndSyncQuickCommandList(
        locale: String,
        serverSync: Boolean
    ): Observable<List<QuickCommandV2>> {
        if (serverSync) {
            // The fetch is not forced, so the sync constraint may skip it. The local observable
            // below still emits, and it picks up any later replace.
            fetchQuickCommandListForAllDevices(locale, false)
        }
        return QuickCommandLocalDataSourceDelegator.getAllQuickCommandsObservable()
    }

    override fun getAndSyncQuickCommandRecipeList(
        locale: String,
        forceRefresh: Boolean
    ): Observable<List<QuickCommandRecipeV2>> {
        fetchQuickCommandRecipeAll(locale, forceRefresh)

        return QuickCommandLocalDataSourceDelegator.getAllQuickCommandRecipesObservable()
    }

    /**
     * Fetches a single device type and deduplicates it, but never writes the result to the local
     * store.
     */
    override fun getQuickCommandList(locale: String, deviceType: String): Single<List<QuickCommandV2>> =
        quickCommandRemoteRepository.getQuickCommandList(locale, deviceType)
            .subscribeOn(Schedulers.io())
            .map { getDistinctQuickCommandListFromDetailList(it, locale) }

    override fun getQuickCommandListFromLocal(): Single<List<QuickCommandV2>> =
        QuickCommandLocalDataSourceDelegator.getAllQuickCommands()
            .subscribeOn(Schedulers.io())

    /**
     * No subscribeOn is applied here, so the thread the post runs on depends on the remote Single
     * and on the subscriber.
     */
    override fun postQuickCommandSingle(
        quickCommand: QuickCommandSimple,
        deviceList: List<String>
    ): Single<String> =
        quickCommandRemoteRepository.postQuickCommand(quickCommand, deviceList)
            .map {
                syncLocalDataSourceOnQuickCommandCreated(it, quickCommand.bixbyLocale)
            }

    override fun refreshCache(bixbyLocale: String) {
        if (!QuickCommandLocalDataSourceDelegator.hasManagedCache()) {
            LogBridge.info(TAG, "No managed cache. Ignore refresh.")
            return
        }
        // Both fetches are forced, so the sync-blocked checks are skipped.
        fetchQuickCommandListForAllDevices(bixbyLocale, true)
        fetchQuickCommandRecipeAll(bixbyLocale, true)
    }

    override fun syncQuickCommandList(locale: String): Single<List<QuickCommandV2>> {
        // This Single always succeeds: a skip or a server failure reaches the caller as an empty
        // list, never as onError.
        return Single.create {
            fetchQuickCommandListForAllDevices(locale, true) { list ->
                it.onSuccess(list)
            }
        }
    }
}
