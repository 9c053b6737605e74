/*
 * Handles headset key intents. A voice-command intent records the sending device, passes the
 * interpret, restriction and permission gates, routes audio to the device and starts a session
 * with bluetooth input. A later vendor headset event can then end or switch that capture on a key
 * release. The flexMode field ties the two calls together: it is set only on a voice-command
 * launch, to whether the registry knows the device, and the vendor-event branch runs only while it
 * is true. Changes to the voice service controller are posted through SessionHost, while the
 * session start is called directly.
 */
package com.samsung.android.bixby.agent.inputhandler;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.android.bixby.agent.bluetooth.BluetoothDeviceRegistry;
import com.samsung.android.bixby.agent.bluetooth.BluetoothHeadsetHelper;
import com.samsung.android.bixby.agent.common.interpret.InterpretModeChecker;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.CorePreferenceFacade;
import com.samsung.android.bixby.agent.edgecase.EdgeCaseType;
import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.agent.input.LegacyInputType;
import com.samsung.android.bixby.agent.permission.PermissionHelper;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.api.VoiceServiceController;

public class BluetoothKeyHandler {
    /**
     * True from a voice-command launch by a registry-known device until a handled release clears
     * it. It picks NORMAL instead of ENDPOINT_DETECTION for that launch and enables the
     * vendor-event branch.
     */
    private boolean flexMode = false;

    public void onBluetoothKeyEvent(Intent intent, EdgeCaseType edgeCase, Context context, SessionHost sh) {
        // The activation timestamp is tracked before any gate, so it is logged even when the
        // launch is later rejected or forwarded to interpret mode.
        BixbyTracker.trackEvent(TrackingEvent.ACTIVATION_START, System.currentTimeMillis());

        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        LogModule.CoreSvc.info("BlueToothKeyHandler", "onBluetoothKeyEvent()");
        LogModule.CoreSvc.debug("BlueToothKeyHandler", "got Intent :" + intent);
        LogModule.CoreSvc.debug("BlueToothKeyHandler", "got ExtraDevice :" + device);

        // Without a device extra, the registry, stored preferences and device tracking keep their
        // previous values.
        if (device != null) {
            LogModule.CoreSvc.debug("BlueToothKeyHandler", "setCurrentDevice()");
            BluetoothDeviceRegistry.setConnectedDevice(device);

            String btDeviceName = DeviceInfoUtils.getBluetoothDeviceName(device);
            // The masked form of the address, not the raw one, is what gets stored and tracked.
            String btDeviceId = DeviceInfoUtils.getMaskedBluetoothAddress(device);
            CorePreferenceFacade.setBluetoothDevice(btDeviceName, btDeviceId);
            BixbyTracker.trackEvent(TrackingEvent.CONNECTED_DEVICE, btDeviceName);
            BixbyTracker.trackEvent(TrackingEvent.CONNECTED_DEVICE_ID, btDeviceId);
        }

        SessionController sc = sh.getSessionController();
        if (Intent.ACTION_VOICE_COMMAND.equals(intent.getAction())) {
            LogModule.CoreSvc.debug("BlueToothKeyHandler", "ACTION_VOICE_COMMAND");
            // While interpret mode runs, the press goes to it with the original intent and no
            // voice session starts.
            if (InterpretModeChecker.isInterpreting()) {
                InterpretModeChecker.startInterpret(
                        context, "com.samsung.android.bixby.agent.interpret.HEADSET_PRESSED", intent);
                return;
            }
            // A non-null bundle means the launch is blocked; that bundle is what gets shown.
            Bundle b = sh.checkLaunchRestriction(3);
            if (b != null) {
                sh.showLaunchRestriction(b);
                return;
            }

            if(!PermissionHelper.hasPunchInPermissions(context)) {
                LogModule.CoreSvc.info("BlueToothKeyHandler", "permission denied - bluetooth");
                return;
            }

            sh.prepareLaunch();

            // Recomputed on every voice-command launch, so a launch from an unregistered device
            // turns the vendor-event branch off.
            flexMode = BluetoothDeviceRegistry.containsDevice(device);
            LogModule.CoreSvc.debug("BlueToothKeyHandler", "isFlexMode = " + flexMode);
            BluetoothHeadsetHelper.routeToBluetoothDevice(context, device);

            // These two controller changes are queued on the host, while startWithInput below runs
            // right away on the current thread.
            sh.post(() -> {
                sh.getVoiceServiceController().resetSession();
                sh.getVoiceServiceController().setInputMethod(InputMethodType.BLUETOOTH);
            });
            BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, InputMethodType.BLUETOOTH.name());

            if (flexMode) {
                sc.startWithInput(LegacyInputType.BLUETOOTH, VoiceServiceController.EndpointMode.NORMAL);
            } else {
                sc.startWithInput(LegacyInputType.BLUETOOTH, VoiceServiceController.EndpointMode.ENDPOINT_DETECTION);
            }
        } else if (flexMode) {
            // this branch support samsung's flex device key control
            if ("android.bluetooth.headset.action.VENDOR_SPECIFIC_HEADSET_EVENT".equals(intent.getAction())) {
                LogModule.CoreSvc.debug("BlueToothKeyHandler", "got Intent :" + intent);
                // A visible session over an unlocked screen ignores the event, and flexMode stays
                // set for the next one.
                if (sh.isSessionVisible() && !sh.isKeyguardLocked()) {
                    return;
                }
                if (edgeCase != EdgeCaseType.NO_EDGE_CASE) {
                    LogModule.CoreSvc.info("BlueToothKeyHandler", "Edgecase state. Skip Headset Intent");
                    return;
                }
                // Only events carrying the state extra with a false value act. Events without the
                // extra, or with true, are ignored and leave flexMode set. With the long flag,
                // recording stops without a beep (playBeep false); otherwise endpoint detection is
                // switched on. Both cases then clear flexMode.
                if (intent.hasExtra("com.samsung.android.bixby.extra.btn.state")) {
                    boolean keyUp = intent.getBooleanExtra("com.samsung.android.bixby.extra.btn.state", false);
                    boolean longPress = intent.getBooleanExtra("com.samsung.android.bixby.extra.btn.longflags", false);
                    if (!keyUp) {
                        if (longPress) {
                            LogModule.CoreSvc.debug("BlueToothKeyHandler", "Flex - LongPress Key up. Stop Ptt Recording");
                            sc.stopRecording(false);
                            flexMode = false;
                        } else{
                            LogModule.CoreSvc.debug("BlueToothKeyHandler", "Flex - Short Press Key up ");
                            sh.post(() -> sh.getVoiceServiceController().setEndpointMode(VoiceServiceController.EndpointMode.ENDPOINT_DETECTION));
                            flexMode = false;
                        }
                    }
                }
            }
        }

    }

}
