/*
 * Queues headset and Bluetooth voice-button intents on a main-thread Handler and, once the delay
 * passes, routes them to BixbyController. sendDelayed is the entry point used by HeadSetReceiver
 * and HeadsetReceiveService: it posts a MSG_SHOW_PAGE message holding the intent, and
 * handleMessage passes it to dispatchMessage. dispatchMessage chooses the handling by action.
 * Samsung hands-free VR button events go through mapVrButtonIntent, which turns them into vendor
 * headset events and records the device in BluetoothDeviceRegistry. One static handler is shared
 * by every caller.
 */
package com.samsung.android.bixby.receiver;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.samsung.android.bixby.agent.bluetooth.BluetoothDeviceRegistry;
import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.dex.DexUtils;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.util.PackageUtil;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.controller.BixbyController;

import java.util.Objects;

public class HeadsetEventHolder {

    private static final int MSG_SHOW_PAGE = 2;
    /**
     * Created once when the class loads and bound to the main looper, so dispatch always runs on
     * the main thread, whatever thread called sendDelayed.
     */
    private static final Handler handler = HeadsetEventHolder.createHandler();

    static Handler createHandler() {
        return new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                HeadsetEventHolder.dispatchMessage(msg);
            }
        };
    }

    static void dispatchMessage(Message msg) {
        // Messages with another what code or a non-Intent payload are ignored.
        if (msg.what == MSG_SHOW_PAGE && msg.obj instanceof Intent) {
            Intent intent = (Intent) msg.obj;
            LogModule.CoreSvc.logIntent("HeadsetEventHolder", intent);
            String action = intent.getAction();

            if (action == null) {
                return;
            }
            // Throws NullPointerException if ContextHolder has no context yet, instead of passing
            // null on to BixbyController.
            Context context = Objects.requireNonNull(ContextHolder.getContext());
            switch (action) {
                case "android.intent.action.VOICE_COMMAND":
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    LogModule.CoreSvc.debug("HeadsetEventHolder", "got ExtraDevice :" + device);

                    BixbyController.getInstance(context).handleIntent(intent);
                    break;

                case "com.samsung.bt.hfp.intent.action.VR_BTN":
                    // An unrecognised button value maps to null, and the event is dropped.
                    intent = mapVrButtonIntent(intent);
                    if (intent != null) {
                        BixbyController.getInstance(context).handleIntent(intent);
                    }
                    break;

                case "android.speech.action.VOICE_SEARCH_HANDS_FREE":
                case "android.speech.action.WEB_SEARCH":
                    // Both search actions only hide Bixby; the intent itself is not forwarded.
                    BixbyController.getInstance(context).hide();

                    break;

                default:
                    break;
            }
        }
    }

    // Maps the Samsung HFP voice button event to a vendor specific headset event intent.
    private static Intent mapVrButtonIntent(Intent intent) {
        if ("com.samsung.bt.hfp.intent.action.VR_BTN".equals(intent.getAction())) {
            Intent mappedIntent = new Intent("android.bluetooth.headset.action.VENDOR_SPECIFIC_HEADSET_EVENT");
            BluetoothDevice device = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
            int state = intent.getIntExtra("com.samsung.bt.hfp.intent.extra.VR_BTN_VALUE", -1);
            // Example: VR_BTN_VALUE 1 yields btn.state true and adds the device; 2 yields state
            // false with longflags true; 3 yields both false; a missing extra reads -1 and falls
            // through to the error log.
            if (state == 1) {
                LogModule.CoreSvc.debug("HeadsetEventHolder", "FLEX Button DOWN");
                mappedIntent.putExtra("com.samsung.android.bixby.extra.btn.state", true);
                BluetoothDeviceRegistry.addDevice(device);

                return mappedIntent;
            } else if (state == 2) {
                LogModule.CoreSvc.debug("HeadsetEventHolder", "FLEX Button LONG_PRESS");
                mappedIntent.putExtra("com.samsung.android.bixby.extra.btn.state", false);
                mappedIntent.putExtra("com.samsung.android.bixby.extra.btn.longflags", true);
                BluetoothDeviceRegistry.removeDevice(device);

                return mappedIntent;
            } else if (state == 3) {
                LogModule.CoreSvc.debug("HeadsetEventHolder", "FLEX Button UP");
                mappedIntent.putExtra("com.samsung.android.bixby.extra.btn.state", false);
                mappedIntent.putExtra("com.samsung.android.bixby.extra.btn.longflags", false);
                BluetoothDeviceRegistry.removeDevice(device);

                return mappedIntent;
            } else {
                LogModule.CoreSvc.error("HeadsetEventHolder", "unexpected EXTRA_VR_BTN_VALUE : " + state);
            }
        }

        return null;
    }

    public static void sendDelayed(Context context, Intent intent, int startDelay) {
        // With DeX active and the keyguard locked, the event is not queued: a toast is shown and
        // PackageUtil.forceStop is called instead.
        if (DexUtils.isDexModeActive(context) && DeviceInfoUtils.isKeyguardLocked(context)) {
            DexUtils.showDexToast(context);
            PackageUtil.forceStop();
        } else {
            // The delay is in milliseconds; both callers pass 700, so dispatch happens about 0.7 s
            // later.
            handler.sendMessageDelayed(handler.obtainMessage(MSG_SHOW_PAGE, intent), startDelay);
        }
    }
}
