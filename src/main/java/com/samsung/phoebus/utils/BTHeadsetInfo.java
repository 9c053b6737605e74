/*
 * Tracks Bluetooth headset state in shared static fields and drives voice-recognition SCO audio on
 * a headset. The static initializer requests the headset profile proxy. Once it is bound, the
 * proxy listener records the connected devices, counts the BVRA-capable ones and registers the
 * broadcast receiver, which then keeps that map and count current from connection and audio
 * intents. Callers pair useBluetoothHeadset with stopUsingHeadset under a caller key, and
 * recognition stops only when the last key leaves. Each successful start or stop opens a new
 * transition future, the next SCO audio change completes it, and waitTransition blocks on it for
 * up to 30 seconds.
 */
package com.samsung.phoebus.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;

import com.samsung.phoebus.event.EventMonitor;
import com.samsung.sep.extension.SepBluetooth;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class BTHeadsetInfo {
    /**
     * Set when the headset proxy binds and reset to null when it unbinds; the methods that talk to
     * the headset check it together with mProxyConnected and throw ProxyNotConnectedException if
     * either is unset.
     */
    public static BluetoothHeadset mProxy = null;
    /**
     * Keys of callers that currently want the headset; stopUsingHeadset stops recognition only
     * once this is empty, and it is also cleared on proxy loss and whenever SCO audio drops.
     */
    public static HashSet<Object> mCallerSet = new HashSet<>();
    private static final String TAG = "BTHeadsetInfo";
    /**
     * Holds the SystemClock.uptimeMillis value of the last SCO audio disconnect, and stays 0 until
     * the first one.
     */
    public static long mLastScoDisconnectedTime;
    public static boolean mProxyConnected;
    /**
     * Target of the last useBluetoothHeadsetInner call; stopUsingHeadsetInner stops recognition on
     * it and clears it only after stopping succeeds.
     */
    public static BluetoothDevice mCurrentHeadset;

    public static final BluetoothProfile.ServiceListener mProxyListener = new BluetoothProfile.ServiceListener() {
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            PhLog.i(TAG, "Proxy Connected with profile:" + proxy + "(" + profile + ")");
            // Only the HEADSET profile is handled; callbacks for any other profile are ignored.
            if (profile == BluetoothProfile.HEADSET) {
                mProxy = (BluetoothHeadset) proxy;
                List<BluetoothDevice> devices = mProxy.getConnectedDevices();
                addHeadsetList(devices);
                // Devices already connected before the receiver is registered produce no intents,
                // so they are added and counted here in one pass.
                selectConnectedHeadset(devices, true);
                // 이 등록은 ProxyListener에서만 해야함.
                registerReceiver();
                // The flag is raised only after the map is filled, so while it is false
                // isBluetoothHeadsetConnected answers "wait more" instead of reading an empty map.
                mProxyConnected = true;
                EventMonitor.sendEvent(10, 23);
            }
        }

        public void onServiceDisconnected(int profile) {
            PhLog.i(TAG, "Proxy Disconnected:" + profile);
            if (profile == BluetoothProfile.HEADSET) {
                // Clearing the flag and the proxy makes getHeadsets and the use/stop methods throw
                // ProxyNotConnectedException rather than use the unbound proxy.
                mProxyConnected = false;
                mCallerSet.clear();
                mProxy = null;
                clearHeadsetList();
                EventMonitor.sendEvent(10, 24);
                unregisterReceiver();
            }
        }
    };

    /**
     * Keyed by device MAC address with initial capacity 5; watches are skipped on add, so its size
     * counts only non-watch headsets.
     */
    public static final Map<String, BTHeadsetDevice> mHeadsetList = new ConcurrentHashMap<>(5);
    /**
     * Raised and lowered by selectConnectedHeadset, and only for devices that pass the BVRA check.
     */
    public static int mSupportBvraDeviceCount = 0;
    // SCO sample rate code: 2 = 16k, 1 = 8k
    public static int mSampleRate = 1;
    /**
     * Done when no start or stop is pending; nextTransition swaps in an incomplete future and
     * scoConnectedHeadset completes it.
     */
    public static CompletableFuture<Void> mTransition;

    /**
     * Equality and hash depend only on the wrapped device, so two records for one device are equal
     * whatever their rate or watch flag.
     */
    public static class BTHeadsetDevice {
        /**
         * Stays 8000 until an audio intent reports code 2; nothing here sets it back to 8000.
         */
        public int mSupportSampleRate = 8000;
        public boolean mSamsungWatch = false;
        public final BluetoothDevice mDevice;

        public BTHeadsetDevice(BluetoothDevice device) {
            mDevice = device;
        }

        public void setSampleRate(int rate) {
            mSupportSampleRate = rate;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // An exact class match is required, so an instance of a subclass is never equal to a
            // base record.
            if (o == null || BTHeadsetDevice.class != o.getClass()) return false;
            BTHeadsetDevice that = (BTHeadsetDevice) o;
            return Objects.equals(mDevice, that.mDevice);
        }

        @Override
        public int hashCode() {
            // A null device hashes to 0, which agrees with Objects.equals treating two null
            // devices as equal.
            return mDevice != null ? mDevice.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "BTHeadsetDevice{" +
                    "dev=" + mDevice +
                    "), rate=" + mSupportSampleRate +
                    ", swatch=" + mSamsungWatch +
                    '}';
        }
    }

    public static void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED);
        GlobalConstant.getGlobalContext().registerReceiver(mHeadsetReceiver, filter);
    }

    /**
     * Context.unregisterReceiver throws IllegalArgumentException when the receiver is not
     * registered; catching it keeps a proxy loss before registration from crashing.
     */
    public static void unregisterReceiver() {
        try {
            GlobalConstant.getGlobalContext().unregisterReceiver(mHeadsetReceiver);
        } catch (IllegalArgumentException e) {
            PhLog.e(TAG, "mHeadsetReceiver is not registered.");
        }
    }

    public static class NoSuchDeviceException extends Exception {
        public NoSuchDeviceException(String message) {
            super(message);
        }
    }

    public static class ProxyNotConnectedException extends Exception {
    }

    public static final BroadcastReceiver mHeadsetReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // A missing extra reads as 0, which is BluetoothProfile.STATE_DISCONNECTED, so an
            // intent with no state is handled as a disconnect.
            int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, 0);
            int prevState = intent.getIntExtra(BluetoothProfile.EXTRA_PREVIOUS_STATE, 0);
            PhLog.i(TAG, "receive intent:" + action + " device:" + device);
            printIntent(intent);

            if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
                PhLog.i(TAG, " state: " + prevState + " ==> " + state);
                if (state == BluetoothProfile.STATE_CONNECTED) {
                    PhLog.i(TAG, " selected for call");
                    // The device is stored first, then counted if it supports BVRA; watches are
                    // not stored but can still be counted.
                    addHeadsetList(device);
                    selectConnectedHeadset(device, true);
                } else if (state == BluetoothProfile.STATE_DISCONNECTING
                        || state == BluetoothProfile.STATE_DISCONNECTED) {
                    PhLog.i(TAG, " deselected");
                    // The device is removed on both DISCONNECTING and DISCONNECTED, but the count
                    // drops only when the previous state was CONNECTED: CONNECTED to DISCONNECTING
                    // decrements, then DISCONNECTING to DISCONNECTED does not.
                    removeHeadsetFromList(device);
                    if (prevState == BluetoothProfile.STATE_CONNECTED) {
                        selectConnectedHeadset(device, false);
                    }
                }
            } else if (BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED.equals(action)) {
                // Defaults to 1 (8k) when the extra is absent.
                int rate = intent.getIntExtra("android.bluetooth.hfp.extra.SCO_SAMPLERATE", 1);
                PhLog.i(TAG, " 16k(2),8k(1)=" + rate + " ");
                PhLog.i(TAG, " state: " + prevState + " ==> " + state);
                // Only a 16k link updates the device record, while mSampleRate takes the raw code
                // from every audio intent, so getSampleRate follows the latest SCO link.
                if (rate == 2) {
                    setHeadsetDeviceSampleRate(device, 16000);
                }
                mSampleRate = rate;
                // Other audio states, such as connecting, leave the transition future pending.
                if (state == BluetoothHeadset.STATE_AUDIO_CONNECTED) {
                    PhLog.i(TAG, " sco connected");
                    scoConnectedHeadset(device, true);
                } else if (state == BluetoothHeadset.STATE_AUDIO_DISCONNECTED) {
                    PhLog.i(TAG, " sco closed");
                    scoConnectedHeadset(device, false);
                }
            }
        }

        // Logs each extra in the intent at debug level.
        public final void printIntent(Intent intent) {
            if (intent == null) {
                return;
            }
            PhLog.d(TAG, "Got Intent Action:" + intent.getAction());
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                Set<String> keys = bundle.keySet();
                Iterator<String> it = keys.iterator();
                while (it.hasNext()) {
                    String key = it.next();
                    PhLog.d(TAG, "\t extra:" + key + "::" + bundle.get(key));
                }
            }
        }
    };

    static {
        PhLog.i(TAG, "get BluetoothHeadset Proxy ");
        // Runs on first use of the class. The proxy arrives later through mProxyListener, so
        // mProxyConnected is false until that callback fires.
        BluetoothAdapter.getDefaultAdapter().getProfileProxy(
                GlobalConstant.getGlobalContext(), mProxyListener, BluetoothProfile.HEADSET);
        // Starts as a completed future, so inTransition is false before the first start or stop.
        mTransition = CompletableFuture.completedFuture(null);
    }

    public static void clearHeadsetList() {
        PhLog.i(TAG, "clearHeadsetList size:" + mHeadsetList);
        mHeadsetList.clear();
    }

    public static void removeHeadsetFromList(BluetoothDevice device) {
        if (device == null) {
            return;
        }
        // The map is keyed by address; an unknown device yields null, and that null is logged.
        BTHeadsetDevice headset = mHeadsetList.remove(device.getAddress());
        PhLog.i(TAG, headset + " removed:" + headset);
    }

    public static void addHeadsetList(BluetoothDevice device) {
        BTHeadsetDevice hdev = new BTHeadsetDevice(device);
        // Watches are filtered out here, so they never enter mHeadsetList.
        if (isSamsungWatch(device.getName())) {
            PhLog.i(TAG, "It seems like GEAR:" + device);
            return;
        }
        mHeadsetList.put(device.getAddress(), hdev);
        PhLog.i(TAG, hdev + " added:" + hdev);
    }

    public static void addHeadsetList(List<BluetoothDevice> devices) {
        devices.forEach(BTHeadsetInfo::addHeadsetList);
    }

    public static void setHeadsetDeviceSampleRate(BluetoothDevice device, int rate) {
        if (device == null) {
            return;
        }
        // Only devices already in the map are updated; watches and unknown devices are ignored.
        BTHeadsetDevice hdev = mHeadsetList.get(device.getAddress());
        if (hdev != null) {
            hdev.setSampleRate(rate);
            PhLog.i(TAG, hdev + " modi_sample:" + hdev);
        }
    }

    /**
     * this status means select/deselect Bluetooth Headset for recording.
     */
    public static void selectConnectedHeadset(BluetoothDevice device, boolean select) {
        // Devices failing the BVRA check change neither the count nor the events, on select and on
        // deselect alike, which keeps increments and decrements paired.
        if (!SepBluetooth.isSupportBvra(mProxy, device)) {    // "isSupportBvra" is sec only
            PhLog.d(TAG, device + " is not support bvra... so skip ");
            return;
        }
        if (select) {
            mSupportBvraDeviceCount++;
            PhLog.i(TAG, mSupportBvraDeviceCount + ") load:" + device);
            EventMonitor.sendEvent(10, 25);
        } else {
            mSupportBvraDeviceCount--;
            PhLog.i(TAG, mSupportBvraDeviceCount + ") unload:" + device);
            EventMonitor.sendEvent(10, 26);
        }
    }

    /**
     * this status means status as sco being on or off.
     */
    public static void scoConnectedHeadset(BluetoothDevice device, boolean connected) {
        // Any SCO on or off completes the pending transition and releases waitTransition; the
        // future is not replaced here.
        mTransition.complete(null);
        if (connected) {
            PhLog.i(TAG, "sco load:" + device);
            EventMonitor.sendEvent(10, 27);
        } else {
            mLastScoDisconnectedTime = SystemClock.uptimeMillis();
            PhLog.i(TAG, "sco unload:" + device + "(" + mLastScoDisconnectedTime);
            // Dropping SCO forgets all callers, so any later stopUsingHeadset finds the set empty
            // and calls stopUsingHeadsetInner.
            mCallerSet.clear();
            EventMonitor.sendEvent(10, 28);
        }
    }

    public static void selectConnectedHeadset(List<BluetoothDevice> devices, boolean select) {
        for (BluetoothDevice device : devices) {
            selectConnectedHeadset(device, select);
        }
    }

    public static boolean isBluetoothSettingEnabled() {
        boolean v = BluetoothAdapter.getDefaultAdapter().isEnabled();
        PhLog.i(TAG, " BluetoothAdapter setting:" + v);
        return v;
    }

    public static boolean isBluetoothHeadsetConnected() {
        // Reads the adapter-wide profile state, which is available even before the proxy binds.
        int state = BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(BluetoothProfile.HEADSET);

        boolean result = false;
        if (BluetoothHeadset.STATE_CONNECTED == state
                || BluetoothHeadset.STATE_CONNECTING == state) {
            PhLog.i(TAG, "BluetoothAdapter connected state:" + state);
            // The adapter reports a headset but the proxy is not yet bound, so this answers true
            // to keep callers waiting for it.
            if (!mProxyConnected) {
                PhLog.i(TAG, "Proxy Not Connected Wait More");
                result = true;
            } else if (mHeadsetList.size() == 0) {
                PhLog.i(TAG, "Proxy Connected but no headset");
            } else {
                result = true;
            }
        } else {
            PhLog.i(TAG, "BluetoothAdapter disconnected state:" + state);
        }
        return result;
    }

    /**
     * Returns true for Galaxy Watch and Gear devices, except Gear Circle and Gear IconX.
     */
    public static boolean isSamsungWatch(String deviceName) {
        PhLog.i(TAG, "deviceName : " + deviceName);
        // "Galaxy Watch4" and "Gear S3" return true; "Gear IconX" and "Galaxy Buds" return false.
        // The "gear" test ignores case, while the two exclusions match case exactly.
        return deviceName != null &&
                (deviceName.contains("Galaxy Watch") ||
                        (deviceName.toLowerCase().contains("gear")
                                && !deviceName.contains("Gear Circle")
                                && !deviceName.contains("Gear IconX")));
    }

    public static List<BluetoothDevice> getHeadsets() throws ProxyNotConnectedException {
        if (!mProxyConnected || mProxy == null) {
            throw new ProxyNotConnectedException();
        }
        // Reads the proxy's live device list rather than mHeadsetList, then drops non-BVRA devices
        // and watches.
        List<BluetoothDevice> devices = mProxy.getConnectedDevices();
        List<BluetoothDevice> result = new ArrayList<>();
        for (BluetoothDevice dev : devices) {
            if (!SepBluetooth.isSupportBvra(mProxy, dev)) {
                PhLog.i(TAG, dev + " is not support bvra... so skip ");
                continue;
            }
            if (isSamsungWatch(dev.getName())) {    // exclude gear devices
                continue;
            }
            result.add(dev);
        }
        return result;
    }

    public static boolean useBluetoothHeadsetInner(BluetoothDevice device)
            throws NoSuchDeviceException, ProxyNotConnectedException {
        // The target is recorded before the proxy check, so even a call that throws changes which
        // device a later stop targets.
        mCurrentHeadset = device;
        if (!mProxyConnected || mProxy == null) {
            throw new ProxyNotConnectedException();
        }
        // Recognition is started while a transition is pending or audio is off, and both start
        // paths return false. True comes only when audio is up and nothing is pending. Example:
        // the first call starts recognition and returns false; after the audio-connected intent
        // completes the future, a second call returns true.
        if (inTransition() || !mProxy.isAudioConnected(device)) {
            if (mProxy.startVoiceRecognition(device)) {
                // A new transition opens only when the start succeeds; on failure the current
                // future is kept.
                nextTransition();
                PhLog.i(TAG, device + ".startVoiceRecognition: true");
            } else {
                PhLog.e(TAG, device + " inTransition::" + inTransition());
            }
            return false;
        } else {
            PhLog.i(TAG, device + ".isAudioConnected(): true ");
            return true;
        }
    }

    public static void stopUsingHeadsetInner() throws NoSuchDeviceException,
            ProxyNotConnectedException {
        PhLog.i(TAG, "stopUsingHeadset:" + mCurrentHeadset);
        if (!mProxyConnected || mProxy == null) {
            throw new ProxyNotConnectedException();
        }
        if (mCurrentHeadset == null) {
            // The exception carries a null message when there is no current device.
            throw new NoSuchDeviceException(null);
        }
        if (mProxy.stopVoiceRecognition(mCurrentHeadset)) {
            nextTransition();
            PhLog.i(TAG, mCurrentHeadset + ".stopVoiceRecognition: true");
        } else {
            // On failure the exception is thrown before the reset below, so mCurrentHeadset keeps
            // its value.
            throw new NoSuchDeviceException("No Device:" + mCurrentHeadset);
        }
        mCurrentHeadset = null;
    }

    public static boolean useBluetoothHeadset(Object caller, BluetoothDevice device)
            throws NoSuchDeviceException, ProxyNotConnectedException {
        // A null device returns false before the caller is recorded, so no key is added.
        if (device == null) {
            PhLog.e(TAG, "device is null. do not call startvoicerecognition");
            return false;
        }
        PhLog.i(TAG, "useBluetoothHeadset(" + mCallerSet.size() + "). key :: " + caller);
        // The set ignores duplicates: the same caller added twice needs only one stop to be
        // removed.
        mCallerSet.add(caller);
        return useBluetoothHeadsetInner(device);
    }

    public static void stopUsingHeadset(Object caller) throws NoSuchDeviceException, ProxyNotConnectedException {
        mCallerSet.remove(caller);
        PhLog.i(TAG, "stopUsingHeadset(" + mCallerSet.size() + "). key :: " + caller);
        // This also fires when the caller was never added but the set is already empty.
        if (mCallerSet.isEmpty()) {
            stopUsingHeadsetInner();
        }
    }

    public static long getLastScoDisconnectedTime() {
        return mLastScoDisconnectedTime;
    }

    public static void nextTransition() {
        // The old future is completed before it is replaced, so a thread blocked on it in
        // waitTransition is released; later inTransition checks see the new, pending one.
        mTransition.complete(null);
        mTransition = new CompletableFuture<>();
    }

    public static boolean inTransition() {
        return !mTransition.isDone();
    }

    public static void waitTransition() {
        PhLog.i(TAG, "waitTransition");
        try {
            if (inTransition()) {
                // Blocks the calling thread for up to 30 seconds; a timeout, interrupt or failure
                // is printed and the method returns normally.
                mTransition.get(30, TimeUnit.SECONDS);
            }
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            e.printStackTrace();
        }
    }

    public static void waitTransitionWithDelay() {
        try {
            if (inTransition()) {
                mTransition.get(30, TimeUnit.SECONDS);
                // The 300 ms pause follows only a pending transition that completed in time; if
                // get throws, there is no pause.
                Thread.sleep(300);
            }
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            e.printStackTrace();
        }
    }

    public static int getSampleRate() {
        // Code 2 gives 16000; any other code, including the default 1, gives 8000.
        return mSampleRate == 2 ? 16000 : 8000;
    }
}
