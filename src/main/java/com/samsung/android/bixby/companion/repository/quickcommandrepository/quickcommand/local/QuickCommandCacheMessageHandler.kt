/*
 * Keeps quick commands and recipes in an in-memory copy backed by a preferences disk cache, and
 * pushes each change to registered RxJava emitters. Messages arrive one at a time through accept.
 * A registration adds an emitter and replays current content to it. An update changes the memory
 * copy, writes it to disk, notifies live emitters and, for deletes, completes the waiting
 * completables. tryLoad fills the memory copy from disk on first use, and tryDispose drops it and
 * disposes the queue subscription once no observable emitters remain. The companion object holds
 * the disk keys, the one-time V1 migration and direct disk reads used outside the queue.
 */
package com.samsung.android.bixby.companion.repository.quickcommandrepository.quickcommand.local

import io.reactivex.rxjava3.core.ObservableEmitter

import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.disposables.Disposable

import io.reactivex.rxjava3.functions.Consumer

import com.samsung.android.bixby.bridge.LogBridge

import com.samsung.android.bixby.companion.repository.common.utils.CacheUtils
import com.samsung.android.bixby.companion.repository.common.utils.PrefUtils
import com.samsung.android.bixby.companion.repository.quickcommandrepository.vo.QuickCommand
import com.samsung.android.bixby.companion.repository.quickcommandrepository.vo.QuickCommandRecipeV2
import com.samsung.android.bixby.companion.repository.quickcommandrepository.vo.QuickCommandV2

/**
 * Acts as the subscriber of the message queue; its lists and cache are touched only from accept,
 * so they rely on messages being delivered one at a time.
 */
class QuickCommandCacheMessageHandler : Consumer<CacheMessage> {
    companion object {
        const val TAG = "QuickCommandCacheMessageHandler"

        private const val PREF_COMPANION_QUICK_COMMAND_CACHE = "companion_quickcommand_cache"

        private const val KEY_NEED_MIGRATION_CACHE_V1 = "key_need_migration_cache_v1"

        //for migration
        private const val KEY_QUICK_COMMAND_CACHE_V1 = "quick_command_cache"
        private const val KEY_QUICK_COMMAND_RECIPE_CACHE_V1 = "quick_command_recipe_cache"

        private const val KEY_QUICK_COMMAND_CACHE_V2 = "quick_command_cache_v2"
        private const val KEY_QUICK_COMMAND_RECIPE_CACHE_V2 = "quick_command_recipe_cache_v2"

        /**
         * True when a quick command's uniqueId appears in the delete message's ids; the cast holds
         * because this is only called in the branch where the message is a
         * RegisterDeleteQuickCommandsEmitter.
         */
        private fun isDeleteTarget(
            command: UpdateQuickCommand,
            it: QuickCommandV2,
        ) = (command as RegisterDeleteQuickCommandsEmitter).ids.contains(it.uniqueId)

        /**
         * Defaults to true when the flag was never written, so any install without the flag runs
         * the V1 migration once.
         */
        private fun needMigrationCacheV1(): Boolean {
            return PrefUtils.getBoolean(
                PREF_COMPANION_QUICK_COMMAND_CACHE,
                KEY_NEED_MIGRATION_CACHE_V1,
                true
            )
        }

        private fun setCacheV1Migrated() {
            PrefUtils.saveBoolean(
                PREF_COMPANION_QUICK_COMMAND_CACHE,
                KEY_NEED_MIGRATION_CACHE_V1,
                false
            )
        }

        /**
         * Copies the uniqueIds of V1 commands marked read into QuickCommandReadStatusStore, then
         * removes both V1 keys and clears the flag; returns true only when migration ran on this
         * call. Example: V1 cache [A(read), B, C(read)] adds A's and C's uniqueIds to the read
         * store. A missing V1 list skips the copy, but the keys are still removed and the flag
         * set.
         */
        fun checkAndRunMigration(): Boolean {
            val needMigrationCache = needMigrationCacheV1()
            if (needMigrationCache) {
                LogBridge.info(TAG, "V1 migration started.")
                val cacheList = CacheUtils.getCachedItem(
                    PREF_COMPANION_QUICK_COMMAND_CACHE,
                    KEY_QUICK_COMMAND_CACHE_V1,
                    CacheUtils.getType(
                        MutableList::class.java,
                        QuickCommand::class.java,
                    ),
                ) as List<QuickCommand>?
                cacheList?.let { list ->
                    val commandReads = list.filter { it.isRead }
                    QuickCommandReadStatusStore.addReadQuickCommandUniqueIds(commandReads.map { it.uniqueId })
                }

                CacheUtils.remove(PREF_COMPANION_QUICK_COMMAND_CACHE, KEY_QUICK_COMMAND_CACHE_V1)
                CacheUtils.remove(
                    PREF_COMPANION_QUICK_COMMAND_CACHE,
                    KEY_QUICK_COMMAND_RECIPE_CACHE_V1
                )

                // The flag is written only after the copy and removals, so an exception before
                // this point leaves it true and migration runs again next time.
                setCacheV1Migrated()
                LogBridge.info(TAG, "V1 migration finished.")
            }

            return needMigrationCache
        }

        /**
         * Null when nothing was cached under the V2 recipe key; tryLoad keeps that null in
         * MemoryCache.
         */
        fun loadQuickCommandRecipes(): List<QuickCommandRecipeV2>? {
            return CacheUtils.getCachedItem(
                PREF_COMPANION_QUICK_COMMAND_CACHE,
                KEY_QUICK_COMMAND_RECIPE_CACHE_V2,
                CacheUtils.getType(MutableList::class.java, QuickCommandRecipeV2::class.java),
            ) as List<QuickCommandRecipeV2>?
        }

        /**
         * Null when nothing was cached under the V2 key; readAllQuickCommands maps that to an
         * empty list, while tryLoad keeps it as null.
         */
        fun loadQuickCommands(): List<QuickCommandV2>? {
            return CacheUtils.getCachedItem(
                PREF_COMPANION_QUICK_COMMAND_CACHE,
                KEY_QUICK_COMMAND_CACHE_V2,
                CacheUtils.getType(MutableList::class.java, QuickCommandV2::class.java),
            ) as List<QuickCommandV2>?
        }
    }

