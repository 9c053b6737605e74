/*
 * Runs a bound Android service that builds one core object on its own background looper and hands
 * bound clients an inner binder that forwards calls to that core. Most binder methods go through
 * withCore or fromCore, which first run an access check: on non-user builds it passes, and on user
 * builds the caller check must succeed. When the check fails, commands do nothing and queries
 * return null. The state queries and getInputMethod call the core directly instead. Request
 * submissions also pass the service-wide stream map and the location provider to the core's
 * settings store. onCreate builds the core that every binder call relies on, and onDestroy tears
 * it down before the looper stops.
 */
package com.samsung.android.bixby.agent.coreservice;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.RemoteException;

import com.samsung.android.bixby.agent.IBackgroundBixbyCoreService;
import com.samsung.android.bixby.agent.IBackgroundResponseCallBack;
import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.BixbyStateListener;
import com.samsung.android.bixby.agent.appbridge.NativeAppActionCaller;
import com.samsung.android.bixby.agent.audio.SpeechParameters;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.component.ComponentResolver;
import com.samsung.android.bixby.agent.coreservice.mde.MdeMessageHandler;
import com.samsung.android.bixby.agent.coreservice.core.CoreService;
import com.samsung.android.bixby.agent.hint.ConversationHintManager;
import com.samsung.android.bixby.agent.location.LocationProvider;
import com.samsung.android.bixby.agent.api.ActivityUriListener;
import com.samsung.android.bixby.agent.api.DeviceCommandController;
import com.samsung.android.bixby.agent.input.LegacyInputType;
import com.samsung.android.bixby.agent.api.IntentRequestSender;
import com.samsung.android.bixby.agent.api.ResultHandler;
import com.samsung.android.bixby.agent.api.SessionStateListener;
import com.samsung.android.bixby.agent.api.TimeListener;
import com.samsung.android.bixby.agent.api.TrackerListener;
import com.samsung.android.bixby.agent.api.VoiceServiceController;
import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.agent.api.VoiceSessionController;
import com.samsung.android.bixby.agent.viv.stream.GrpcStream;

import app.base.BaseService;

import java.util.HashMap;
import java.util.function.Consumer;
import java.util.function.Function;

public class BixbyCoreService extends BaseService {

    /**
     * Assigned once in onCreate and never replaced, so every forwarding method below, gated or
     * not, dereferences this same instance.
     */
    private CoreService coreService;
    /**
     * Created with the service, so each onBind returns this one binder and all bound clients share
     * it and the core behind it.
     */
    private final IBinder binder = new CoreServiceBinder();
    /**
     * Kept as a field only so onDestroy can quit the looper that the core's Handler posts to.
     */
    private HandlerThread handlerThread;
    /**
     * One map for the whole service, passed by reference into each settings-store request call.
     * This class never reads or changes it itself, so its entries are managed by the store.
     */
    private final HashMap<String, GrpcStream> streams = new HashMap<>();

    @Override
    public IBinder onBind(Intent intent) {
        LogModule.CoreSvc.info("BixbyCoreService", "performance onBind()");
        return this.binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogModule.CoreSvc.info("BixbyCoreService", "onCreate()");
        this.handlerThread = new HandlerThread("CoreService");
        // The thread must be started before getLooper, which returns null for a HandlerThread that
        // was never started.
        this.handlerThread.start();
        Handler handler = new Handler(this.handlerThread.getLooper());

        Context ctx = getApplicationContext();
        // The handler is bound to the CoreService thread's looper, so anything posted through it
        // runs on that thread rather than the main thread.
        this.coreService = new CoreService(ctx, ComponentResolver.resolve(ctx), handler);
    }

    @Override
    public void onDestroy() {
        LogModule.CoreSvc.info("BixbyCoreService", "onDestroy()");
        // The core is torn down before the looper quits, so anything it posts while shutting down
        // can still be queued. quitSafely then delivers messages already due and drops only later
        // ones. If the access check fails here, destroy is not called at all.
        withCore(CoreService::destroy);
        this.handlerThread.quitSafely();
        // super.onDestroy runs last, after the core has been destroyed and its looper told to
        // quit.
        super.onDestroy();
    }

