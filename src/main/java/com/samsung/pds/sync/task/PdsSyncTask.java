/*
 * Runs PDS synchronization as a SingleTask worker. createResult turns the task input into a
 * SyncRequest and blocks on syncPds2 until its future completes, and it reports COMPLETED whether
 * or not the sync succeeded. syncPds2 gets a PdsService from its factory for the locale and
 * returns that service's sync future, or a future already completed with false when no service is
 * available. When wearable sync is requested on a non-watch device, it also queues an
 * AppListRequest on the background executor, and that request is not part of the returned future.
 */
package com.samsung.pds.sync.task;

import Ag.AppListRequest;

import Gk.TaskResult;

import com.samsung.phoebus.utils.Logger2;

import Sm.Executors;
import Sm.TaskQueue;
import Sm.Worker2;

import Tg.DefaultEdgeDataSource;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.samsung.android.bixby.task.SingleTask;
import com.samsung.pds.PdsService;
import com.samsung.pds.share.EdgePdssObserver;
import com.samsung.pds.share.EnabledCapsuleMapper;
import com.samsung.phoebus.utils.GlobalConstant;

import java.util.Locale;
import java.util.concurrent.CompletableFuture;

import l3.TaskInput;

import wm.PhPausableRunnable;

import zm.SyncRequest;

public class PdsSyncTask extends SingleTask {
    /**
     * Includes the instance hash code so that log lines from concurrent tasks can be told apart.
     */
    public final String logTag = "PdsSyncTask@" + hashCode();

    public PdsSyncTask(final Context context, final WorkerParameters parameters) {
        super(context, parameters);
    }

    public static CompletableFuture syncPds2(Locale locale, boolean forceSync, boolean createService, boolean effectWearDevice) {
        CompletableFuture future = CompletableFuture.completedFuture(false);
        PdsService service = null;

        try {
            // Any exception from the factory or its get call is swallowed and leaves service null,
            // which skips the sync.
            service = (PdsService) PdsService.getFactory(GlobalConstant.getContext(), locale, createService).get();
        } catch (Exception e) {
            Logger2.debug("PdsSyncTask", "cannot get PdsService because of sqlite exception");
        }


        if (service != null) {
            future = service.supplySync(forceSync);
        } else {
            Logger2.debug("PdsSyncTask", "pdsservice is null, skip sync");
        }

        // The wearable branch runs whether or not the service was available.
        if (effectWearDevice) {

            if (!PdsService.isWatchDevice()) {
                Logger2.debug("PdsSyncTask", "request wearable device app sync");
                // Request the application list from the edge data source
                EdgePdssObserver observer = EnabledCapsuleMapper.instance;
                Logger2.log(4, "EdgePdssObserver", "requestAppList: " + locale);
                PhPausableRunnable dataType = PhPausableRunnable.Applications;
                DefaultEdgeDataSource dataSource = observer.dataSource;
                Logger2.log(4, "DefaultEdgeDataSource", "requestDataUpdate", locale, dataType);
                TaskQueue queue = Worker2.queue;
                // The request runs on the background executor, and the method returns without
                // waiting for it.
                Executors.background.execute(new AppListRequest(dataSource, 20, locale, dataType));
            }
            else {
                Logger2.log(5, "PdsSyncTask", "request wearable device has ignored on wearable device");
            }
        }
        return future;
    }

    @Override
    public final TaskResult createResult(TaskInput input) {
        try {
            SyncRequest request = SyncRequest.from(input);
            Logger2.log(4, logTag, "syncPds()", request);
            // get blocks this worker until the service sync finishes; failures there or in
            // SyncRequest.from are caught below.
            syncPds2(request.locale, request.forceSync, request.createService, request.requestWearableSync).get(); // Wait for the synchronization to finish
        }
        catch (Exception e) {
            Logger2.debug(logTag, "error on handle pdss request");
        }
        return TaskResult.COMPLETED;
    }
}
