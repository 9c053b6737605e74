/*
 * Queues commands until the core service is bound and reports it is initialized, then runs them
 * and schedules an unbind ten seconds after the latest command. The constructor starts a bind, and
 * runCommand either runs a command at once or queues it and asks for a bind again;
 * BixbyCoreServiceConnection refuses to bind while provisioning is needed. Once connected, the
 * queue is drained right away if the service is already initialized, or later from
 * BixbyCoreListener.onInitialized. Unbinding drops the service reference, resets the cached
 * provisioning result and then calls every registered IUnbindListener.
 */
package com.samsung.android.bixby.receiver.controller.helper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.samsung.android.bixby.agent.IBixbyCoreListener;
import com.samsung.android.bixby.agent.StopReason;
import com.samsung.android.bixby.agent.api.IBixbyCoreService;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.provision.ProvisionHelper;
import com.samsung.android.bixby.agent.coreservice.BixbyCoreService;
import com.samsung.android.bixby.agent.tts.TtsEvent;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyAppInstallNotification;

import java.util.ArrayList;

public class ExecutionHelper {

    /**
     * Registered with the service on each connection and unregistered on unbind or disconnect; its
     * onInitialized callback is what drains the queue when the service finishes initializing after
     * connecting.
     */
    public final IBixbyCoreListener mBixbyCoreListener = new BixbyCoreListener();
    public final Context mContext;
    /**
     * Main-looper handler that carries the delayed unbind and the posts made by runOnMainThread
     * and postOnMainThread.
     */
    public final Handler mMainHandler = new Handler(Looper.getMainLooper());
    public final WindowHelper mWindowHelper;
    /**
     * A plain list, so a listener registered twice is called twice, and each unregister call
     * removes one occurrence.
     */
    public final ArrayList<IUnbindListener> mUnbindListener = new ArrayList<>();
    public ConnectionCallback mConnectionCallback;
    public IBixbyCoreService mBixbyCoreService;
    /**
     * Provisioning cache: set once a status lookup has run, and reset together with
     * isProvisionNeeded by unbind so the next bind queries again.
     */
    public boolean isProvisionChecked = false;
    public boolean isProvisionNeeded = false;

    public final BixbyCoreServiceConnection mBixbyCoreServiceConnection = new BixbyCoreServiceConnection();
    /**
     * Commands are kept in arrival order and run in that order by executePendingCommand.
     */
    public final ArrayList<Runnable> mPendingCommand = new ArrayList<>();

    public interface ConnectionCallback {
        void onConnected(IBixbyCoreService bixbyCoreService);
    }

    public ExecutionHelper(
            Context context,
            WindowHelper windowHelper,
            ConnectionCallback connectionCallback) {
        mContext = context;
        mWindowHelper = windowHelper;
        mConnectionCallback = connectionCallback;

        mUnbindListener.clear();

        // Binding starts at construction so the service can be ready before the first command;
        // bind returns without binding if provisioning is needed.
        mBixbyCoreServiceConnection.bind();
    }

    /**
     * Runs the given {@code runnable} command when {@code mBixbyCoreService} is bound and initialized
     * and {@code mWindowHelper} is not null. Otherwise the command is stored in {@code mPendingCommand},
     * {@code BixbyCoreService} starts binding with {@code mBixbyCoreServiceConnection}, and the pending
     * commands are executed once the service is initialized.
     *
     * @param runnable the execution to run
     */
    public void runCommand(Runnable runnable) {
        // The null check comes first so isInitialized is never called on a missing service;
        // failing any of the three conditions queues the command.
        if (mBixbyCoreService == null || mWindowHelper == null || !mBixbyCoreService.isInitialized()) {
            Log.CoreSvc.i("ExecutionHelper", "Pending command");
            mPendingCommand.add(runnable);

            if (mContext != null) {
                // Safe to call for every queued command: bind returns early while a request is in
                // flight or a service is held, so at most one bindService is issued.
                mBixbyCoreServiceConnection.bind();
            }
            return;
        }

        // Cancels any scheduled unbind so the service is not released while the command runs.
        mMainHandler.removeCallbacks(mUnbindCoreService);

        runnable.run();

        // Re-arms the unbind for 10 * 1000 = 10000 ms, so the service stays bound ten seconds
        // after the most recent command and each new command pushes that back.
        mMainHandler.postDelayed(mUnbindCoreService, 10 * 1000);
    }

    /**
     * Tells caller if provision is needed.
     *
     * @param force indicates that provision status is checked forcibly
     * @return whether provision needed or not
     */
    public boolean isProvisionNeeded(boolean force) {
        // The status is looked up only when forced, or when no service is held and no lookup has
        // been cached; for example, a first call with no service queries, and later unforced calls
        // reuse the cached answer until unbind clears it.
        if (force || (mBixbyCoreService == null && !isProvisionChecked)) {
            // Any nonzero status counts as provisioning needed.
            isProvisionNeeded = ProvisionHelper.getProvisionStatus(false) != 0;
            isProvisionChecked = true;
        }

        if (isProvisionNeeded) {
            Log.CoreSvc.i("ExecutionHelper", "Provision is needed");
        }

        return isProvisionNeeded;
    }