    // On user builds the action runs only when the security check passes.
    private void withCore(Consumer<? super CoreService> consumer) {
        // Returns without any signal, so a caller cannot tell a rejected command from one that
        // ran.
        if (!isCoreAccessible()) {
            return;
        }
        consumer.accept(this.coreService);
    }

    /**
     * Same gate as withCore, but for queries. A failed check yields null in place of the core's
     * value, so getStatus, for example, returns a null Bundle rather than an empty one.
     */
    private <T> T fromCore(Function<? super CoreService, ? extends T> function) {
        if (!isCoreAccessible()) {
            return null;
        }
        return function.apply(this.coreService);
    }

    private boolean isCoreAccessible() {
        // Trace: with Build.TYPE "user" and a failing caller check this is !(true && true), which
        // is false, so access is denied. On an "eng" or "userdebug" build the left operand is
        // false, so access is granted without the caller check being consulted.
        return !("user".equals(Build.TYPE) && !CoreServiceSecurity.isCallerTrusted(getApplicationContext()));
    }

    /**
     * As an inner class, each binder holds the enclosing service and reaches its core, its two
     * gates and its stream map through BixbyCoreService.this.
     */
    public class CoreServiceBinder extends IBackgroundBixbyCoreService.BixbyCoreServiceStub implements VoiceServiceController {

        /**
         * Called only from inside withCore. getLocationProvider() runs the access check a second time
         * through fromCore, and passes null to the settings store if that check now fails.
         */
        private void performRequest(Bundle bundle, String capsuleId, String intentGoal, String sessionId, IBackgroundResponseCallBack callback, CoreService service) {
            // Calls sendRequest. performQuery takes identical arguments but calls
            // sendRequestAsync, so submitCommand and submitRequest differ only in which of the two
            // store methods they reach.
            service.getSettingsStore().sendRequest(
                bundle, BixbyCoreService.this.streams, capsuleId, intentGoal, sessionId, callback, getLocationProvider());
        }

        /**
         * Also gets its location provider from getLocationProvider, so the same second access
         * check applies here.
         */
        private void performQuery(Bundle bundle, String capsuleId, String intentGoal, String sessionId, IBackgroundResponseCallBack callback, CoreService service) {
            service.getSettingsStore().sendRequestAsync(
                bundle, BixbyCoreService.this.streams, capsuleId, intentGoal, sessionId, callback, getLocationProvider());
        }

        /**
         * Passes the two flags where the other helpers pass intentGoal and sessionId, and keeps
         * their positions when calling sendRequestWithFlags. execute is its only caller.
         */
        private void performFlagged(Bundle bundle, String capsuleId, boolean accessGranted, boolean persist, IBackgroundResponseCallBack callback, CoreService core) {
            core.getSettingsStore().sendRequestWithFlags(
                bundle, BixbyCoreService.this.streams, capsuleId, accessGranted, persist, callback, getLocationProvider());
        }

        @Override
        public void showView(VoiceServiceController.ViewMode view_mode, Integer dialog) {
            // Each command method has this shape: the forwarded call is wrapped in a lambda, and
            // the access check decides whether the core ever sees it.
            BixbyCoreService.this.withCore(core -> core.showView(view_mode, dialog));
        }

        @Override
        public void startInput() {
            BixbyCoreService.this.withCore(CoreService::startInput);
        }

        @Override
        public void stopSession() {
            BixbyCoreService.this.withCore(CoreService::stopSession);
        }

        @Override
        public void reset() {
            BixbyCoreService.this.withCore(CoreService::reset);
        }

        @Override
        public void checkPocketMode() {
            BixbyCoreService.this.withCore(CoreService::checkPocketMode);
        }

        @Override
        public void unlockCapsule() {
            BixbyCoreService.this.withCore(CoreService::unlockCapsule);
        }

        @Override
        public void resetSession() {
            BixbyCoreService.this.withCore(CoreService::resetSession);
        }

        @Override
        public void setCapsuleLocked(boolean active) {
            BixbyCoreService.this.withCore(core -> core.setCapsuleLocked(active));
        }

        @Override
        public void setTimeout(int milliseconds) {
            BixbyCoreService.this.withCore(core -> core.setTimeout(milliseconds));
        }

        @Override
        public void setInputMethod(InputMethodType type) {
            BixbyCoreService.this.withCore(core -> core.setInputMethod(type));
        }

