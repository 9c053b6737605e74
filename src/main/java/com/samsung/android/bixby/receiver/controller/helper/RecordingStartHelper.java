/*
 * Holds per-launch input state (key code, music flag, wakeup flag, media context, edge case) that
 * the caller sets, and uses it to start a voice session: edge-case check, media-context
 * publishing, UI preparation through WindowHelper, and recording or recognition calls on the core
 * service obtained from ControllerUtils. createUi goes through ExecutionHelper, so its UI work
 * waits until the service is bound and initialized. prepare, startRecording and startRecognizing
 * instead log an error and return when no service is available. getBundleWithCurrentSourceType
 * turns the service's current input method into a launch bundle, falling back to source type -1.
 */
package com.samsung.android.bixby.receiver.controller.helper;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;

import com.samsung.android.bixby.agent.api.IBixbyCoreService;
import com.samsung.android.bixby.agent.appbridge.data.BixbyContextInfo;
import com.samsung.android.bixby.agent.appbridge.data.MediaContextInfo;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.device.DeviceContextManager;
import com.samsung.android.bixby.agent.edgecase.EdgeCase;
import com.samsung.android.bixby.agent.edgecase.EdgeCaseChecker;
import com.samsung.android.bixby.agent.input.CoreInputMethodType;
import com.samsung.android.bixby.agent.input.CoreInputSourceType;
import com.samsung.android.bixby.agent.util.Vibrator;
import com.samsung.android.bixby.agent.util.autotest.SqeAutoTestUtils;
import com.samsung.android.bixby.receiver.controller.helper.invokehandler.ControllerUtils;

public class RecordingStartHelper {

    public final Context mContext;
    /**
     * Starts as NO_EDGE_CASE, so startRecognizingAfterEdgeCaseCheck proceeds unless checkEdgeCase
     * or setEdgeCase has changed it.
     */
    public EdgeCase mEdgeCase = EdgeCase.NO_EDGE_CASE;
    /**
     * One-shot value consumed by updateMediaContextInfo(), which sets it back to null.
     */
    public MediaContextInfo mMediaContextInfo = null;
    public final ExecutionHelper mExecutionHelper;
    public final WindowHelper mWindowHelper;
    public final ControllerUtils mControllerUtils;

    /**
     * Only read when the current input method is BUILTIN_MIC.
     */
    public int mKeyCode;
    public boolean mIsMusicInProgress;
    public boolean mAomWakeup;


    public RecordingStartHelper(Context context,
                                ExecutionHelper executionHelper,
                                WindowHelper windowHelper,
                                ControllerUtils controllerUtils) {
        mContext = context;
        mExecutionHelper = executionHelper;
        mWindowHelper = windowHelper;
        mControllerUtils = controllerUtils;
    }

    public EdgeCase getEdgeCase() {
        return mEdgeCase;
    }

    public void setEdgeCase(EdgeCase edgeCase) {
        mEdgeCase = edgeCase;
    }

    public void setKeyCode(int keyCode) {
        mKeyCode = keyCode;
    }

    /**
     * The flag stored here is emitted under the "isAec" key in the WAKEUP bundle.
     */
    public void setMusicInProgress(boolean isAec) {
        mIsMusicInProgress = isAec;
    }

    public void setMediaContextInfo(MediaContextInfo mediaContextInfo, boolean aomWakeup) {
        mMediaContextInfo = mediaContextInfo;
        mAomWakeup = aomWakeup;
    }

    public void updateMediaContextInfo() {
        if (mMediaContextInfo == null) {
            // With nothing supplied, a fresh MediaContextInfo is built from the context.
            updateMediaContextInfo(new MediaContextInfo(mContext));
        } else {
            updateMediaContextInfo(mMediaContextInfo);
        }
        // Cleared so a later update does not reuse the earlier supplied info.
        mMediaContextInfo = null;
    }

    public final void updateMediaContextInfo(MediaContextInfo mediaContextInfo) {
        BixbyContextInfo.update(mediaContextInfo, mContext);
        // Publishes the active player and playback state from the same info object to
        // DeviceContextManager.
        DeviceContextManager.setBackgroundMediaContext(
                mediaContextInfo.getActiveMediaPlayer(),
                mediaContextInfo.getPlaybackState());
    }

    public void checkEdgeCase(
            CoreInputSourceType sourceType,
            boolean edgeScreenStatus) {
        // The result is stored and read later by startRecognizingAfterEdgeCaseCheck.
        setEdgeCase(EdgeCaseChecker.getEdgeCase(mContext,
                sourceType,
                edgeScreenStatus));

        Log.CoreSvc.i("RecordingStartHelper", "EdgeCase result : " + mEdgeCase);
    }

    public void prepare(CoreInputSourceType sourceType) {
        if (mControllerUtils.getBixbyCoreService() == null) {
            Log.CoreSvc.e("RecordingStartHelper", "prepare() called, but mControllerUtils.getBixbyCoreService() == null");
            return;
        }
        mControllerUtils.getBixbyCoreService().getRecordingService().prepareRecording(sourceType);
    }