    /**
     * Reached from onServiceConnected after isInitialized returned true and from
     * BixbyCoreListener.onInitialized, so readiness is decided by those callers.
     */
    public void executePendingCommand() {
        if (mBixbyCoreService == null || mWindowHelper == null) {
            return;
        }
        mMainHandler.removeCallbacks(mUnbindCoreService);

        mPendingCommand.forEach(Runnable::run);
        // Clearing after the loop means every queued command runs exactly once per drain.
        mPendingCommand.clear();

        mMainHandler.postDelayed(mUnbindCoreService, 10 * 1000);
    }

    public void runOnMainThread(Runnable runnable) {
        // On the main thread the command runs synchronously before this method returns; from any
        // other thread it is posted and runs later.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            mMainHandler.post(runnable);
        } else {
            runnable.run();
        }
    }

    public void postOnMainThread(Runnable runnable) {
        mMainHandler.post(runnable);
    }

    public void runCommandOnMainThread(Runnable runnable) {
        // Moves runCommand, and with it the queue and handler bookkeeping, onto the main thread
        // when called from elsewhere.
        runOnMainThread(() -> runCommand(runnable));
    }

    /**
     * A single stored instance so removeCallbacks can cancel exactly the unbind that was posted.
     */
    public final Runnable mUnbindCoreService = () -> {
        Log.CoreSvc.i("ExecutionHelper", "unbind()");
        mBixbyCoreServiceConnection.unbind();
    };

    public void registerUnbindListener(IUnbindListener listener) {
        mUnbindListener.add(listener);
    }

    public void unregisterUnbindListener(IUnbindListener listener) {
        mUnbindListener.remove(listener);
    }

    public final void notifyUnbind() {
        // Iterates over a copy so a listener can unregister itself during its callback without
        // disturbing the loop.
        ArrayList<IUnbindListener> listeners = (ArrayList<IUnbindListener>) mUnbindListener.clone();
        for (IUnbindListener listener : listeners) {
            listener.unbind();
        }
    }

    public class BixbyCoreServiceConnection implements ServiceConnection {
        /**
         * True from the bindService request until onServiceConnected, blocking duplicate bind
         * requests in between.
         */
        public boolean mIsRequestBindService = false;

        public void bind() {
            if (mIsRequestBindService || mBixbyCoreService != null) {
                return;
            }

            // When provisioning is needed no bind is made, and queued commands stay in the list.
            if (isProvisionNeeded(false)) {
                return;
            }

            mIsRequestBindService = true;

            mContext.bindService(new Intent(mContext, BixbyCoreService.class), this, Context.BIND_AUTO_CREATE);
        }

        public void unbind() {
            if (mBixbyCoreService != null) {
                // The listener is removed before the reference is dropped, and the provisioning
                // cache is reset so the next bind checks again.
                mBixbyCoreService.unregisterListener(mBixbyCoreListener);
                mBixbyCoreService = null;
                isProvisionChecked = false;
                isProvisionNeeded = false;

                mContext.unbindService(this);
            }

            // Listeners are notified even when no service was held.
            notifyUnbind();
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.CoreSvc.i("ExecutionHelper", "performance BixbyCoreService connected");
            // Cleared so a later bind, after an unbind, can issue a new request.
            mIsRequestBindService = false;
            mBixbyCoreService = (IBixbyCoreService) service;
            // Listener callbacks are delivered through a main-looper handler.
            mBixbyCoreService.registerListener(mBixbyCoreListener, new Handler(Looper.getMainLooper()));

            // The owner's callback runs before any pending command is executed.
            mConnectionCallback.onConnected(mBixbyCoreService);

            // If already initialized, we should handle pending commands
            // because we can't get the onInitialized event
            if (mBixbyCoreService.isInitialized()) {
                Log.CoreSvc.i("ExecutionHelper", "mBixbyCoreService is already initialized");
                executePendingCommand();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.CoreSvc.i("ExecutionHelper", "BixbyCoreService disconnected");
            if (mBixbyCoreService != null) {
                mBixbyCoreService.unregisterListener(mBixbyCoreListener);
                // Dropping the reference makes later runCommand calls queue instead of running.
                mBixbyCoreService = null;
            }
        }
    }

    public class BixbyCoreListener implements IBixbyCoreListener {
        @Override
        public void onInitialized() {
            Log.CoreSvc.i("ExecutionHelper", "onInitialized");
            executePendingCommand();
        }

        @Override
        public void onStop(StopReason reason) {
            Log.CoreSvc.i("ExecutionHelper", "onStop(" + reason.toString() + ")");
        }

        @Override
        public void onSpeechRecognized(String recognizedText, boolean finished) {
            Log.CoreSvc.i("ExecutionHelper", "onSpeechRecognized, isFinal = " + finished);
            Log.CoreSvc.d("ExecutionHelper", "text = " + recognizedText);
        }

        @Override
        public boolean onTtsEvent(TtsEvent event) {
            Log.CoreSvc.i("ExecutionHelper", "onTtsEvent( )");
            // Every TTS event gets false as its result.
            return false;
        }

        @Override
        public void onAppInstallNeeded(BixbyAppInstallNotification notification) {
            Log.CoreSvc.i("ExecutionHelper", "onAppInstallReceived");
        }

        @Override
        public void onAppLaunch() {
            Log.CoreSvc.i("ExecutionHelper", "onAppLaunch");
        }
    }
}