        @Override
        public void setSpeechParameters(SpeechParameters speech_params) {
            BixbyCoreService.this.withCore(core -> core.setSpeechParameters(speech_params));
        }

        @Override
        public void launchCustomApp() {
            BixbyCoreService.this.withCore(CoreService::launchCustomApp);
        }

        @Override
        public void removeStateListener(BixbyStateListener listener) {
            // The log text uses the older register/unregister wording, so searching the logs for
            // this call needs those words and not the method name.
            LogModule.CoreSvc.info("BixbyCoreService", "unregisterCoreListener is triggered");
            BixbyCoreService.this.withCore(core -> core.removeStateListener(listener));
        }

        @Override
        public void addAgentListener(AgentListener listener, Handler handler) {
            LogModule.CoreSvc.info("BixbyCoreService", "registerCapsuleListener is triggered");
            // The handler is passed through unchanged, so the core decides which thread delivers
            // callbacks to this listener.
            BixbyCoreService.this.withCore(core -> core.addAgentListener(listener, handler));
        }

        @Override
        public void removeAgentListener(AgentListener listener) {
            LogModule.CoreSvc.info("BixbyCoreService", "unregisterCapsuleListener is triggered");
            BixbyCoreService.this.withCore(core -> core.removeAgentListener(listener));
        }

        @Override
        public void addStateListener(BixbyStateListener listener, Handler handler) {
            LogModule.CoreSvc.info("BixbyCoreService", "registerCoreListener is triggered");
            BixbyCoreService.this.withCore(core -> core.addStateListener(listener, handler));
        }

        @Override
        public void submitCommand(Bundle bundle, String capsuleId, String intentGoal, String sessionId, IBackgroundResponseCallBack callBack) {
            // Routes to performRequest and so to sendRequest. submitRequest below is the
            // sendRequestAsync counterpart with the same arguments.
            BixbyCoreService.this.withCore(core -> performRequest(bundle, capsuleId, intentGoal, sessionId, callBack, core));
        }

        @Override
        public void submitRequest(Bundle bundle, String capsuleId, String intentGoal, String sessionId, IBackgroundResponseCallBack callBack) {
            BixbyCoreService.this.withCore(corex -> performQuery(bundle, capsuleId, intentGoal, sessionId, callBack, corex));
        }

        @Override
        public void registerCallback(String command, IBackgroundResponseCallBack callback) {
            BixbyCoreService.this.withCore(core -> {
                try {
                    // The core handed in by withCore is not used here. The check only decides
                    // whether the static caller runs the command string.
                    String result = NativeAppActionCaller.requestActionFromString(command);
                    Bundle b = new Bundle();
                    // The reply Bundle carries a single entry under the key "result", which holds
                    // whatever string the caller returned.
                    b.putString("result", result);
                    callback.onResponse(b);
                } catch (NullPointerException | RemoteException e) {
                    LogModule.CoreSvc.error("BixbyCoreService", "Error: " + e.getMessage());
                }
            });
        }

        @Override
        public void execute(Bundle bundle, String capsuleId, boolean accessGranted, boolean persist, IBackgroundResponseCallBack callBack) {
            BixbyCoreService.this.withCore(corex -> {
                // Argument order matters here: capsuleId, accessGranted, persist map onto
                // performFlagged's parameters of the same names.
                this.performFlagged(bundle, capsuleId, accessGranted, persist, callBack, corex);
            });
        }

        @Override
        public void setInputEnabled(boolean enabled) {
            BixbyCoreService.this.withCore(core -> core.setInputEnabled(enabled));
        }

        @Override
        public void setMdw(boolean hasMdw) {
            BixbyCoreService.this.withCore(core -> core.setMdw(hasMdw));
        }

        @Override
        public void setMonitoring(boolean enabled) {
            BixbyCoreService.this.withCore(core -> core.setMonitoring(enabled));
        }

        @Override
        public void setEndpointMode(VoiceServiceController.EndpointMode mode) {
            BixbyCoreService.this.withCore(core -> core.setEndpointMode(mode));
        }

        @Override
        public Bundle getStatus() {
            // Builds a new status Bundle from the settings store on every call, and returns null
            // when the access check fails.
            return BixbyCoreService.this.fromCore(core -> core.getSettingsStore().createBundle());
        }

