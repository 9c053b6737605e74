/*
 * Serves the quick-command local data source by turning calls into messages on one serialized
 * queue. A QuickCommandCacheMessageHandler consumes that queue on the single-thread scheduler, so
 * handler state changes one message at a time. The observable, delete and replace calls first make
 * sure a live handler subscription exists, creating a fresh handler when the previous one has
 * disposed itself. getAllQuickCommands skips the queue and reads the disk cache directly, and
 * migration is forwarded to the handler's companion.
 */
package com.samsung.android.bixby.companion.repository.quickcommandrepository.quickcommand.local

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Single

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

import com.samsung.android.bixby.bridge.LogBridge

import com.samsung.android.bixby.companion.repository.quickcommandrepository.di.QuickCommandLocalDataSourceProvider
import com.samsung.android.bixby.companion.repository.quickcommandrepository.vo.QuickCommandRecipeV2
import com.samsung.android.bixby.companion.repository.quickcommandrepository.vo.QuickCommandV2

import java.util.concurrent.Callable

internal object QuickCommandLocalDataCache : QuickCommandLocalDataSourceProvider {
    private const val TAG = "QuickCommandLocalDataCache"

    /* --------------------------------- Internal API --------------------------------- */

    private val messageQueue = PublishSubject.create<CacheMessage>().toSerialized()
    /**
     * Non-null and not disposed means a handler is currently consuming the queue.
     */
    private var messageQueueSubscription: Disposable? = null

    /**
     * Synchronized so that concurrent callers create at most one handler. A new handler and
     * subscription are made only when messageQueueSubscription is null or already disposed.
     */
    private fun checkAndInitialize() {
        synchronized(this) {
            if (messageQueueSubscription?.isDisposed() == false) return
            val queueHandler = QuickCommandCacheMessageHandler()
            // Observer that hands every message to the handler, with the default error, complete and subscribe callbacks
            val observer = messageQueue.observeOn(Schedulers.single()).subscribe(queueHandler)
            messageQueueSubscription = observer
            // The handler gets its own subscription so tryDispose can end it when its last
            // observer is gone.
            queueHandler.setMessageQueueDisposable(observer)
            LogBridge.info(TAG, "Start observing message queue.")
        }
    }

    private fun sendRegisterQuickCommandEmitter(emitter: ObservableEmitter<List<QuickCommandV2>>) {
        messageQueue.onNext(RegisterQuickCommandEmitter(emitter))
    }

    private fun sendRegisterDeleteQuickCommandsEmitter(
        ids: List<String>,
        emitter: CompletableEmitter,
    ) {
        messageQueue.onNext(RegisterDeleteQuickCommandsEmitter(ids, emitter))
    }

    private fun sendRegisterQuickCommandRecipeEmitter(emitter: ObservableEmitter<List<QuickCommandRecipeV2>>) {
        messageQueue.onNext(RegisterQuickCommandRecipeEmitter(emitter))
    }

    private fun readAllQuickCommands(): List<QuickCommandV2> {
        return QuickCommandCacheMessageHandler.loadQuickCommands() ?: emptyList()
    }

    /* --------------------------------- External API --------------------------------- */

    override fun checkAndRunMigration(): Boolean = QuickCommandCacheMessageHandler.checkAndRunMigration()

    /**
     * Reads straight from disk on subscribe, not from the handler's memory copy; an absent cache
     * gives an empty list.
     */
    override fun getAllQuickCommands(): Single<List<QuickCommandV2>> = Single.fromCallable(Callable {
        readAllQuickCommands()
    })

    override fun getAllQuickCommandRecipesObservable(): Observable<List<QuickCommandRecipeV2>> {
        checkAndInitialize()
        // Registration is sent on each subscribe, so every subscriber gets its own emitter,
        // receives the current recipes at once and then later updates.
        return Observable.create { emitter: ObservableEmitter<List<QuickCommandRecipeV2>> ->
            sendRegisterQuickCommandRecipeEmitter(emitter)
        }
    }

    override fun getAllQuickCommandsObservable(): Observable<List<QuickCommandV2>> {
        checkAndInitialize()
        return Observable.create { emitter: ObservableEmitter<List<QuickCommandV2>> ->
            sendRegisterQuickCommandEmitter(emitter)
        }
    }

    /**
     * Unlike the observable getters, initialization runs at subscribe time; the completable
     * finishes once the handler has applied, written and signalled the deletion.
     */
    override fun deleteQuickCommands(ids: List<String>): Completable = Completable.create { emitter: CompletableEmitter ->
        checkAndInitialize()
        sendRegisterDeleteQuickCommandsEmitter(ids, emitter)
    }

    override fun replaceAllQuickCommandRecipes(quickCommandRecipes: List<QuickCommandRecipeV2>) {
        checkAndInitialize()
        messageQueue.onNext(
            ReplaceAllQuickCommandRecipes(quickCommandRecipes)
        )
    }

    /**
     * Returns at once; the handler later replaces memory, writes disk and notifies current
     * subscribers on its own thread.
     */
    override fun replaceAllQuickCommands(quickCommands: List<QuickCommandV2>) {
        checkAndInitialize()
        messageQueue.onNext(
            ReplaceAllQuickCommands(quickCommands)
        )
    }
}
