/*
 * Keeps a bound connection to BixbyCoreService and runs work against its VoiceServiceController
 * only once that controller reports it is initialized. Commands that arrive earlier are queued in
 * pendingCommands, and the constructor or execute starts a bind. onServiceConnected, or a later
 * onStateReset from the registered StateListener, then drains the queue through
 * onServiceInitialized. Each run schedules unbindRunnable on the main-thread handler 10 seconds
 * out unless the keep-alive flag is on, and each new run cancels it first, so the service stays
 * bound while work keeps arriving. Provisioning status is cached between binds and can stop a bind
 * outright, which drops the queued work.
 */
package com.samsung.android.bixby.agent.launch;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.samsung.android.bixby.agent.BixbyStateListener;
import com.samsung.android.bixby.agent.applaunch.AppLaunchEvent;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.provision.ProvisionHelper;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.coreservice.BixbyCoreService;
import com.samsung.android.bixby.agent.viv.event.AppInstallEvent;
import com.samsung.android.bixby.agent.api.VoiceServiceController;
import com.samsung.android.bixby.agent.tts.TtsEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class ExecutionHelper {
    private final Context context;
    private final BixbyStateListener stateListener = new StateListener();
    /**
     * Copy-on-write, so forEach in runPendingCommands walks a fixed snapshot even if the list
     * changes while commands run.
     */
    private final CopyOnWriteArrayList<Runnable> pendingCommands;
    /**
     * Bound to the main looper, so delayed unbinds and work sent through post, executeAsync and
     * runOnMainThread run on the main thread.
     */
    private final Handler handler;
    private final ArrayList<UnbindListener> unbindListeners;
    private final ServiceConnector serviceConnector;
    /**
     * A single shared instance, so removeCallbacks can cancel the exact runnable that postDelayed
     * scheduled; a fresh lambda each time would not match it.
     */
    private final Runnable unbindRunnable = this::unbind;
    private ServiceCallback callback;
    private VoiceServiceController controller;
    /**
     * provisionChecked caches the ProvisionHelper query; provisionNeeded and activeKeyNeeded keep
     * its result until disconnect resets all three.
     */
    private boolean provisionChecked;
    private boolean provisionNeeded;
    private boolean activeKeyNeeded;

    public ExecutionHelper(Context context, ServiceCallback callback) {
        this.provisionChecked = false;
        this.provisionNeeded = false;
        this.activeKeyNeeded = false;
        this.pendingCommands = new CopyOnWriteArrayList<>();
        this.handler = new Handler(Looper.getMainLooper());
        this.unbindListeners = new ArrayList<>();
        this.serviceConnector = new ServiceConnector();
        this.context = context;
        this.callback = callback;
        this.unbindListeners.clear();
        // Starts binding at once, so context must already be assigned above; connect may decline
        // instead when provisioning is needed.
        this.serviceConnector.connect();
    }

    private void runPendingCommands() {
        LogModule.CoreSvc.info("ExecutionHelper", "Pending command - run");
        this.pendingCommands.forEach(Runnable::run);
        LogModule.CoreSvc.info("ExecutionHelper", "Pending command - run finished");
    }

    private void addPendingCommand(Runnable command) {
        LogModule.CoreSvc.info("ExecutionHelper", "Pending command - add");
        this.pendingCommands.add(command);
    }

    private void clearPendingCommands() {
        LogModule.CoreSvc.info("ExecutionHelper", "Pending command - clear");
        this.pendingCommands.clear();
    }

    private void unbind() {
        LogModule.CoreSvc.info("ExecutionHelper", "unbind()");
        this.serviceConnector.disconnect();
    }

    private void executeDeferred(Runnable command) {
        execute(command);
    }

    private void postUnbindWithDelay() {
        if (FeatureFlag.IS_KEEP_SERVICE_ALIVE.isEnabled()) {
            LogModule.CoreSvc.info("ExecutionHelper", "postUnbindWithDelay(), just return by service alive");
            return;
        }

        // The unbind fires after 10000 ms unless execute or onServiceInitialized removes it first;
        // with keep-alive on nothing is posted and the binding stays.
        this.handler.postDelayed(this.unbindRunnable, 10_000);
        LogModule.CoreSvc.info("ExecutionHelper", "postUnbindWithDelay 10000");
    }

    public void addUnbindListener(UnbindListener listener) {
        this.unbindListeners.add(listener);
    }

    /**
     * When the controller is bound and initialized, the command runs at once on the caller's
     * thread and the idle timer is reset around it; otherwise it waits in the queue for
     * onServiceInitialized.
     */
    public void execute(Runnable command) {
        if (this.controller != null && this.controller.isInitialized()) {
            this.handler.removeCallbacks(this.unbindRunnable);
            command.run();
            postUnbindWithDelay();
        } else {
            // Add command to pending list
            addPendingCommand(command);

            // let serviceConnector know we still need CoreService running
            if (this.context != null) {
                // connect does nothing while a bind is in flight or a controller exists, so
                // repeated calls start at most one bind.
                this.serviceConnector.connect();
            }
        }
    }

    public void executeAsync(Runnable aRunnable) {
        // Moves to the main thread first, then follows execute's run-or-queue rule.
        runOnMainThread(() -> executeDeferred(aRunnable));
    }

    public void runOnMainThread(Runnable runnable) {
        // On the main thread the runnable runs inline, ahead of messages already posted to the
        // handler.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            this.handler.post(runnable);
        } else {
            runnable.run();
        }
    }

    public void post(Runnable runnable) {
        // Unlike executeAsync, this always posts, even from the main thread, so execute runs after
        // messages already queued.
        this.handler.post(() -> execute(runnable));
    }

    public void removeUnbindListener(UnbindListener listener) {
        this.unbindListeners.remove(listener);
    }

    /**
     * Drains and clears the queue only while a controller is bound; reached from
     * onServiceConnected or StateListener.onStateReset.
     */
    void onServiceInitialized() {
        if (this.controller != null) {
            this.handler.removeCallbacks(this.unbindRunnable);

            runPendingCommands();
            clearPendingCommands();

            postUnbindWithDelay();
        }

    }

    public boolean checkProvisionNeeded(boolean forcibly) {
        // Queries ProvisionHelper only when forced, or on first use while unbound; otherwise the
        // cached answer is returned.
        if (forcibly || (this.controller == null && !this.provisionChecked)) {
            // any non-zero status means provisioning is still required
            int provisionStatus = ProvisionHelper.getProvisionStatus(false);
            this.provisionNeeded = provisionStatus != 0;
            // Status 4 still counts as needing provisioning, but it also sets activeKeyNeeded,
            // which lets connect bind anyway.
            this.activeKeyNeeded = provisionStatus == 4;
            this.provisionChecked = true;
        }

        if (this.provisionNeeded) {
            LogModule.CoreSvc.info("ExecutionHelper", "Provision is needed");
        }
        return this.provisionNeeded;
    }

    public boolean isActiveKeyNeeded() {
        return this.activeKeyNeeded;
    }

    protected void notifyUnbind() {
        LogModule.CoreSvc.info("ExecutionHelper", "notifyUnbind()");
        // Iterates over a clone so that a listener may add or remove listeners from onUnbind
        // without breaking the loop.
        Iterator<UnbindListener> iterator = ((ArrayList<UnbindListener>) this.unbindListeners.clone()).iterator();

        while (iterator.hasNext()) {
            UnbindListener listener = iterator.next();
            listener.onUnbind();
        }
    }

    public interface ServiceCallback {
        void onConnected(VoiceServiceController controller);
    }

    /**
     * Only onStateReset acts, by triggering the queue drain; the other callbacks only log, and
     * onInterceptEvent always returns false.
     */
    class StateListener implements BixbyStateListener {
        @Override
        public void onStateReset() {
            LogModule.CoreSvc.info("ExecutionHelper", "onInitialized");
            onServiceInitialized();
        }

        @Override
        public void onSpeechResult(AppInstallEvent event) {
            LogModule.CoreSvc.info("ExecutionHelper", "onAppInstallReceived");
        }

        @Override
        public void onTextReceived(String packageName) {
            LogModule.CoreSvc.info("ExecutionHelper", "onStop(" + packageName + ")");
        }

        @Override
        public void onMuteChanged(boolean isMuted) {
            LogModule.CoreSvc.info("ExecutionHelper", "onPocketModeStateChanged : " + isMuted);
        }

        @Override
        public boolean onInterceptEvent(TtsEvent event) {
            LogModule.CoreSvc.info("ExecutionHelper", "onTtsEvent( )");
            return false;
        }

        @Override
        public void onStatusUpdate(String text, boolean isFinal) {
            LogModule.CoreSvc.info("ExecutionHelper", "onSpeechRecognized, isFinal = " + isFinal);
            LogModule.CoreSvc.debug("ExecutionHelper", "text = " + text);
        }

        @Override
        public void onContentDismissed(AppLaunchEvent event) {
            LogModule.CoreSvc.info("ExecutionHelper", "onAppLaunch");
        }
    }

    public class ServiceConnector implements ServiceConnection {
        private boolean connecting = false;

        void connect() {
            // At most one bind at a time: skipped while connecting or once a controller exists.
            if (!this.connecting && controller == null) {
                // check provision
                if (checkProvisionNeeded(false) && !isActiveKeyNeeded()) {
                    LogModule.CoreSvc.info("ExecutionHelper", "provision is needed; clear pending command");
                    clearPendingCommands();
                    handler.removeCallbacks(unbindRunnable);
                    postUnbindWithDelay();
                    return;
                }

                this.connecting = true;
                // BIND_AUTO_CREATE starts the service if it is not running; the result arrives
                // later in onServiceConnected.
                context.bindService(new Intent(context, BixbyCoreService.class), this, Context.BIND_AUTO_CREATE);
            }

        }

        void disconnect() {
            if (controller != null) {
                controller.removeStateListener(stateListener);
                controller = null;

                // Cleared so that the next connect re-queries provisioning instead of reusing the
                // old answer.
                provisionChecked = false;
                provisionNeeded = false;
                activeKeyNeeded = false;

                context.unbindService(this);
            }

            // Listeners are told even when nothing was bound, for example after connect declined
            // because of provisioning.
            notifyUnbind();
        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            LogModule.CoreSvc.info("ExecutionHelper", "performance BixbyCoreService connected");

            this.connecting = false;
            // The cast holds only when the service hands back its controller object itself as the
            // binder, as with a same-process binding.
            controller = (VoiceServiceController) iBinder;
            controller.addStateListener(stateListener, new Handler(Looper.getMainLooper()));
            // The callback receives the controller before any queued command runs.
            callback.onConnected(controller);

            // If the controller is already initialized the queue is drained here; otherwise
            // StateListener.onStateReset drains it later.
            if (controller.isInitialized()) {
                LogModule.CoreSvc.info("ExecutionHelper", "mBixbyCoreService is already initialized");
                onServiceInitialized();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            LogModule.CoreSvc.info("ExecutionHelper", "BixbyCoreService disconnected");
            // Only drops the controller; the next execute then sees null, queues its command and
            // lets connect bind again.
            if (controller != null) {
                controller.removeStateListener(stateListener);
                controller = null;
            }
        }
    }
}
