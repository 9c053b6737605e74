/*
 * Tracks the Bluetooth HEADSET profile proxy and its headsets, and starts or stops voice
 * recognition for keyed callers. The static initializer requests the proxy. On connect, the proxy
 * is stored, a receiver for connection and audio-state intents is registered and event 23 is sent;
 * on disconnect, users, devices and proxy are cleared, 24 is sent and the receiver is
 * unregistered. The receiver keeps an address-keyed device map and sends 25 or 26 as headsets
 * connect or drop, and 27 or 28 as SCO audio opens or closes. releaseHeadset stops recognition
 * only when the key set is empty after removal.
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

import audio.compat.BluetoothHeadsetCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Utility class giving information about connected Bluetooth headsets.
 */
public class BluetoothHeadsetInfo {


    /**
     * Profile proxy, stored before connected is set and nulled after it is cleared;
     * getConnectedHeadsets and both voice-recognition methods require it together with connected.
     */
    private static BluetoothHeadset headset;
    private static boolean connected;
    /**
     * Device of the latest startVoiceRecognition call, recorded even when that call then throws;
     * stopVoiceRecognition targets it and clears it only after a successful stop.
     */
    private static BluetoothDevice connectedDevice;

    public static class StopFailedException extends Exception {
        public StopFailedException(String s) {
            super(s);
        }
    }

    public static class NotConnectedException extends Exception { }


    private static long scoUnloadTime = 0;

    /**
     * Keys of callers using the headset; as a set, a key added twice counts once and one release
     * removes it. It is emptied when SCO audio closes or the proxy disconnects.
     */
    private static HashSet<Object> users = new HashSet<>();
    private static final Map<String, HeadsetDevice> headsetDevices = new ConcurrentHashMap<>(5);


    private static int loadCount = 0;
    /**
     * Devices failing BluetoothHeadsetCompat.isHeadsetSettingOn change neither the count nor send
     * events; otherwise connect sends 25 and disconnect sends 26, which BTProfileHelper turns into
     * its connection events.
     */
    private static void updateLoadState(BluetoothDevice device, boolean isUsing){
        if (!BluetoothHeadsetCompat.isHeadsetSettingOn(headset,device)) {
            LogHelper.debug(TAG, device + " is not support bvra... so skip ");
            return;
        }

        if (isUsing) {
            loadCount++;
            LogHelper.info(TAG, loadCount + ") load:" + device);
            EventMonitor.sendEvent(10, 25);
        } else {
            loadCount--;
            LogHelper.info(TAG, loadCount + ") unload:" + device);
            EventMonitor.sendEvent(10, 26);
        }
    }



    /**
     * Raw sample-rate extra of the last audio-state intent; getSampleRate maps 2 to 16000 and any
     * other value to 8000.
     */
    private static int sampleRate = 1; // 8000Hz = 1, 16000Hz = 2
    /**
     * Only a device already in the map is updated, in hertz like HeadsetDevice's 8000 default; a
     * null device or unknown address is ignored.
     */
    private static void setDeviceSampleRate(BluetoothDevice device, int sample_rate){
        if (device==null) return;
        HeadsetDevice hd = headsetDevices.get(device.getAddress());
        if (hd != null) {
            hd.setSampleRate(sample_rate);
            LogHelper.info(TAG, hd + " modi_sample:" + hd);
        }
    }

    /**
     * Example: with keys A and B in use, releasing A leaves B and stops nothing, while releasing B
     * empties the set and stops recognition.
     */
    public static void releaseHeadset(Object key) throws StopFailedException, NotConnectedException {
        users.remove(key);

        LogHelper.info(TAG, "stopUsingHeadset(" + users.size() + "). key :: " + key);

        if (users.isEmpty()) {
            stopVoiceRecognition();
        }
    }


    /**
     * A null device returns false before the key is recorded; otherwise the key stays even if
     * startVoiceRecognition then throws or returns false.
     */
    public static boolean useHeadset(Object key, BluetoothDevice device) throws NotConnectedException {

        if (device == null) {
            LogHelper.error(TAG, "device is null. do not call startvoicerecognition");
            return false;
        }
        LogHelper.info(TAG, "useBluetoothHeadset(" + users.size() + "). key :: " + key);
        users.add(key);

        return startVoiceRecognition(device);
    }