    /**
     * A null field means nothing is cached yet, which differs from an empty list:
     * notifyContentOnRegistered emits nothing for null but emits an empty list for empty.
     */
    data class MemoryCache(
        var quickCommands: MutableList<QuickCommandV2>?,
        var quickCommandRecipes: MutableList<QuickCommandRecipeV2>?,
    )

    /**
     * Disposed emitters are pruned only when an update of their kind arrives; tryDispose checks
     * these lists to decide when to shut down.
     */
    private val quickCommandEmitters = mutableListOf<ObservableEmitter<List<QuickCommandV2>>>()
    private val quickCommandRecipeEmitters =
        mutableListOf<ObservableEmitter<List<QuickCommandRecipeV2>>>()
    /**
     * Completables of pending delete requests, all completed together after the deletion is
     * written and signalled.
     */
    private val deleteQuickCommandEmitters = mutableListOf<CompletableEmitter>()

    /**
     * Set by QuickCommandLocalDataCache right after subscribing; tryDispose does nothing while
     * this is still null.
     */
    private var messageQueueDisposable: Disposable? = null

    /**
     * Lazy in-memory copy, filled by tryLoad and cleared by tryDispose.
     */
    private var memoryCache: MemoryCache? = null

    internal fun setMessageQueueDisposable(disposable: Disposable) {
        messageQueueDisposable = disposable
    }

    /**
     * Registration skips the dispose check, so a new emitter always gets its current content. Any
     * other message is handled first; tryDispose then disposes the queue when no quick-command or
     * recipe emitters remain.
     */
    override fun accept(message: CacheMessage) {
        LogBridge.info(TAG, "$message")
        val isRegister = message is RegisterEmitter
        if (isRegister) {
            registerEmitter(message as RegisterEmitter)
        }
        val cache = tryLoad()
        if (isRegister) {
            notifyContentOnRegistered(cache, message as RegisterEmitter)
        } else if (message is UpdateQuickCommand) {
            updateQuickCommand(cache, message)
        } else if (message is UpdateQuickCommandRecipe) {
            updateQuickCommandRecipe(cache, message)
        }
        if (!isRegister) {
            tryDispose()
        }
    }

    /**
     * Replays the current list to just the new emitter, so a late subscriber sees content without
     * waiting for the next update; nothing is sent when that list was never cached.
     */
    private fun notifyContentOnRegistered(
        memoryCache: MemoryCache,
        message: RegisterEmitter,
    ) {
        if (message is RegisterQuickCommandEmitter) {
            memoryCache.quickCommands?.let {
                message.emitter.onNext(it)
            }
        } else if (message is RegisterQuickCommandRecipeEmitter) {
            memoryCache.quickCommandRecipes?.let {
                message.emitter.onNext(it)
            }
        }
    }

