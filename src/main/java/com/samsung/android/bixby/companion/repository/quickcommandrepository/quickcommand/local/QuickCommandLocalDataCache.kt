package com.samsung.android.bixby.companion.repository.quickcommandrepository.quickcommand.local

import Vp.b_2
import Vp.p_2
import Vp.q_2
import Vp.z_2

import Xp.c_2

import logging.Logger2

import com.samsung.android.bixby.companion.repository.quickcommandrepository.di.QuickCommandLocalDataSourceProvider
import com.samsung.android.bixby.companion.repository.quickcommandrepository.vo.QuickCommandRecipeV2
import com.samsung.android.bixby.companion.repository.quickcommandrepository.vo.QuickCommandV2

import java.util.concurrent.Callable

/**
 * Writes and emitter registrations all go as messages onto one queue, so a single
 * QuickCommandCacheMessageHandler changes the memory cache and the disk cache.
 */
internal object QuickCommandLocalDataCache : QuickCommandLocalDataSourceProvider {
    private const val TAG = "QuickCommandLocalDataCache"

    /* --------------------------------- Internal API --------------------------------- */

    private val messageQueue = tq.d_2<CacheMessage>()
    private var messageQueueSubscription: c_2? = null

    /**
     * Synchronized so that concurrent callers create at most one handler. A new handler and
     * subscription are made only when messageQueueSubscription is null or its d() is not false.
     */
    private fun checkAndInitialize() {
        synchronized(this) {
            if (messageQueueSubscription?.d() == false) return
            val queueHandler = QuickCommandCacheMessageHandler()
            // Observer that hands every message to the handler, with the default error, complete and subscribe callbacks
            val observer = dq.i_2(queueHandler, bq.e_2.e, bq.e_2.c, bq.e_2.d)
            messageQueue.p(sq.f_2.a).a(observer)
            messageQueueSubscription = observer
            queueHandler.setMessageQueueDisposable(observer)
            Logger2.log(TAG, "Start observing message queue.")
        }
    }

    private fun sendRegisterQuickCommandEmitter(emitter: q_2<List<QuickCommandV2>>) {
        messageQueue.onNext(RegisterQuickCommandEmitter(emitter))
    }

    private fun sendRegisterDeleteQuickCommandsEmitter(
        ids: List<String>,
        emitter: Vp.c_2,
    ) {
        messageQueue.onNext(RegisterDeleteQuickCommandsEmitter(ids, emitter))
    }

    private fun sendRegisterQuickCommandRecipeEmitter(emitter: q_2<List<QuickCommandRecipeV2>>) {
        messageQueue.onNext(RegisterQuickCommandRecipeEmitter(emitter))
    }

    private fun readAllQuickCommands(): List<QuickCommandV2> {
        return QuickCommandCacheMessageHandler.loadQuickCommands() ?: emptyList()
    }

    /* --------------------------------- External API --------------------------------- */

    override fun checkAndRunMigration(): Boolean = QuickCommandCacheMessageHandler.checkAndRunMigration()

    /**
     * Reads the disk cache directly, bypassing the queue and the memory cache. Returns an empty
     * list when nothing is stored.
     */
    override fun getAllQuickCommands(): z_2<List<QuickCommandV2>> = jq.c_2(Callable {
        readAllQuickCommands()
    }, 2)

    override fun getAllQuickCommandRecipesObservable(): p_2<List<QuickCommandRecipeV2>> {
        // Re-creates the handler if the earlier one disposed itself, so the registration message
        // has a receiver.
        checkAndInitialize()
        return iq.i_2({ emitter: q_2<List<QuickCommandRecipeV2>> ->
            sendRegisterQuickCommandRecipeEmitter(emitter)
        }, 0)
    }

    override fun getAllQuickCommandsObservable(): p_2<List<QuickCommandV2>> {
        checkAndInitialize()
        return iq.i_2({ emitter: q_2<List<QuickCommandV2>> ->
            sendRegisterQuickCommandEmitter(emitter)
        }, 0)
    }

    override fun deleteQuickCommands(ids: List<String>): b_2 = eq.e_2({ emitter: Vp.c_2 ->
        sendRegisterDeleteQuickCommandsEmitter(ids, emitter)
    }, 0)

    override fun replaceAllQuickCommandRecipes(quickCommandRecipes: List<QuickCommandRecipeV2>) {
        messageQueue.onNext(
            ReplaceAllQuickCommandRecipes(quickCommandRecipes)
        )
    }

    /**
     * Returns as soon as the message is queued; the handler then saves the list and notifies
     * emitters.
     */
    override fun replaceAllQuickCommands(quickCommands: List<QuickCommandV2>) {
        messageQueue.onNext(
            ReplaceAllQuickCommands(quickCommands)
        )
    }
}