    /**
     * Returns true only when no transition is pending and SCO audio is already connected to the
     * device; every other path returns false or throws.
     */
    public static boolean startVoiceRecognition(BluetoothDevice device) throws NotConnectedException {
        connectedDevice = device;


        if (!connected || (headset == null)) throw new NotConnectedException();

        if (!isTransitioning() && headset.isAudioConnected(device)) {
          LogHelper.info(TAG, device + ".isAudioConnected(): true ");
          return true;
        }

        boolean res = headset.startVoiceRecognition(device);
        if (res) {
            // A successful request leaves a new transition pending until the next SCO connect or
            // disconnect reaches updateScoState.
            completeTransition();
            LogHelper.info(TAG, device + ".startVoiceRecognition: " + res);
        } else {
            LogHelper.error(TAG, device + " inTransition::" + isTransitioning());
            return false;
        }

        return false;
    }

    /**
     * Order of checks: no proxy throws NotConnectedException, no recorded device throws
     * StopFailedException with a null message, and a refused stop throws while keeping
     * connectedDevice, so a retry targets the same device.
     */
    public static void stopVoiceRecognition() throws StopFailedException, NotConnectedException{
        LogHelper.info(TAG, "stopUsingHeadset:" + connectedDevice);

        if (!connected || (headset == null)) throw new NotConnectedException();

        BluetoothDevice device = connectedDevice;

        if (device == null) {
            throw new StopFailedException(null);
        }

        boolean res = headset.stopVoiceRecognition(device);
        if (res) {
            completeTransition();
            LogHelper.info(TAG, device + ".stopVoiceRecognition: " + res);
          connectedDevice = null;
        } else {
            throw new StopFailedException("No Device:" + connectedDevice);
        }

      }

    private static void unregisterHeadsetReceiver() {
        try {
            GlobalConstant.getContext().unregisterReceiver(headsetReceiver);
        } catch (IllegalArgumentException e) {
            LogHelper.error(TAG, "mHeadsetReceiver is not registered.");
        }
    }

    private static final BluetoothProfile.ServiceListener profileListener = new BluetoothProfile.ServiceListener() {
        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            LogHelper.info(TAG, "Proxy Connected with profile:" + proxy + "(" + profile + ")");
            // Only the HEADSET profile is handled; the proxy is stored and the receiver registered
            // before connected becomes true, so code that checks connected finds the proxy in
            // place.
            if (profile == BluetoothProfile.HEADSET) {
                headset = (BluetoothHeadset) proxy;
                registerHeadsetReceiver();
                connected = true;

                // Codes 23 and 24 fall into BTProfileHelper's default branch, so its consumers
                // receive nothing for them.
                EventMonitor.sendEvent(10, 23);

                }
            }

