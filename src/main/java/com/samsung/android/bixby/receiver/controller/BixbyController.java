/*
 * Receives Bixby triggers (keys, Bluetooth keys, wake-up, end-point detection, hands-free,
 * external text, authorization) and hands each to a dedicated handler, passing this controller
 * back as the callback. It also drives the voice recording lifecycle on the core service. The
 * recording start helper's edge-case value is shared state: requestPrepare clears and recomputes
 * it, and requestRecording, requestRecognizing and requestStopRecoding read it, so
 * requestListening calls them in that order. Most work that needs the core service is queued
 * through the execution helper's runCommand rather than run directly.
 */
package com.samsung.android.bixby.receiver.controller;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.telecom.TelecomManager;
import android.view.KeyEvent;

import com.samsung.android.bixby.agent.IBixbyController;
import com.samsung.android.bixby.agent.api.IBixbyCoreService;
import com.samsung.android.bixby.agent.appbridge.data.MediaContextInfo;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.provision.ProvisionHelper;
import com.samsung.android.bixby.agent.common.util.EdgeCaseUtils;
import com.samsung.android.bixby.agent.common.util.ObjectInjector;
import com.samsung.android.bixby.agent.edgecase.EdgeCase;
import com.samsung.android.bixby.agent.impl.ForcedListeningActivityManager;
import com.samsung.android.bixby.agent.input.CoreInputSourceType;
import com.samsung.android.bixby.agent.odt.model.DeviceConfig;
import com.samsung.android.bixby.agent.speech.SpeechParameters;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.util.Booster;
import com.samsung.android.bixby.agent.util.WakeupUtils;
import com.samsung.android.bixby.receiver.controller.helper.ActionLaunchHelper;
import com.samsung.android.bixby.receiver.controller.helper.ExecutionHelper;
import com.samsung.android.bixby.receiver.controller.helper.IUnbindListener;
import com.samsung.android.bixby.receiver.controller.helper.RecordingStartHelper;
import com.samsung.android.bixby.receiver.controller.helper.WindowHelper;
import com.samsung.android.bixby.receiver.controller.helper.invokehandler.BlueToothKeyHandler;
import com.samsung.android.bixby.receiver.controller.helper.invokehandler.ControllerUtils;
import com.samsung.android.bixby.receiver.controller.helper.invokehandler.EpdHandler;
import com.samsung.android.bixby.receiver.controller.helper.invokehandler.HandsFreeHandler;
import com.samsung.android.bixby.receiver.controller.helper.invokehandler.KeyHandler;
import com.samsung.android.bixby.receiver.controller.helper.invokehandler.RecordingRequester;
import com.samsung.android.bixby.receiver.controller.helper.invokehandler.TextCommandHandler;
import com.samsung.android.bixby.receiver.controller.helper.invokehandler.WakeUpHandler;

/**
 * Acts as its own RecordingRequester and ControllerUtils, so handlers receive this same object for
 * callbacks and getRecordingRequester returns it.
 */
public class BixbyController implements IBixbyController, ControllerUtils, RecordingRequester {

    private static final String TAG = "BixbyController";

    /**
     * Holds the application context rather than the caller's, because the instance is kept in a
     * static field and would otherwise hold that caller alive.
     */
    public final Context mContext;
    public final ExecutionHelper mExecutionHelper;
    public final ActionLaunchHelper mActionLaunchHelper;
    public final RecordingStartHelper mRecordingStartHelper;
    public final KeyHandler mKeyHandler;
    public final BlueToothKeyHandler mBlueToothKeyHandler;
    public final HandsFreeHandler mHandsFreeHandler;
    public final TextCommandHandler mTextCommandHandler;
    public final WakeUpHandler mWakeUpHandler;
    public final EpdHandler mEpdHandler;
    public final WindowHelper mWindowHelper;
    /**
     * Volatile so the unsynchronized first null check in getInstance sees a fully published
     * instance.
     */
    public static volatile BixbyController sInstance;
    /**
     * Assigned only by the callback given to ExecutionHelper, so it stays null until that callback
     * runs; requestPrepare and isRecordingUiState check it for null before use.
     */
    public IBixbyCoreService mBixbyCoreService;

