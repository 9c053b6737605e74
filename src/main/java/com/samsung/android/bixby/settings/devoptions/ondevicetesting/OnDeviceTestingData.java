/*
 * A process-wide singleton that keeps per-service on-device testing values as strings in one map,
 * with LiveData for the state and watch state. updateOdtInformation parses pushed JSON with Gson,
 * stores the state, revision and host, and posts the state to observers. The set methods only
 * write the map. The post methods only notify a LiveData that the matching get…LiveData call has
 * already created, so anything posted before that is dropped.
 */
package com.samsung.android.bixby.settings.devoptions.ondevicetesting;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.GsonBuilder;
import com.samsung.android.bixby.agent.common.contract.PushContract;
import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class OnDeviceTestingData {

    /**
     * Keys come from buildKey. Example: service "s1" and field "state" give "s1_state".
     */
    private Map<String, String> values = new HashMap<>();
    private Map<String, MutableLiveData<String>> liveStates = new HashMap<>();

    private PushContract.OdtInformation parseOdtInformation(String text) {
        return new GsonBuilder().create().fromJson(text, PushContract.OdtInformation.class);
    }

    /**
     * The holder class is initialized on the first call, and JVM class initialization creates
     * exactly one instance.
     */
    public static OnDeviceTestingData getInstance() {
        return InstanceHolder.instance;
    }

    private String buildKey(String serviceId, String key) {
        return serviceId + "_" + key;
    }

    private String getWatchState(String serviceId) {
        LogModule.Settings.info("OnDeviceTestingData", "getWatchState : " + values.get(buildKey(serviceId, "watch_state")));
        return values.get(buildKey(serviceId, "watch_state"));
    }

    String getCesHost(String serviceId) {
        return values.get(buildKey(serviceId, "cesHost"));
    }

    String getRevisionId(String serviceId) {
        return values.get(buildKey(serviceId, "revisionId"));
    }

    String getState(String serviceId) {
        LogModule.Settings.debug("OnDeviceTestingData", "getState : " + values.get(buildKey(serviceId, "state")));
        return values.get(buildKey(serviceId, "state"));
    }

    LiveData<String> getStateLiveData(String serviceId) {
        String key = buildKey(serviceId, "state");
        // Created on the first request, so that later postState calls for this key find it.
        if (!liveStates.containsKey(key)) {
            liveStates.put(key, new MutableLiveData<>());
        }
        return liveStates.get(key);
    }

    LiveData<String> getWatchStateLiveData(String serviceId) {
        String key = buildKey(serviceId, "watch_state");
        if (!liveStates.containsKey(key)) {
            liveStates.put(key, new MutableLiveData<>());
        }
        return liveStates.get(key);
    }

    boolean isWatchConnected(String serviceId) {
        return WatchState.matchesConnected(getWatchState(serviceId));
    }

    void setCesHost(String serviceId, String host) {
        if (TextUtils.isEmpty(host)) {
            // A null or empty host is replaced by the fallback "capsule-host.example".
            host = "capsule-host.example";
        }
        values.put(buildKey(serviceId, "cesHost"), host);
    }

    void updateOdtInformation(String serviceId, String text) {
        PushContract.OdtInformation information = parseOdtInformation(text);
        setState(serviceId, information.getState());
        // The value is both stored for plain reads and posted to any observer.
        postState(serviceId, information.getState());
        setRevisionId(serviceId, information.getRevisionId());
        setCesHost(serviceId, information.getCesHost());
    }

    void setRevisionId(String serviceId, String revisionId) {
        values.put(buildKey(serviceId, "revisionId"), revisionId);
    }

    void setState(String serviceId, String state) {
        values.put(buildKey(serviceId, "state"), state);
    }

    void postState(String serviceId, String state) {
        // postValue delivers on the main thread, so this can be called from any thread; without an
        // observer LiveData nothing happens.
        Optional.ofNullable(liveStates.get(buildKey(serviceId, "state")))
                .ifPresent(liveData -> liveData.postValue(state));
    }

    void setWatchState(String serviceId, WatchState state) {
        // Stores the enum name, which isWatchConnected later compares with "CONNECTED".
        values.put(buildKey(serviceId, "watch_state"), state.name());
    }

    void postWatchState(String serviceId, WatchState state) {
        Optional.ofNullable(liveStates.get(buildKey(serviceId, "watch_state")))
                .ifPresent(liveData -> liveData.postValue(state.name()));
    }

    private OnDeviceTestingData() {
    }

    private static class InstanceHolder {
        private static final OnDeviceTestingData instance = new OnDeviceTestingData();
    }

    public enum WatchState {
        CONNECTED, DISCONNECTED, ERROR;

        /**
         * null or any other string gives false.
         */
        static boolean matchesConnected(String state) {
            return CONNECTED.name().equals(state);
        }
    }
}