    /* Clears pending TTS events and prepares the conversation UI on the main thread. */
    public void createUi(boolean fromWakeup) {
        Log.CoreSvc.i("RecordingStartHelper", "createRecordingUi");
        // Goes through runCommandOnMainThread, so when the service is not yet ready this block is
        // queued and runs when ExecutionHelper drains its queue; fromWakeup is captured into the
        // bundle at that time.
        mExecutionHelper.runCommandOnMainThread(() -> {
            mControllerUtils.getBixbyCoreService().clearTtsEvent();
            Bundle bundle = getBundleWithCurrentSourceType();
            bundle.putBoolean("pre_intent_from_wakeup", fromWakeup);
            mWindowHelper.prepareConversationUi(bundle);
        });

    }

    /**
     * Maps the current input method to a launch bundle: for example, WAKEUP gives type 1 plus
     * "isAec" and "aomWakeup", and BUILTIN_MIC with KEYCODE_HOME gives type 7 with second argument
     * 2 plus "launch_time".
     */
    public Bundle getBundleWithCurrentSourceType() {
        Bundle bundle = null;

        CoreInputMethodType sourceType = mControllerUtils.getBixbyCoreService().getCoreInputMethodType();
        if (sourceType == null) {
            Log.CoreSvc.i("RecordingStartHelper", "getBundleWithCurrentSourceType : CoreService has a null mCoreInputMethodType");
            // A missing input method yields the same -1 bundle as an unmatched one.
            return mControllerUtils.createBundleWithSourceType(-1);
        }
        Log.CoreSvc.i("RecordingStartHelper", "getBundleWithCurrentSourceType: " + sourceType);

        switch (sourceType) {
            case BUILTIN_MIC:
                Log.CoreSvc.i("RecordingStartHelper", "KeyCode: " + mKeyCode);
                // A key code with no mapping returns null, leaving bundle null so the -1 fallback
                // below applies.
                Integer sourceKeyType = getSourceKeyType(mKeyCode);
                if (sourceKeyType != null) {
                    bundle = mControllerUtils.createBundleWithSourceType(sourceKeyType, 2);
                    bundle.putLong("launch_time", System.currentTimeMillis());
                }
                break;
            case WAKEUP:
                bundle = mControllerUtils.createBundleWithSourceType(1);
                bundle.putBoolean("isAec", mIsMusicInProgress);
                bundle.putBoolean("aomWakeup", mAomWakeup);
                break;
            case EARPHONE:
                bundle = mControllerUtils.createBundleWithSourceType(4);
                break;
            case BLUETOOTH:
                bundle = mControllerUtils.createBundleWithSourceType(3);
                break;
            case BIXBY_ICON:
                bundle = mControllerUtils.createBundleWithSourceType(6);
                break;
            case TEXT:
                bundle = mControllerUtils.createBundleWithSourceType(5);
                break;
            case HOME_KEY:
                bundle = mControllerUtils.createBundleWithSourceType(7);
                break;
            default:
                Log.CoreSvc.i("RecordingStartHelper", "Invalid Source Type: " + sourceType);
        }

        // Any path that left bundle unset, such as the default case or an unmapped key, returns
        // the -1 bundle, so the result is never null unless createBundleWithSourceType returns
        // null.
        return bundle == null ? mControllerUtils.createBundleWithSourceType(-1) : bundle;
    }

    public void startRecognizingAfterEdgeCaseCheck(IBixbyCoreService.RecordingMode recordingMode) {
        Log.CoreSvc.d("RecordingStartHelper", "startRecognizingAfterEdgeCaseCheck");
        // Any edge case other than NO_EDGE_CASE is routed to handleEdgeCaseError, and recognition
        // is not started.
        if (mEdgeCase == EdgeCase.NO_EDGE_CASE) {
            startRecognizing(recordingMode);
        } else {
            EdgeCaseChecker.handleEdgeCaseError(mContext, mEdgeCase);
        }
    }

    public void startRecording(IBixbyCoreService.RecordingMode recordingMode) {
        Log.CoreSvc.i("RecordingStartHelper", "startRecording()");
        if (mControllerUtils.getBixbyCoreService() == null) {
            Log.CoreSvc.e("RecordingStartHelper", "startRecording() called, but mControllerUtils.getBixbyCoreService() == null");
            return;
        }
        mControllerUtils.getBixbyCoreService().getRecordingService().startRecording(recordingMode);
    }

    public final void startRecognizing(IBixbyCoreService.RecordingMode recordingMode) {
        Log.CoreSvc.i("RecordingStartHelper", "startRecognizing()");
        if (mControllerUtils.getBixbyCoreService() == null) {
            Log.CoreSvc.e("RecordingStartHelper", "startRecording() called, but mControllerUtils.getBixbyCoreService() == null");
            return;
        }
        // The test hook is notified, recognition is started, the UI switches to listening, and the
        // device vibrates, in that order.
        SqeAutoTestUtils.notifyUiText(mContext, SqeAutoTestUtils.UiTextType.INIT_TEXT);
        mControllerUtils.getBixbyCoreService().getRecordingService().startRecognizing(recordingMode);
        mWindowHelper.showAllUis();
        Vibrator.NORMAL.vibrate();
    }

    /**
     * KEYCODE_UNKNOWN and KEYCODE_POWER map to 2, KEYCODE_HOME maps to 7, and any other code maps
     * to null; the boxed Integer return is what lets null mean no mapping.
     */
    public final Integer getSourceKeyType(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_UNKNOWN:
            case KeyEvent.KEYCODE_POWER:
                return 2;
            case KeyEvent.KEYCODE_HOME:
                return 7;
            default:
                return null;
        }
    }
}