    public BixbyController(Context context) {
        mContext = context.getApplicationContext();

        mWindowHelper = new WindowHelper();
        // The window helper is built first because the execution helper needs it; the lambda
        // copies the core service into mBixbyCoreService when the helper supplies it.
        mExecutionHelper = new ExecutionHelper(mContext, mWindowHelper,
                coreService -> mBixbyCoreService = coreService);

        // Both helpers take the execution helper, and the recording start helper also takes the
        // window helper, so they must be built after those two.
        mActionLaunchHelper = new ActionLaunchHelper(mContext, mExecutionHelper, this);
        mRecordingStartHelper = new RecordingStartHelper(mContext, mExecutionHelper, mWindowHelper, this);

        // Must follow mActionLaunchHelper because the key handler is given that helper's key event
        // listener.
        mKeyHandler = new KeyHandler(mContext, mActionLaunchHelper.getBixbyKeyEventListener());
        mHandsFreeHandler = new HandsFreeHandler();
        mBlueToothKeyHandler = new BlueToothKeyHandler();
        mTextCommandHandler = new TextCommandHandler();
        mWakeUpHandler = new WakeUpHandler();
        mEpdHandler = new EpdHandler();

    }

    /**
     * Double-checked locking: only the first call creates the instance and binds it in
     * ObjectInjector under IBixbyController; later calls ignore their context argument.
     */
    public static IBixbyController getInstance(Context context) {
        if (sInstance == null) {
            synchronized (BixbyController.class) {
                if (sInstance == null) {
                    sInstance = new BixbyController(context);
                    ObjectInjector.getInstance().bind(IBixbyController.class, sInstance);
                }
            }
        }
        return sInstance;
    }

    @Override
    public void registerUnbindListener(IUnbindListener unbindListener) {
        mExecutionHelper.registerUnbindListener(unbindListener);
    }

    @Override
    public void unregisterUnbindListener(IUnbindListener unbindListener) {
        mExecutionHelper.unregisterUnbindListener(unbindListener);
    }

    @Override
    public void onFingerprintUnlock() {
        mKeyHandler.handleFingerprintUnlock();
    }

    @Override
    public void onKeyEvent(KeyEvent keyEvent, int keyCode, boolean deviceLocked, boolean fromSmartThings) {
        mKeyHandler.handle(keyEvent, keyCode, deviceLocked, fromSmartThings, this);
    }

    @Override
    public void onPreWakeup() {
        mWakeUpHandler.handlePreIntent(this);
    }

    @Override
    public void onWakeup(
            Context context,
            SpeechParameters speechParameters,
            MediaContextInfo mediaContextInfo,
            boolean recognizingNeeded) {
        mRecordingStartHelper.setMediaContextInfo(mediaContextInfo, recognizingNeeded);
        mWakeUpHandler.handle(context, speechParameters, this);
    }

    @Override
    public void onEpdStart(boolean playTransitionSound, int keyCode, int escaped) {
        mEpdHandler.handle(playTransitionSound, keyCode, escaped, this);
    }

    @Override
    public void onAuthorization(Uri uri, boolean accountLinkingCompleted) {
        Log.CoreSvc.i(TAG, "onAuthorization()");

        // When provisioning is still needed the authorization URI is dropped and nothing is
        // queued.
        if (isProvisionNeeded()) {
            return;
        }

        mExecutionHelper.runCommand(() -> {
            // A completed account link is reported to the core service; otherwise the URI goes to
            // the submission service as an authorization intent.
            if (accountLinkingCompleted) {
                mBixbyCoreService.onAccountLinkingCompleted(uri);
            } else {
                mBixbyCoreService.getSubmissionService().submitAuthIntent(uri);
            }
        });
    }

    @Override
    public void notifyOdtAuthentication(DeviceConfig deviceConfig) {
        Log.CoreSvc.i(TAG, "notifyAuthenticationNumber()");

        Bundle vmainBundle = new Bundle();
        vmainBundle.putString("userCode", deviceConfig.getUserCode());
        // The expiry sent is the config's value with margin, not the raw expiry.
        vmainBundle.putInt("expireIn", deviceConfig.getExpiresInWithMargin());
        mActionLaunchHelper.launchVoiceMainForOdt(vmainBundle);
    }