    private fun registerEmitter(message: RegisterEmitter) {
        if (message is RegisterQuickCommandEmitter) {
            quickCommandEmitters.add(message.emitter)
        } else if (message is RegisterQuickCommandRecipeEmitter) {
            quickCommandRecipeEmitters.add(message.emitter)
        }
    }

    /**
     * Walks from the end so removeAt does not shift items not yet checked; with [a, b] both
     * disposed, a forward index loop would remove a, move b to index 0 and skip it.
     */
    private fun <T : Any> removeEmitterIfDisposed(emitters: MutableList<ObservableEmitter<T>>) {
        for (i in emitters.indices.reversed()) {
            if (emitters[i].isDisposed()) {
                emitters.removeAt(i)
            }
        }
    }

    /**
     * Needs a set, still-live queue subscription and no observers of either kind; delete
     * completables are not counted. Dropping memoryCache makes the next load read from disk again.
     */
    private fun tryDispose(): Boolean {
        if (messageQueueDisposable?.isDisposed() == false && quickCommandEmitters.isEmpty() && quickCommandRecipeEmitters.isEmpty()) {
            messageQueueDisposable?.dispose()
            memoryCache = null
            LogBridge.info(TAG, "Message queue completely disposed.")
            return true
        }
        return false
    }

    /**
     * The right side of the elvis is a lambda invoked at once, so disk is read only while
     * memoryCache is null. The lists are copied into mutable ones so a delete's removeAll can edit
     * them in place.
     */
    private fun tryLoad(): MemoryCache {
        // only first access
        return memoryCache ?: {
            val savedQuickCommands: List<QuickCommandV2>? =
                loadQuickCommands()
            val savedQuickCommandRecipes: List<QuickCommandRecipeV2>? =
                loadQuickCommandRecipes()

            MemoryCache(
                savedQuickCommands?.let { it.toMutableList() },
                savedQuickCommandRecipes?.let { it.toMutableList() },
            )
        }().also {
            memoryCache = it
        }
    }

    /**
     * Disposed quick-command emitters are pruned first, so only live ones are signalled and
     * tryDispose, which accept runs afterwards, can see the list empty. Example: memory [A, B, C]
     * and a delete of [B] leaves [A, C], writes it to disk, emits it, then completes every pending
     * delete completable.
     */
    private fun updateQuickCommand(
        memoryCache: MemoryCache,
        message: UpdateQuickCommand,
    ) {
        removeEmitterIfDisposed(quickCommandEmitters)
        val deletedCommands: Boolean = message is RegisterDeleteQuickCommandsEmitter
        if (deletedCommands) {
            deleteQuickCommandEmitters.add((message as RegisterDeleteQuickCommandsEmitter).emitter)
            memoryCache.quickCommands?.removeAll { isDeleteTarget(message, it) }
        } else if (message is ReplaceAllQuickCommands) {
            memoryCache.quickCommands =
                message.quickCommands.toMutableList()
        }

        // When memory holds null and a delete arrives, an empty list is written and emitted
        // instead.
        val commandsToNotify: List<QuickCommandV2> = memoryCache.quickCommands ?: emptyList()

        // disk cache
        CacheUtils.cacheItem(
            PREF_COMPANION_QUICK_COMMAND_CACHE, KEY_QUICK_COMMAND_CACHE_V2, commandsToNotify
        )

        // signal
        quickCommandEmitters.forEach {
            it.onNext(commandsToNotify)
        }

        if (deletedCommands) {
            // when finished
            deleteQuickCommandEmitters.forEach {
                it.onComplete()
            }
            deleteQuickCommandEmitters.clear()
        }
    }

    /**
     * Recipes have only a replace-all update, so the message is cast to
     * ReplaceAllQuickCommandRecipes; memory gets a mutable copy, while the received list itself
     * goes to disk and to the emitters.
     */
    private fun updateQuickCommandRecipe(
        memoryCache: MemoryCache,
        message: UpdateQuickCommandRecipe,
    ) {
        removeEmitterIfDisposed(quickCommandRecipeEmitters)
        val commandsToNotify: List<QuickCommandRecipeV2> =
            (message as ReplaceAllQuickCommandRecipes).quickCommandRecipes

        memoryCache.quickCommandRecipes =
            commandsToNotify.toMutableList()
        // disk cache
        CacheUtils.cacheItem(
            PREF_COMPANION_QUICK_COMMAND_CACHE,
            KEY_QUICK_COMMAND_RECIPE_CACHE_V2,
            commandsToNotify
        )

        // signal
        quickCommandRecipeEmitters.forEach {
            it.onNext(commandsToNotify)
        }
    }
}
