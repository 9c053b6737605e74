/*
 * Starts Bluetooth headset voice input and handles the later key release of the same press. A
 * voice-command intent records the sending device as the current headset and checks setup and
 * permissions. It then routes audio to that device and requests listening. mIsFlexMode is read
 * from the device's key state at that point and carries over between calls. A later
 * vendor-specific headset event is acted on only while the flag is still set, so a voice command
 * has to arrive first. That event ends the press, and the flag is cleared.
 */
package com.samsung.android.bixby.receiver.controller.helper.invokehandler;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.android.bixby.agent.api.IBixbyCoreService;
import com.samsung.android.bixby.agent.bluetooth.BTHeadSetHelper;
import com.samsung.android.bixby.agent.bluetooth.ExternalHeadsetBox;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.deviceinfo.DeviceInfoUtils;
import com.samsung.android.bixby.agent.edgecase.EdgeCase;
import com.samsung.android.bixby.agent.input.CoreInputMethodType;
import com.samsung.android.bixby.agent.input.CoreInputSourceType;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;

public class BlueToothKeyHandler {

    private static final String TAG = "BlueToothKeyHandler";

    /**
     * Written by each voice command that passes setup and permission checks, and cleared when a
     * release event is handled. While it is false, vendor headset events fall through both
     * branches and nothing happens.
     */
    public boolean mIsFlexMode = false;

    public BlueToothKeyHandler() {
    }

    /**
     * Every call tracks an activation start, whatever the action turns out to be. Only the two
     * actions tested below lead to any further work.
     */
    public void handle(final Intent intent, EdgeCase edgeCase,
            final Context context, final ControllerUtils controllerUtils) {
        BixbyTracker.trackEvent(TrackingEvent.ACTIVATION_START, System.currentTimeMillis());
        BluetoothDevice extraDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

        Log.CoreSvc.i(TAG, "onBluetoothKeyEvent()");
        Log.CoreSvc.d(TAG, "got Intent :" + intent);
        Log.CoreSvc.d(TAG, "got ExtraDevice :" + extraDevice);

        // The intent may carry no device. In that case the current headset is left as it was and
        // no connected-device event is tracked.
        if (extraDevice != null) {
            Log.CoreSvc.d(TAG, "setCurrentDevice()");
            ExternalHeadsetBox.setCurrentDevice(extraDevice);

            BixbyTracker.trackEvent(TrackingEvent.CONNECTED_DEVICE,
                    DeviceInfoUtils.removeAddressSuffix(extraDevice.getName()));
        }

        final RecordingRequester recordingRequester = controllerUtils.getRecordingRequester();

        if (Intent.ACTION_VOICE_COMMAND.equals(intent.getAction())) {
            Log.CoreSvc.d(TAG, "ACTION_VOICE_COMMAND");
            // A non-null bundle means setup is still pending. Either that or a missing permission
            // sends the user to the main voice screen instead. mIsFlexMode keeps its earlier value
            // in that case.
            Bundle passBundle = controllerUtils.checkProvisionNeeded(3);
            if (passBundle != null || !controllerUtils.isMandatoryPermissionGranted()) {
                controllerUtils.launchVoiceMain(passBundle);
                return;
            }
            controllerUtils.checkCallRingingStatus();

            // extraDevice can still be null here, and it is passed on as is to the key-state and
            // sink lookups.
            mIsFlexMode = ExternalHeadsetBox.getKeyState(extraDevice);
            Log.CoreSvc.d(TAG, "isFlexMode = " + mIsFlexMode);

            BTHeadSetHelper.selectSinkDevice(context, extraDevice);
            controllerUtils.runCommand(() -> {
            	controllerUtils.getBixbyCoreService().initMaxNoneSpeechDuration();
            	controllerUtils.getBixbyCoreService().setCoreInputMethodType(CoreInputMethodType.BLUETOOTH);
            });
            BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, CoreInputMethodType.BLUETOOTH.name());
            // In flex mode listening starts in NORMAL mode, and the key-release event below later
            // stops it or switches it to endpoint detection. Otherwise endpoint detection is
            // requested at once.
            if (mIsFlexMode) {
                recordingRequester.requestListening(CoreInputSourceType.BLUETOOTH, IBixbyCoreService.RecordingMode.NORMAL);
            } else {
                recordingRequester.requestListening(CoreInputSourceType.BLUETOOTH, IBixbyCoreService.RecordingMode.ENDPOINT_DETECTION);
            }
        } else if (mIsFlexMode && "android.bluetooth.headset.action.VENDOR_SPECIFIC_HEADSET_EVENT".equals(intent.getAction())) {
            Log.CoreSvc.d(TAG, "got Intent :" + intent);
            // Unlike the voice-command branch, failed setup or permission checks return silently
            // here, without opening the main screen.
            if (controllerUtils.isProvisionNeeded() || !controllerUtils.isMandatoryPermissionGranted()) {
                return;
            }
            if (edgeCase != EdgeCase.NO_EDGE_CASE) {
                Log.CoreSvc.i(TAG, "Edgecase state. Skip Headset Intent");
                return;
            }

            // Only a release (state false) changes anything; a press or a missing extra is
            // ignored. Example: state=false and longflags=true stops recording. state=false and
            // longflags=false switches the ongoing recording to endpoint detection instead.
            if (intent.hasExtra("com.samsung.android.bixby.extra.btn.state")) {
                boolean headsetKeyState = intent.getBooleanExtra("com.samsung.android.bixby.extra.btn.state", false);
                boolean longKeyFlags = intent.getBooleanExtra("com.samsung.android.bixby.extra.btn.longflags", false);
                if (!headsetKeyState) {
                    if (longKeyFlags) {
                        // Earphones - Long Press Key release. stop recording.
                        Log.CoreSvc.d(TAG, "Flex - LongPress Key up. Stop Ptt Recording");
                        recordingRequester.requestStopRecoding(false);
                        // Clearing the flag makes any further vendor event for this press fall
                        // through without effect.
                        mIsFlexMode = false;
                    } else {
                        // Earphones - Short Press Key release.
                        Log.CoreSvc.d(TAG, "Flex - Short Press Key up ");
                        controllerUtils.runCommand(() -> controllerUtils.getBixbyCoreService().setRecordingMode(IBixbyCoreService.RecordingMode.ENDPOINT_DETECTION));
                        mIsFlexMode = false;
                    }
                }
            }
        }
    }
}