    //<editor-fold desc="IBixbyReceiver Zone">
    //<editor-fold desc="RequestPrepare">
    @Override
    public void requestPrepare(CoreInputSourceType inputSourceType, boolean ignoreProvision) {
        // A prompt UI state is treated like ignoreProvision in the edge-case check; with no core
        // service yet it counts as false.
        final boolean isPromptUiState = mBixbyCoreService != null
            && mBixbyCoreService.getUiEventCallback().isPromptState();
        Log.CoreSvc.i(TAG, "requestPrepare : " + ignoreProvision + ", isPromptUiState = " + isPromptUiState);

        // Clears the edge case left by an earlier request so the recomputed value alone decides
        // whether to prepare.
        resetRecordingRelatedValues();
        mRecordingStartHelper.updateMediaContextInfo();
        mRecordingStartHelper.checkEdgeCase(inputSourceType, ignoreProvision || isPromptUiState);
        // Preparation runs on the main thread only with no edge case; any edge case closes the
        // forced listening activity instead.
        if (mRecordingStartHelper.getEdgeCase() == EdgeCase.NO_EDGE_CASE) {
            mExecutionHelper.runCommandOnMainThread(() -> mRecordingStartHelper.prepare(inputSourceType));
        } else {
            ForcedListeningActivityManager.getInstance().killForcedListeningActivity(mContext);
        }
    }

    public final void resetRecordingRelatedValues() {
        mRecordingStartHelper.setEdgeCase(EdgeCase.NO_EDGE_CASE);
    }
    //</editor-fold>
    
    //<editor-fold desc="RequestRecording">
    @Override
    public void requestRecording(IBixbyCoreService.RecordingMode recordingMode) {
        Log.CoreSvc.i(TAG, "requestStart");
        // Uses the edge case computed by requestPrepare; inside the queued command, a recording
        // already started is left untouched.
        if (mRecordingStartHelper.getEdgeCase() == EdgeCase.NO_EDGE_CASE) {
            mExecutionHelper.runCommand(() -> {
                if(mBixbyCoreService.getRecordingService().isStarted()) {
                    Log.CoreSvc.i(TAG, "Recording is already started.");
                    return;
                }
                mRecordingStartHelper.startRecording(recordingMode);
            });
        } else {
            ForcedListeningActivityManager.getInstance().killForcedListeningActivity(mContext);
        }
    }
    //</editor-fold>
    
    //<editor-fold desc="RequestRecognizing">
    @Override
    public void requestRecognizing(IBixbyCoreService.RecordingMode recordingMode) {
        Log.CoreSvc.i(TAG, "requestRecognizing");
        mExecutionHelper.runCommand(() -> {
            // A null edge case is recomputed here from the core service's input source, with the
            // ignore flag false, before recognition starts.
            if (mRecordingStartHelper.getEdgeCase() == null) {
                CoreInputSourceType inputSourceType = mBixbyCoreService.getCoreInputSourceType();
                mRecordingStartHelper.checkEdgeCase(inputSourceType, false);
            }
            mRecordingStartHelper.startRecognizingAfterEdgeCaseCheck(recordingMode);
        });
        // Runs immediately, without waiting for the queued recognition command.
        ProvisionHelper.updateStatus(true);
    }
    //</editor-fold>
    
    //<editor-fold desc="StopRecording">
    @Override
    public void requestStopRecoding(boolean isButtonReleased) {
        Log.CoreSvc.i(TAG, "requestStopRecoding");
        // The forced listening activity is closed on every stop request, whatever the edge case.
        ForcedListeningActivityManager.getInstance().killForcedListeningActivity(mContext);
        // A button release is tracked only when there was no edge case, stamped with the current
        // time in milliseconds.
        if (mRecordingStartHelper.getEdgeCase() == EdgeCase.NO_EDGE_CASE && isButtonReleased) {
            BixbyTracker.trackEvent(TrackingEvent.BUTTON_RELEASE, System.currentTimeMillis());
        }
        mExecutionHelper.runCommand(() -> mBixbyCoreService.getRecordingService().stopRecording());
    }
    //</editor-fold>
    
    //<editor-fold desc="Cancel">
    @Override
    public void requestCancel() {
        Log.CoreSvc.i(TAG, "requestCancel");
        // Queued through runCommand and then posted to the main thread, so cancelling and hiding
        // the UI both run there, in that order.
        mExecutionHelper.runCommand(() -> mExecutionHelper.postOnMainThread(() -> {
            mBixbyCoreService.getRecordingService().cancelRecording();
            mWindowHelper.hideAllUis();
        }));
    }
    //</editor-fold>
    
