/*
 * Turns assistant-key events and launch requests into recording commands, app launches and
 * edge-case reports. The constructor builds one BixbyActionLauncher, one key listener and one
 * BixbyKeyMapper, all sharing the same context. The launcher's listener forwards each successful
 * activity start to the core service through ControllerUtils.runCommand. Recording events are
 * posted to the main thread through ExecutionHelper and drive the RecordingRequester. Short
 * presses ask the mapper which action to take and pass a press bundle to the launcher. After
 * voice-main launches, sendEdgeCaseToCover may report a pending terms update or a mandatory
 * update.
 */
package com.samsung.android.bixby.receiver.controller.helper;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.bixby.agent.api.IBixbyCoreService;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.provision.ProvisionHelper;
import com.samsung.android.bixby.agent.edgecase.EdgeCase;
import com.samsung.android.bixby.agent.edgecase.EdgeCaseChecker;
import com.samsung.android.bixby.agent.input.CoreInputSourceType;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.receiver.controller.helper.invokehandler.ControllerUtils;
import com.samsung.android.bixby.receiver.controller.helper.invokehandler.RecordingRequester;
import com.samsung.android.bixby.receiver.controller.helper.invokehandler.keyhandler.AbstractBixbyKeyEventListener;
import com.samsung.android.bixby.receiver.controller.helper.invokehandler.keyhandler.IBixbyKeyHandler;

/**
 * Helper class to handle actions after Bixby key/button action.
 */

public class ActionLaunchHelper {
    public final Context mContext;
    public final ExecutionHelper mExecutionHelper;
    public final ControllerUtils mControllerUtils;
    /**
     * The only launcher this helper uses, so key events, toggles and launchVoiceMain all go
     * through it and share its launch listener.
     */
    public final BixbyActionLauncher mLauncher;
    public final BixbyKeyEventListener mBixbyKeyEventListener;
    public final BixbyKeyMapper mBixbyKeyMapper;

    /**
     * Listener that BixbyActionLauncher notifies after a launch is performed.
     */
    public interface BixbyActionLaunchListener {
        /**
         * Called by BixbyActionLauncher.startActivity only after an activity start did not throw
         * ActivityNotFoundException.
         */
        void onCustomAppLaunch();
    }

    /**
     * @param context           Context instance
     * @param executionHelper   Instance of {@link ExecutionHelper}
     * @param controllerUtils   Instance of {@link ControllerUtils}
     */
    public ActionLaunchHelper(final Context context,
                              final ExecutionHelper executionHelper,
                              final ControllerUtils controllerUtils) {
        mContext = context;
        mExecutionHelper = executionHelper;
        mControllerUtils = controllerUtils;
        // The core service is fetched inside the lambda, so it is looked up only when a launch
        // actually happens, not at construction.
        mLauncher = new BixbyActionLauncher(mContext, () ->
                mControllerUtils.runCommand(() ->
                        mControllerUtils.getBixbyCoreService().onCustomAppLaunch()));
        mBixbyKeyEventListener = new BixbyKeyEventListener();
        mBixbyKeyMapper = new BixbyKeyMapper(mContext);
    }

    /**
     * Launches BixbyVoiceMain
     *
     * @param data Bundle with launch extras
     */
    public void launchVoiceMain(Bundle data) {
        // The launch runs before the trigger check, so a null bundle still reaches the launcher
        // but skips all edge-case reporting.
        mLauncher.launchAction(AbstractBixbyKeyEventListener.ActionType.VOICE_MAIN, data);
        if (data != null) {
            // A missing key reads as 0 and falls to the default; for example, a trigger source
            // type of 3 reports as BLUETOOTH, while 2 or any unlisted value is treated as the
            // built-in mic.
            switch (data.getInt("bixby_trigger_source_type", 0)) {
                case 1:
                    sendEdgeCaseToCover(CoreInputSourceType.WAKEUP);
                    break;
                case 3:
                    sendEdgeCaseToCover(CoreInputSourceType.BLUETOOTH);
                    break;
                case 4:
                    sendEdgeCaseToCover(CoreInputSourceType.EARPHONE);
                    break;
                case 5:
                    sendEdgeCaseToCover(CoreInputSourceType.TEXT);
                    break;
                default:
                    sendEdgeCaseToCover(CoreInputSourceType.BUILTIN_MIC);
                    break;
            }
        }

    }

    public BixbyKeyEventListener getBixbyKeyEventListener() {
        return mBixbyKeyEventListener;
    }

    public final void sendEdgeCaseToCover(CoreInputSourceType coreInputSourceType) {
        if (EdgeCaseChecker.getEdgeCase(mContext, coreInputSourceType, false) != EdgeCase.NO_EDGE_CASE) {
            return;
        }

        // Without another edge case, report a pending terms or mandatory update
        int provisionStatus = ProvisionHelper.getProvisionStatus(false);
        // Status 4 maps to the terms update and 2 to the mandatory update; every other status,
        // including 0, reports nothing.
        switch (provisionStatus) {
            case 4:
                EdgeCaseChecker.handleEdgeCaseError(mContext, EdgeCase.TNC_UPDATE);
                break;
            case 2:
                EdgeCaseChecker.handleEdgeCaseError(mContext, EdgeCase.MANDATORY_UPDATE);
                break;
            default:
                // Do nothing.
                break;
        }
    }