        @Override
        public LegacyInputType getLegacyInputType() {
            // This and the gated getters below hand out the core's own collaborator objects, so a
            // client gets nothing from them on a user build when its caller check fails.
            return BixbyCoreService.this.fromCore(CoreService::getLegacyInputType);
        }

        @Override
        public VoiceSessionController getVoiceSessionController() {
            return BixbyCoreService.this.fromCore(CoreService::getVoiceSessionController);
        }

        @Override
        public ConversationHintManager getHintController() {
            return BixbyCoreService.this.fromCore(CoreService::getHintController);
        }

        @Override
        public MdeMessageHandler getMdeMessageHandler() {
            return BixbyCoreService.this.fromCore(CoreService::getMdeMessageHandler);
        }

        @Override
        public TrackerListener getTrackerListener() {
            return BixbyCoreService.this.fromCore(CoreService::getTrackerListener);
        }

        @Override
        public DeviceCommandController getDeviceCommandController() {
            return BixbyCoreService.this.fromCore(CoreService::getDeviceCommandController);
        }

        @Override
        public InputMethodType getInputMethod() {
            // This and the state queries below call the core directly instead of going through
            // fromCore. A failed access check therefore does not turn their results into null or
            // defaults.
            return BixbyCoreService.this.coreService.getInputMethod();
        }

        @Override
        public IntentRequestSender getIntentRequestSender() {
            return BixbyCoreService.this.fromCore(CoreService::getIntentRequestSender);
        }

        @Override
        public ActivityUriListener getActivityUriListener() {
            return BixbyCoreService.this.fromCore(CoreService::getActivityUriListener);
        }

        @Override
        public SessionStateListener getSessionStateListener() {
            return BixbyCoreService.this.fromCore(CoreService::getSessionStateListener);
        }

        @Override
        public ResultHandler getResultHandler() {
            return BixbyCoreService.this.fromCore(CoreService::getResultHandler);
        }

        @Override
        public TimeListener getTimeListener() {
            return BixbyCoreService.this.fromCore(CoreService::getTimeListener);
        }

        @Override
        public LocationProvider getLocationProvider() {
            // Returns null on a failed check. performRequest, performQuery and performFlagged all
            // pass this value straight to the settings store.
            return BixbyCoreService.this.fromCore(CoreService::getLocationProvider);
        }

        @Override
        public boolean isRecognizing() {
            // Answers whatever the core reports at the moment of the call. There is no caching
            // here, so two calls can differ while the core's thread is changing state.
            return BixbyCoreService.this.coreService.isRecognizing();
        }

        @Override
        public boolean isSessionRunning() {
            return BixbyCoreService.this.coreService.isSessionRunning();
        }

        @Override
        public boolean isSessionActive() {
            return BixbyCoreService.this.coreService.isSessionActive();
        }

        @Override
        public boolean isTouchBlocked() {
            return BixbyCoreService.this.coreService.isTouchBlocked();
        }

        @Override
        public boolean isBixbyBusy() {
            return BixbyCoreService.this.coreService.isBixbyBusy();
        }

        @Override
        public boolean isListening() {
            return BixbyCoreService.this.coreService.isListening();
        }

        @Override
        public boolean isInitialized() {
            return BixbyCoreService.this.coreService.isInitialized();
        }

        @Override
        public boolean isRequestActive() {
            return BixbyCoreService.this.coreService.isRequestActive();
        }

        @Override
        public boolean hasPendingRequest() {
            return BixbyCoreService.this.coreService.hasPendingRequest();
        }

        @Override
        public long getRequestId() {
            // Returned as a primitive long, so unlike the gated getters this can never be null.
            return BixbyCoreService.this.coreService.getRequestId();
        }

        @Override
        public long getPriorRequestId() {
            return BixbyCoreService.this.coreService.getPriorRequestId();
        }

        @Override
        public String resolveUri(Uri uri) {
            // Returns the core's resolved string, or null when the access check fails, so a caller
            // has to allow for null here.
            return BixbyCoreService.this.fromCore(core -> core.resolveUri(uri));
        }

        @Override
        public void setRecognitionState(VoiceServiceController.RecognitionState state) {
            // Like the other command forwarders, this call is dropped without notice when the
            // access check fails.
            BixbyCoreService.this.withCore(core -> core.setRecognitionState(state));
        }
    }

}