    //<editor-fold desc="RequestListening">
    @Override
    public void requestListening(
            final CoreInputSourceType inputSourceType,
            final IBixbyCoreService.RecordingMode recordingMode) {
        Log.CoreSvc.i(TAG, "requestListening(), inputSourceType = " + inputSourceType + ", recordingMode = "
                + recordingMode);

        // The booster is requested before the UI is created and before the four recording steps.
        Booster.getInstance().request(mContext);
        // Creates the recording UI without TTS, then prepares, records and recognizes in the order
        // that keeps the shared edge case consistent.
        createRecordingUi(false);
        requestPrepare(inputSourceType, false);
        requestRecording(recordingMode);
        requestRecognizing(recordingMode);
    }
    //</editor-fold>

    @Override
    public void createRecordingUi(boolean withTts) {
        mRecordingStartHelper.createUi(withTts);
    }

    @Override
    public void setKeyCode(int keyCode) {
        mRecordingStartHelper.setKeyCode(keyCode);
    }

    @Override
    public void setIsMusicInProgress(boolean isMusicInProgress) {
        mRecordingStartHelper.setMusicInProgress(isMusicInProgress);
    }
    //</editor-fold>

    @Override
    public void onBluetoothKeyEvent(Intent intent) {
        // The Bluetooth handler gets the edge case current at the time of the event.
        mBlueToothKeyHandler.handle(intent, mRecordingStartHelper.getEdgeCase(), mContext, this);
    }

    @Override
    public void onHandsFree() {
        mHandsFreeHandler.handle(mContext, this);
    }

    @Override
    public void onTextCommandFromExternal(String text) {
        mTextCommandHandler.handle(text, mContext, this);
    }

    @Override
    public void checkCallRingingStatus() {
        // The ringer is silenced only while a call is ringing.
        if (EdgeCaseUtils.isRinging(mContext)) {
            Log.CoreSvc.i(TAG, "checkCallRingingStatus, silenceRinger");
            ((TelecomManager) mContext.getSystemService(Context.TELECOM_SERVICE)).silenceRinger();
        }
    }

    @Override
    public Bundle createBundleWithSourceType(int sourceType) {
        Bundle bundle = new Bundle();
        // setDefaultBundle then adds the key press type as 0 because it is absent; for example
        // sourceType 3 gives trigger source 3 and key press 0.
        bundle.putInt("bixby_trigger_source_type",
                sourceType);
        BixbyControllerUtil.setDefaultBundle(bundle);
        return bundle;
    }

    @Override
    public Bundle createBundleWithSourceType(int sourceType, int keyType) {
        // Replaces the default key press value of 0 with keyType.
        Bundle bundle = createBundleWithSourceType(sourceType);
        bundle.putInt("bixby_key_press_type", keyType);
        return bundle;
    }

    @Override
    public boolean isProvisionNeeded() {
        return mExecutionHelper.isProvisionNeeded(true);
    }

    @Override
    public Bundle checkProvisionNeeded(int sourceType) {
        // When provisioning is needed the wake-up event is dropped and a bundle for the source
        // type is returned; null means the caller may proceed.
        if (isProvisionNeeded()) {
            Bundle bundle = createBundleWithSourceType(sourceType);
            WakeupUtils.dropWakeUpEvent();
            return bundle;
        } else {
            return null;
        }
    }

    @Override
    public void hideAllUis() {
        mWindowHelper.hideAllUis();
    }

    @Override
    public void showConversationUi(final Bundle args) {
        mWindowHelper.showConversationUi(args);
    }

    @Override
    public boolean isRecordingUiState() {
        // All three conditions must hold; a true result tells the caller to ignore the incoming
        // event.
        if(mBixbyCoreService != null && mBixbyCoreService.isConversationUIShowing() && mBixbyCoreService.isSpeaking()) {
            Log.CoreSvc.i(TAG, "ignore the event while recording UI is showing");
            return true;
        }
        return false;
    }

    @Override
    public void runCommand(Runnable runnable) {
     mExecutionHelper.runCommand(runnable);
    }

    @Override
    public IBixbyCoreService getBixbyCoreService() {
        return mBixbyCoreService;
    }

    @Override
    public void launchVoiceMain(Bundle bundle) {
        mActionLaunchHelper.launchVoiceMain(bundle);
    }

    @Override
    public boolean isMandatoryPermissionGranted() {
        // Only the RECORD_AUDIO permission is checked.
        if (mContext.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            Log.CoreSvc.i(TAG, "mandatory permission is not granted");
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void prepareSqeAutoTest() {
        // The follow-up state check is queued through the execution helper like other core service
        // calls.
        mExecutionHelper.runCommand(() -> mBixbyCoreService.getRecordingService().checkFollowUpState());
    }

    @Override
    public RecordingRequester getRecordingRequester() {
        return this;
    }
}
