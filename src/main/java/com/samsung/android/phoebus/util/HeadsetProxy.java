/*
 * Tracks Bluetooth headset SCO audio links and hands out the platform's BluetoothHeadset profile
 * proxy. getProxyFuture returns a shared future, starting a new proxy request through scanProxy
 * when there is none yet or the last one failed. mProxyListener completes that future when the
 * headset profile connects and fails it on disconnect, so the next call starts again. The
 * broadcast receiver turns each audio-state change into a per-device ScoDevice kept in mScoMap and
 * notifies observers of the shared proxy instance, passing that ScoDevice.
 */
package com.samsung.android.phoebus.util;

import com.samsung.phoebus.utils.Logger2;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.samsung.phoebus.utils.GlobalConstant;

import java.util.HashMap;
import java.util.Observable;
import java.util.concurrent.CompletableFuture;


public class HeadsetProxy extends Observable {
    private static final String TAG = "HeadsetProxy";
    private static CompletableFuture<BluetoothHeadset> proxyWaiter;
    private static BluetoothHeadset sHeadsetProxy;
    public static final BroadcastReceiver mHeadsetReceiver;

    static {
        registerReceiver();
        mHeadsetReceiver = new BroadcastReceiver() {
            final String EXTRA_SCO_SAMPLE_RATE = "android.bluetooth.hfp.extra.SCO_SAMPLERATE";

            @Override
            public void onReceive(Context context, Intent intent) {
                Logger2.log(4, HeadsetProxy.TAG, "onReceive ", intent);
                BluetoothDevice device = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                // A missing state extra reads as 0, which matches none of the BluetoothHeadset
                // audio state constants.
                int currentState = intent.getIntExtra("android.bluetooth.profile.extra.STATE", 0);
                int prevState = intent.getIntExtra("android.bluetooth.profile.extra.PREVIOUS_STATE", 0);
                if ("android.bluetooth.headset.profile.action.AUDIO_STATE_CHANGED".equals(intent.getAction())) {
                    Logger2.log(4, HeadsetProxy.TAG, new Object[]{" state: ", prevState, " ==> ", currentState, " 16k(2),8k(1)=", intent.getIntExtra("android.bluetooth.hfp.extra.SCO_SAMPLERATE", 1)});

                    // Each BluetoothDevice gets one ScoDevice, created on its first event and
                    // updated in place afterwards, so observers and getScoDevice see the same
                    // object.
                    ScoDevice scoDevice = mScoMap.computeIfAbsent(device, ScoDevice::new);
                    // sample rate extra: 2 means 16 kHz, 1 means 8 kHz
                    if (intent.getIntExtra(EXTRA_SCO_SAMPLE_RATE, 1) == 2) {
                        // Only the 16 kHz value is written, and any other extra leaves the rate
                        // unchanged, so a device once reported at 16 kHz keeps 16000 on later
                        // events.
                        scoDevice.setSampleRate(16000);
                    }
                    scoDevice.setScoState(currentState);
                    // setChanged must come first, because Observable.notifyObservers does nothing
                    // unless the changed flag is set.
                    proxy.setChanged();
                    proxy.notifyObservers(scoDevice);
                }
            }
        };
    }

    /**
     * Creates a ScoDevice for a device that has had no audio-state broadcast yet. Its SCO state
     * comes from the proxy's isAudioConnected, and it assumes 16000 Hz because no sample-rate
     * extra is available here.
     */
    private static ScoDevice buildScoDevice(BluetoothHeadset proxy, BluetoothDevice device) {
        Logger2.log(5, HeadsetProxy.TAG, "sco map doesn't have device, but it is already audio connected. So, create!");
        ScoDevice scoDevice = new ScoDevice(device);

        if (proxy.isAudioConnected(device)) {
            scoDevice.setScoState(BluetoothHeadset.STATE_AUDIO_CONNECTED);
        } else {
            scoDevice.setScoState(BluetoothHeadset.STATE_AUDIO_DISCONNECTED);
        }
        scoDevice.setSampleRate(16000);
        return scoDevice;
    }

    private static void registerReceiver() {
        IntentFilter headsetFilter = new IntentFilter();
        headsetFilter.addAction("android.bluetooth.headset.profile.action.AUDIO_STATE_CHANGED");
        // The log records what registerReceiver returns: the sticky Intent, or null.
        Logger2.d("HeadsetProxy2", new Object[]{"REGISTER ", GlobalConstant.getContext().registerReceiver(mHeadsetReceiver, headsetFilter)});

    }

    private static final BluetoothProfile.ServiceListener mProxyListener = new BluetoothProfile.ServiceListener() {
        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            Logger2.d(HeadsetProxy.TAG, "Proxy Connected with profile:" + proxy + "(" + profile + ")");
            if (profile == BluetoothProfile.HEADSET) {
                HeadsetProxy.sHeadsetProxy = (BluetoothHeadset) proxy;
                // Completing the future releases every caller waiting on getProxyFuture, and later
                // callers get the same completed future directly.
                HeadsetProxy.proxyWaiter.complete(sHeadsetProxy);
            }

        }

        @Override
        public void onServiceDisconnected(int profile) {
            Logger2.warn(HeadsetProxy.TAG, "Proxy Disconnected:" + profile);
            if (profile == android.bluetooth.BluetoothProfile.HEADSET) {
                // Failing the future makes the isCompletedExceptionally check in getProxyFuture
                // true, so the next call requests a fresh proxy.
                HeadsetProxy.proxyWaiter.completeExceptionally(new RuntimeException("HEADSET proxy disconnected"));
                HeadsetProxy.sHeadsetProxy = null;
            }
        }
    };
    public static HeadsetProxy proxy = new HeadsetProxy();
    private static final HashMap<BluetoothDevice, ScoDevice> mScoMap = new HashMap<>();

    /**
     * Registers the audio-state receiver again and asks the default adapter for the HEADSET
     * profile proxy. The answer arrives later, asynchronously, in mProxyListener.
     */
    private static void scanProxy() {
        Logger2.d(TAG, "get BluetoothHeadset Proxy ");

        registerReceiver();

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        adapter.getProfileProxy(GlobalConstant.getContext(), mProxyListener, android.bluetooth.BluetoothProfile.HEADSET);
    }

    /**
     * Returns the cached ScoDevice for the device and builds one from the given proxy only when
     * the map has no entry. An existing entry is returned unchanged, whatever the proxy reports
     * now.
     */
    public ScoDevice getScoDevice(BluetoothHeadset proxyyy, BluetoothDevice device) {
        ScoDevice scoDevice = mScoMap.computeIfAbsent(device, dev -> buildScoDevice(proxyyy, dev));
        return scoDevice;
    }

    /**
     * Example: the first call creates future F1 and scans. If the profile then disconnects, F1
     * fails and the next call creates F2 and scans again. After a successful connect, every call
     * returns the same completed F1.
     */
    public static CompletableFuture<BluetoothHeadset> getProxyFuture() {
        if (proxyWaiter == null || proxyWaiter.isCompletedExceptionally()) {
            proxyWaiter = new CompletableFuture<>();
            scanProxy();
        }
        return proxyWaiter;
    }

}