        @Override
        public void onServiceDisconnected(int profile) {
            LogHelper.info(TAG, "Proxy Disconnected:" + profile);
            if (profile == BluetoothProfile.HEADSET) {
                // connected is cleared first, so the checking calls throw NotConnectedException
                // rather than reach a proxy that is being dropped.
                connected = false;
                users.clear();
                headset = null;

                resetDevices();

                EventMonitor.sendEvent(10, 24);

                onProxyDisconnected();
            }
        }
    };

    static void registerHeadsetReceiver() {
        registerReceiver3();
    }
    static void resetDevices(){
        clearHeadsetList();
    }
    static void onProxyDisconnected(){
        unregisterHeadsetReceiver();
    }
    private static final BroadcastReceiver headsetReceiver = new BroadcastReceiver() {
        final String scoSampleRateExtra = "android.bluetooth.hfp.extra.SCO_SAMPLERATE";
        private void logExtras(Intent intent){
            if (intent==null) return;
            LogHelper.debug(TAG, "Got Intent Action:"+ intent.getAction());
            Bundle extras = intent.getExtras();
            if (extras!=null){
                for (String key : extras.keySet()){
                    LogHelper.debug(TAG, "\t extra:" + key + "::" + extras.get(key));
                }
            }
        }

        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            int curState = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, 0);
            int previousState = intent.getIntExtra(BluetoothProfile.EXTRA_PREVIOUS_STATE, 0);

            LogHelper.info(TAG, "receive intent:" + action + " device:" + device );
            logExtras(intent);


            if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)){
                LogHelper.info(TAG, " state: " + previousState + " ==> " + curState);
                // A connected state adds the device and counts it as loaded; either a
                // disconnecting or a disconnected state removes and unloads it.
                if (curState == BluetoothProfile.STATE_CONNECTED) {
                    LogHelper.info(TAG, " selected for call" );
                    addDevice(device);
                    updateLoadState(device, true);
                }
                else if (curState == BluetoothProfile.STATE_DISCONNECTED
                        || curState == BluetoothProfile.STATE_DISCONNECTING){
                    LogHelper.info(TAG, " deselected");
                    removeDevice(device);
                    updateLoadState(device, false);
                }
            }
            else if (BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED.equals(action)){
                // A missing extra falls back to 1. Example: extra 2 stores 16000 on the device and
                // makes getSampleRate return 16000, while extra 1 leaves the device's rate
                // untouched and getSampleRate returns 8000.
                int sample_rate = intent.getIntExtra(scoSampleRateExtra, 1/*8000Hz*/);
                LogHelper.info(TAG, " 16k(2),8k(1)="+sample_rate+" ");
                LogHelper.info(TAG, " state: " + previousState + " ==> " + curState);


                if (sample_rate==2) { // 16000
                    setDeviceSampleRate(device,16000);
                }

                      sampleRate = sample_rate;

                if (curState == BluetoothHeadset.STATE_AUDIO_CONNECTED){
                    LogHelper.info(TAG, " sco connected" );
                    updateScoState(device, true);
                }
                else if (curState == BluetoothHeadset.STATE_AUDIO_DISCONNECTED){
                    LogHelper.info(TAG, " sco closed");
                    updateScoState(device, false);
                }
            }
        }
    };

    /**
     * Per-headset record held in headsetDevices; equality and hash use only the wrapped device, so
     * sampleRate and swatch take no part in equality.
     */
    private static class HeadsetDevice
    {
        HeadsetDevice(BluetoothDevice dev){
            this.device = dev;
        }
        final BluetoothDevice device;
        private int sampleRate = 8000;
        private boolean swatch = false;

        void setSampleRate(int sample_rate){
            sampleRate = sample_rate;
        }

        @Override
        public boolean equals(Object o)
        {
            if (this == o)
            {
                return true;
            }
            if (o == null || getClass() != o.getClass())
            {
                return false;
            }

            HeadsetDevice that = (HeadsetDevice) o;

            return device != null ? device.equals(that.device) : that.device == null;
        }

        @Override
        public int hashCode()
        {
            return device != null ? device.hashCode() : 0;
        }

        @Override
        public String toString()
        {
            return "BTHeadsetDevice{" +
                    "dev=" + device + ")" +
                    ", rate=" + sampleRate +
                    ", swatch=" + swatch +
                    '}';
        }
    }

    private static void removeDevice(BluetoothDevice device){
        if (null == device) return;
        HeadsetDevice hd = headsetDevices.remove(device.getAddress());
        LogHelper.info(TAG, hd + " removed:" + hd);
    }

    private static void clearHeadsetList(){
        Map dl = headsetDevices;
        LogHelper.info(TAG, "clearHeadsetList size:" + dl);
        headsetDevices.clear();
    }

    /**
     * Watch-like names are skipped; otherwise a new record replaces any entry under the same
     * address, resetting its rate to 8000.
     */
    private static void addDevice(BluetoothDevice device){
        HeadsetDevice hd = new HeadsetDevice(device);
        if (isGearDevice(device.getName())) {
            LogHelper.info(TAG, "It seems like GEAR:"+device);
            return;
        }

        headsetDevices.put(device.getAddress(),hd);
        LogHelper.info(TAG,hd +" added:"+ hd);
    }


    /**
     * Reads headset directly and applies only the watch-name filter, not the BVRA setting check in
     * getConnectedHeadsets; isHeadsetAvailable calls it only once connected is true.
     */
    private static long countConnectedHeadsets() {
        List<BluetoothDevice> connectedDeviceList = headset.getConnectedDevices();
       LogHelper.error(TAG, "connected devices size : " + connectedDeviceList.size());
      return connectedDeviceList.stream()
          .filter(device -> !isGearDevice(device.getName()))
          .count();
    }


    /**
     * Returns at once when nothing is pending; otherwise it blocks up to 30 seconds, and a
     * timeout, interrupt or failure is only printed, so callers cannot tell whether the transition
     * finished.
     */
    public static void waitTransition() {

        LogHelper.info(TAG, "waitTransition");
        try {
            if(isTransitioning()){
                transitionFuture.get(30, TimeUnit.SECONDS);
            }
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            e.printStackTrace();
        }
    }

    private static CompletableFuture<Void> transitionFuture = CompletableFuture.completedFuture(null);


    static {
        // Loading the class starts the asynchronous proxy request; until onServiceConnected runs,
        // connected is false, so the checking calls throw NotConnectedException.
        LogHelper.info(BluetoothHeadsetInfo.TAG, "get BluetoothHeadset Proxy ");
        BluetoothAdapter.getDefaultAdapter()
                .getProfileProxy(GlobalConstant.getContext(), profileListener, BluetoothProfile.HEADSET);
    }


    public static List<BluetoothDevice> getConnectedHeadsets() throws NotConnectedException {
        if (connected && (headset != null)) {
            List<BluetoothDevice> devices = headset.getConnectedDevices();
            List<BluetoothDevice> matched = new ArrayList<>();

            for (BluetoothDevice d : devices ) {
                if (!BluetoothHeadsetCompat.isHeadsetSettingOn(headset,d)){
                    LogHelper.info(TAG, d + " is not support bvra... so skip ");
                    continue;
                }
                if (isGearDevice(d.getName())) continue;

                matched.add(d);
            }

            return  matched;
        } else {
            throw new NotConnectedException();
        }
    }

  public static int getSampleRate() {
    if (sampleRate == 2) {
      return 16000;
    } else {
      return 8000;
    }
  }

    public static boolean isTransitioning(){
        return !transitionFuture.isDone();
    }

    /**
     * Example: adapter CONNECTING with the proxy not yet bound returns true, while adapter
     * CONNECTED with only a device named Galaxy Watch connected returns false, because the count
     * excludes it.
     */
    public static boolean isHeadsetAvailable() {

        int state = BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(BluetoothProfile.HEADSET);
        if (BluetoothProfile.STATE_CONNECTED != state && BluetoothProfile.STATE_CONNECTING != state) {
            LogHelper.info(TAG, "BluetoothAdapter disconnected state:" + state);
            return false;
        }

        LogHelper.info(TAG, "BluetoothAdapter connected state:" + state);

        if(!connected){
            LogHelper.info(TAG, "Proxy Not Connected Wait More");
            return true;
        }else
        {
            if (countConnectedHeadsets()==0) {
                LogHelper.info(TAG, "Proxy Connected but no headset");
                return false;
            }
            return true;
        }

    }

    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        boolean ret = adapter.isEnabled();
        LogHelper.info(TAG, " BluetoothAdapter setting:" + ret);
        return ret;
    }

    /**
     * The gear test ignores case but the exclusions do not: My Gear S3 matches, Gear IconX does
     * not, yet GEAR ICONX does. A null name never matches.
     */
    private static boolean isGearDevice(String deviceName) {
    LogHelper.info(TAG, "deviceName : "+ deviceName);
        return deviceName != null && (deviceName.contains("Galaxy Watch") ||
                (deviceName.toLowerCase().contains("gear") &&
                        !deviceName.contains("Gear Circle") &&
                        !deviceName.contains("Gear IconX")));
    }

    /**
     * Completes the current future, releasing any waitTransition caller, then installs a fresh
     * incomplete one, so isTransitioning stays true until updateScoState completes it.
     */
    private static void completeTransition(){
        transitionFuture.complete(null);
        transitionFuture = new CompletableFuture<>();
    }
    private static void registerReceiver3()
    {
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        iFilter.addAction(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED);
        GlobalConstant.getContext().registerReceiver(headsetReceiver, iFilter);
    }


    private static void updateScoState(BluetoothDevice device, boolean on ){
        // Any SCO connect or disconnect ends the pending transition; 27 and 28 become
        // BT_SCO_CONNECTED and BT_SCO_DISCONNECTED in BTProfileHelper.
        transitionFuture.complete(null);
        if (on)
        {
            LogHelper.info(TAG, "sco load:" + device);
            EventMonitor.sendEvent(10, 27);
        }
        else
        {
            scoUnloadTime = SystemClock.uptimeMillis();
            LogHelper.info(TAG, "sco unload:" + device + "(" + scoUnloadTime);
            // Clearing users here means the next releaseHeadset, with any key, finds the set empty
            // and calls stopVoiceRecognition.
            users.clear();
            EventMonitor.sendEvent(10, 28);
        }
    }

    private static final String TAG = "BTHeadsetInfo";
}
