/*
 * Caches this device's Wearable local node id, fetched on an IO coroutine. init launches a fetch
 * that holds the mutex while it waits on the node client. getId starts a fetch when nothing is
 * cached, joins it, then reads the id under the same mutex, so it never reads while a fetch is
 * writing.
 */
package com.samsung.android.bixby.agent.common.wear

import android.content.Context
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.Wearable
import com.samsung.android.bixby.agent.common.CommonContextHolder
import com.samsung.android.bixby.agent.common.log.Log
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object DataLayerLocalNode {
    private var localNodeId = ""
    private val mutex = Mutex()
    @Volatile
    private var fetchJob: Job? = null

    /**
     * An empty id starts a background fetch. This read then waits for that fetch to finish.
     */
    suspend fun getId(): String {
        if (localNodeId.isEmpty()) {
            // Each call made while nothing is cached launches a new fetch and replaces fetchJob.
            init(CommonContextHolder.getApplicationContext())
            fetchJob?.join()
        }
        return mutex.withLock { localNodeId }
    }

    @JvmStatic
    fun init(context: Context) {
        // The scope is created per call and is not tied to any lifecycle.
        fetchJob = CoroutineScope(Dispatchers.IO).launch {
            mutex.withLock {
                try {
                    // Tasks.await blocks this IO thread; only ExecutionException is caught, and on
                    // it the id keeps its previous value.
                    localNodeId = Tasks.await(Wearable.getNodeClient(context).localNode).id
                } catch (e: ExecutionException) {
                    Log.Common.e("DataLayerLocalNode", "failed : " + e.message)
                }
            }
            Log.Common.d("DataLayerLocalNode", "local node $localNodeId")
        }
    }
}
