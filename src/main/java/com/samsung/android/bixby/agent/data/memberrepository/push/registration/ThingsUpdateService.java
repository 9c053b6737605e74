/*
 * IntentService that records lux ids from the "lux_id" intent extra in a JSON string list through
 * ProvisionDataManager and, once headless provisioning is done, registers push devices for them.
 * Before provisioning an id is only appended to the saved list; afterwards an intent with an id
 * saves it and registers it, and one without an id re-registers every saved id. Registration goes
 * through PushDeviceRepository.registerPushDevice and its outcome is only logged.
 */
package com.samsung.android.bixby.agent.data.memberrepository.push.registration;

import android.app.IntentService;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;

import java.util.ArrayList;

public class ThingsUpdateService extends IntentService {
    private static final String TAG = "ThingsUpdateService";

    public ThingsUpdateService() {
        super("ThingsUpdateService");
    }

    private ArrayList<String> loadLuxDeviceIds() {
        Gson jsonResultSerializer = new Gson();
        String jsonDeviceIds = ProvisionDataManager.getProvisionVersion();
        // Gson returns null for a null or empty string, which becomes an empty list below.
        ArrayList<String> result = jsonResultSerializer.fromJson(jsonDeviceIds, new TypeToken<ArrayList<String>>(){}.getType());

        if (result == null) {
            result = new ArrayList<>();
        }

        LogModule.Repository.debug(TAG, "updateLuxDeviceIdBySavedIds getLuxDeviceIds :" + result);
        return result;
    }

    private void saveLuxDeviceId(Intent intent) {
        ArrayList<String> result = loadLuxDeviceIds();
        String luxId = intent.getStringExtra("lux_id");

        // Duplicates and a missing extra leave the saved list untouched; e.g. saved ["a"] with
        // extra "b" stores ["a","b"], while extra "a" writes nothing.
        if (luxId == null || result.contains(luxId)) {
            return;
        }
        result.add(luxId);

        Gson jsonResultSerializer = new Gson();
        String jsonLuxDeviceId = jsonResultSerializer.toJson(result);
        ProvisionDataManager.setLuxDeviceId(jsonLuxDeviceId);
        LogModule.Repository.debug(TAG, "saveLuxDeviceId jsonLuxDeviceId : " + jsonLuxDeviceId);
    }

    /**
     * Caller passes a non-null id; same dedupe-and-append rule as saveLuxDeviceId without the log.
     */
    private void storeLuxId(String luxId) {
        ArrayList<String> result = loadLuxDeviceIds();
        if (result.contains(luxId)) {
            return;
        }
        result.add(luxId);
        ProvisionDataManager.setLuxDeviceId(new Gson().toJson(result));
    }

    private void handleLuxIntent(Intent intent) {
        String luxId = intent.getStringExtra("lux_id");

        // A missing id means re-register every saved id rather than one new id.
        if (luxId == null) {
            updateAllRemoteDeviceIds();
        } else {
            LogModule.Repository.debug(TAG, "Lux ID : " + luxId);
            storeLuxId(luxId);
            updateRemoteDeviceId(luxId);
        }
    }

    private void updateAllRemoteDeviceIds() {
        ArrayList<String> luxDeviceIds = loadLuxDeviceIds();
        for (String deviceId : luxDeviceIds) {
            updateRemoteDeviceId(deviceId);
        }
    }

    /**
     * Each call subscribes independently, so with three saved ids three register requests are
     * started.
     */
    private void updateRemoteDeviceId(String deviceId) {
        PushRepositoryProvider.create().registerPushDevice(deviceId)
                .subscribe(
                        () -> LogModule.Repository.info(TAG, "update remote device id success"),
                        error -> LogModule.Repository.info(TAG, "update remote device id failed, " + error.getMessage()));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogModule.Repository.info(TAG, "onCreate");
    }

    @Override
    public void onDestroy() {
        LogModule.Repository.info(TAG, "onDestroy");
        super.onDestroy();
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        LogModule.Repository.info(TAG, "onHandleIntent");

        if (intent == null) {
            LogModule.Repository.info(TAG, "intent is null");
            return;
        }

        // Until provisioning is done the id is only saved; afterwards it is sent to the server.
        if (!ProvisionDataManager.isHeadlessProvisioned()) {
            saveLuxDeviceId(intent);
        } else {
            handleLuxIntent(intent);
        }
    }
}
