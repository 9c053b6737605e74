/*
 * Manages a bound connection to a restore service in another package and forwards its results to a
 * BnRCallback. prepare starts the bind. checkRestoreAvailable and startRestore either call the
 * service directly or wait in a queue until onServiceConnected drains it in arrival order. finish
 * drops waiting requests and unbinds; a disconnect also drops them and clears the service handle.
 */
package com.samsung.android.bixby.framework.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.samsung.phoebus.utils.LogHelper;

import app.tormevan.bnr.BnrResultListener;
import app.tormevan.bnr.BnrService;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Binds to the wake-up backup and restore service; requests made before the
 * connection is up are queued and run once it connects.
 */
public class WakeUpBnRManager {
    public interface BnRCallback {
        void onSuccess();

        void onFail(int reason);
    }

    private ServiceConnection connection;
    private BnrService bnrService;
    /**
     * True once any bind call has succeeded, until finish unbinds; it guards the unbindService
     * call.
     */
    private boolean bound;
    private final Context context;
    private final Queue<Runnable> pendingQueue;

    public WakeUpBnRManager(Context context) {
        this.context = context;
        pendingQueue = new ConcurrentLinkedQueue<>();
        createConnection();
    }

    private void createConnection() {
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                LogHelper.debug("WakeUpBnRManager", "onServiceConnected pending=" + pendingQueue.size());
                // The handle is set before draining, so each queued request runs against it and a
                // request made during draining runs directly.
                bnrService = BnrService.BnrServiceStub.asInterface(service);

                Runnable queued;
                while ((queued = pendingQueue.poll()) != null) {
                    queued.run();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                LogHelper.debug("WakeUpBnRManager", "onServiceDisconnected");
                // Requests still queued at disconnect are discarded, not kept for a reconnect.
                // Later requests queue again because bnrService is null.
                pendingQueue.clear();
                bnrService = null;
            }
        };
    }

    private void runCheckRestore(BnRCallback callback) {
        try {
            // Each request registers a new listener before calling the service. onFinished maps to
            // onSuccess, and onResultCode maps to onFail with that code.
            bnrService.registerListener(new BnrResultListener.BnrResultListenerStub() {
                @Override
                public void onFinished() {
                    LogHelper.debug("WakeUpBnRManager", "onSuccess");
                    callback.onSuccess();
                }

                @Override
                public void onResultCode(int resultCode) {
                    LogHelper.debug("WakeUpBnRManager", "onFail errorCode=" + resultCode);
                    callback.onFail(resultCode);
                }
            });
            bnrService.checkRestoreAvailable();
        } catch (RemoteException e) {
            // A RemoteException is only logged, and the callback is never called for that request.
            LogHelper.error("WakeUpBnRManager", "Failed to call checkRestoreAvailable() : " + e.toString());
        }
    }

    private void runStartRestore(BnRCallback callback) {
        try {
            // Same pattern as runCheckRestore, but it triggers startRestore.
            bnrService.registerListener(new BnrResultListener.BnrResultListenerStub() {
                @Override
                public void onFinished() {
                    LogHelper.debug("WakeUpBnRManager", "onSuccess");
                    callback.onSuccess();
                }

                @Override
                public void onResultCode(int resultCode) {
                    LogHelper.debug("WakeUpBnRManager", "onFail errorCode=" + resultCode);
                    callback.onFail(resultCode);
                }
            });
            bnrService.startRestore();
        } catch (RemoteException e) {
            LogHelper.error("WakeUpBnRManager", "Failed to call startRestore() : " + e.toString());
        }
    }

    public void checkRestoreAvailable(BnRCallback callback) {
        LogHelper.debug("WakeUpBnRManager", "checkRestoreAvailable() mBnRService=" + bnrService);
        Runnable restore = () -> runCheckRestore(callback);
        // When connected, the check runs at once on the calling thread; otherwise it waits for
        // onServiceConnected.
        if (bnrService != null) {
            restore.run();
        } else {
            LogHelper.debug("WakeUpBnRManager",
                    "BnRService is not ready. Will be executed when service is connected");
            pendingQueue.offer(restore);
        }
    }

    /**
     * Pending requests are discarded. Unbinding happens whenever a bind is held.
     */
    public void finish() {
        LogHelper.debug("WakeUpBnRManager", "finish() mBnRService=" + bnrService);
        pendingQueue.clear();
        if (bound) {
            context.unbindService(connection);
            bound = false;
            // Clearing bnrService makes later requests queue until a new prepare connects.
            bnrService = null;
        }
    }

    public boolean prepare() {
        LogHelper.debug("WakeUpBnRManager", "prepare() mBnRService=" + bnrService);
        // Returns true only when this call binds successfully; an existing connection returns
        // false without binding.
        boolean noService = bnrService == null;
        boolean bind = false;
        if (noService) {
            Intent intent = new Intent("com.samsung.android.tormevan.action.BNR_SERVICE_START");
            intent.setPackage("com.samsung.android.bixby.wakeup");
            // BIND_AUTO_CREATE starts the service if it is not already running.
            bind = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            // ORed in, so a failed later bind does not clear a bind that is still held.
            bound = bound || bind;
        } else {
            LogHelper.debug("WakeUpBnRManager", "Already bounded");
        }
        return bind;
    }

    public void startRestore(BnRCallback callback) {
        LogHelper.debug("WakeUpBnRManager", "startRestore() mBnRService=" + bnrService);
        Runnable restore = () -> runStartRestore(callback);
        if (bnrService != null) {
            restore.run();
        } else {
            // Queued until the connection is up, as in checkRestoreAvailable.
            pendingQueue.offer(restore);
            LogHelper.debug("WakeUpBnRManager",
                    "BnRService is not ready. Will be executed when service is connected");
        }
    }
}