    /**
     * Launches BixbyVoiceMain for ODT
     *
     * @param data Bundle with launch extras
     */
    public void launchVoiceMainForOdt(Bundle data) {
        // Unlike launchVoiceMain, no edge-case or provision check runs here; the bundle goes
        // straight to the launcher.
        mLauncher.launchVoiceMainForOdt(data);
    }

    /**
     * Manage key event for custom mapping
     */
    public class BixbyKeyEventListener extends AbstractBixbyKeyEventListener {
        /**
         * Dispatches each key event. Recording work is posted to the main thread through
         * ExecutionHelper, while press and toggle events launch directly on the calling thread.
         */
        @Override
        public void onBixbyKeyEvent(IBixbyKeyHandler.BixbyKeyEvent bixbyKeyEvent) {
            Log.CoreSvc.i("ActionLaunchHelper", "onBixbyKeyEvent : " + bixbyKeyEvent.name());
            // Fetched once per event and captured by the posted lambdas, so every step of one
            // event uses the same requester.
            RecordingRequester requester = mControllerUtils.getRecordingRequester();
            switch (bixbyKeyEvent) {
                // Start recording and launch Bixby UI
                case LONG_PRESSED:
                    BixbyTracker.trackEvent(TrackingEvent.ACTIVATION_START, System.currentTimeMillis());
                    // All four steps run in one main-thread task, so prepare, record, UI creation
                    // and recognition happen back to back in this order.
                    mExecutionHelper.runOnMainThread(() -> {
                        requester.requestPrepare(CoreInputSourceType.BUILTIN_MIC, false);
                        requester.requestRecording(IBixbyCoreService.RecordingMode.NORMAL);
                        requester.createRecordingUi(false);
                        requester.requestRecognizing(IBixbyCoreService.RecordingMode.NORMAL);
                    });
                    break;
                case CREATE_UI:
                    mExecutionHelper.runOnMainThread(() -> requester.createRecordingUi(false));
                    break;
                case START_RECORDING:
                    BixbyTracker.trackEvent(TrackingEvent.ACTIVATION_START, System.currentTimeMillis());
                    mExecutionHelper.runOnMainThread(() -> requester.requestRecording(IBixbyCoreService.RecordingMode.NORMAL));
                    break;
                case CANCEL_RECORDING:
                    mExecutionHelper.runOnMainThread(requester::requestCancel);
                    break;
                case START_RECOGNIZING:
                    mExecutionHelper.runOnMainThread(() -> requester.requestRecognizing(IBixbyCoreService.RecordingMode.NORMAL));
                    break;
                case STOP_RECORDING:
                    mExecutionHelper.runOnMainThread(() -> requester.requestStopRecoding(true));
                    break;
                case SET_RECORDING_MODE_TO_EPD:
                    // Switches recording to endpoint detection on the core service itself rather
                    // than through the requester.
                    mExecutionHelper.runCommandOnMainThread(() -> mControllerUtils.getBixbyCoreService().setRecordingMode(IBixbyCoreService.RecordingMode.ENDPOINT_DETECTION));
                    break;
                case SINGLE_SHORT_PRESS:
                    // The mapper chooses between voice main, a custom app and nothing, and the
                    // result is stored in mLaunchActionType before launching.
                    boolean provisionNeeded = mExecutionHelper.isProvisionNeeded(false);

                    mLaunchActionType = mBixbyKeyMapper.onSinglePressed(provisionNeeded);
                    // The bundle is built even when the mapped type is NONE; in that case the
                    // launcher only closes the forced-listening activity and logs.
                    Bundle data = prepareLaunchBundle(true);
                    mLauncher.launchAction(mLaunchActionType, data);
                    break;

                case DOUBLE_SHORT_PRESS:
                    boolean provisionNeeded2 = mExecutionHelper.isProvisionNeeded(false);

                    // Same flow as the single press, but with the double-press mapping and bundle.
                    mLaunchActionType = mBixbyKeyMapper.onDoublePressed(provisionNeeded2);
                    Bundle data2 = prepareLaunchBundle(false);
                    mLauncher.launchAction(mLaunchActionType, data2);
                    break;
                case TOGGLE_ASSIST_HOME_SHORT:
                    // Both toggles always open voice main and skip the mapper.
                    Bundle toggleShortData = prepareLaunchBundle(true);
                    mLauncher.launchAction(ActionType.VOICE_MAIN, toggleShortData);
                    break;
                case TOGGLE_ASSIST_HOME_LONG:
                    // The long toggle passes 2 as the second argument instead of using a press
                    // bundle. Unlike the short toggle, it also reports edge cases for the built-in
                    // mic afterwards.
                    Bundle toggleLongData = mControllerUtils.createBundleWithSourceType(0, 2);

                    mLauncher.launchAction(ActionType.VOICE_MAIN, toggleLongData);
                    sendEdgeCaseToCover(CoreInputSourceType.BUILTIN_MIC);
                    break;
                case CLOSE_UI:
                    mExecutionHelper.runOnMainThread(() -> {
                        requester.requestCancel();
                        mControllerUtils.hideAllUis();
                    });
                    break;
                default:
                    // Do nothing.
                    break;
            }
        }
    }

    /**
     * Single presses build the bundle with 1 as the second argument and double presses with 3; the
     * first argument is 0 in both cases.
     */
    public final Bundle prepareLaunchBundle(boolean shortPressedOnce) {
        if (shortPressedOnce) {
            return mControllerUtils.createBundleWithSourceType(0, 1);
        } else {
            return mControllerUtils.createBundleWithSourceType(0, 3);
        }
    }
}
