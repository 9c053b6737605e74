/*
 * Sets up settings sync once per process. Changes in the local secondary entries are filtered to
 * known keys, debounced, and cause a full backup of every SettingKey to the server. A local
 * broadcast receiver handles the sync actions coming the other way. applyServerItems writes server
 * values back through SettingKey, with the voice style gated on the locale.
 */
package com.samsung.android.bixby.agent.data.setting;

import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.SettingItem;

import io.reactivex.schedulers.Schedulers;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SettingSyncManager {

    /**
     * Guarded by the synchronized initialize, so the stream and the receiver are set up only once.
     */
    private static boolean initialized;

    /**
     * Later calls do nothing; the context is only used to reach the LocalBroadcastManager.
     */
    public synchronized static void initialize(Context context) {
        if (!initialized) {
            initializeSync();
            registerReceiver(context);
            initialized = true;
        }
    }

    private static void initializeSync() {
        LogModule.Repository.info("SettingSyncManager", "initializeSync");

        // Debounce merges a burst into one backup: changes at 0, 100 and 200 ms give a single
        // backup about 500 ms in. One upload is enough because the backup reads every key anyway.
        SettingsDataManager.getSecondaryEntries()
                .filter(e -> SettingKey.isKnownEntry(e))
                .observeOn(Schedulers.io())
                .debounce(300, TimeUnit.MILLISECONDS)
                .doOnSubscribe(o -> LogModule.Repository.info("SettingSyncManager", "Setting Sync initialization"))
                .subscribe(SettingSyncManager::startSettingItemBackup);

    }

    /**
     * True when the stored locale is empty or differs ignoring case, so a stored "en-US" against
     * "EN-us" counts as unchanged.
     */
    private static boolean isBixbyLocaleChanged(String locale) {
        LogModule.Repository.info("SettingSyncManager", "isBixbyLocaleChanged");
        String current = SettingsDataManager.getStringPreference("bixby_locale");
        LogModule.Repository.info("SettingSyncManager", "Bixby locale : " + current + ", Language : " + locale);
        return TextUtils.isEmpty(current) || !current.equalsIgnoreCase(locale);
    }

    /**
     * All four actions go to one SettingSyncReceiver, which tells them apart by action.
     * LocalBroadcastManager only delivers broadcasts sent within this process.
     */
    private static void registerReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter("com.samsung.android.bixby.action.SETTING_UPDATED_PUSH_ARRIVED");
        intentFilter.addAction("com.samsung.android.bixby.action.SETTING_RETRIEVE_SYNC");
        intentFilter.addAction("com.samsung.android.bixby.action.SETTING_UPDATED_LANGUAGE_LIST");
        intentFilter.addAction("com.samsung.android.bixby.action.SETTING_INITIAL_SYNC");

        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).registerReceiver(new SettingSyncReceiver(), intentFilter);
    }

    public static void requestServerBackupItems(SettingSyncCallback callback) {
        LogModule.Repository.info("SettingSyncManager", "requestServerBackupItems");
        SettingNetworkSyncer.fetchServerItems(callback);
    }

    public static void applyServerItems(List<SettingItem> items) {
        // The value of the first item named as the locale key, or an empty string when no item has
        // that name.
        String licenseLocale = items.stream().filter(t -> "bixby_locale".equals(t.getName()))
                .findFirst().orElse(null) != null ? items.stream().filter(t -> "bixby_locale".equals(t.getName()))
                .findFirst().orElse(null).getValue() : "";

        boolean isLocalChanged = isBixbyLocaleChanged(licenseLocale);

        items.forEach((SettingItem t) -> {
            String name = t.getName();
            String value = t.getValue();

            // Skips items with an empty name or value, and names SettingKey does not know, so
            // fromKey below is never null.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(value) || SettingKey.fromKey(name) == null) {
                return;
            }

            // The voice style only applies when the server locale matches the current Bixby locale
            if ("feedback_voice_style".equals(name)) {
                if (!TextUtils.isEmpty(licenseLocale) && !isLocalChanged) {
                    SettingKey.fromKey(name).writeValue(value);
                }
            } else if ("bixby_locale".equals(name)) {
                // The locale item itself is only logged here; it is never written by this method.
                LogModule.Repository.info("SettingSyncManager", "Key : " + name);
            } else {
                SettingKey.fromKey(name).writeValue(value);
            }
        });
    }

    /**
     * The triggering entry is only logged. Every SettingKey is read again, so the server gets a
     * full snapshot, not a single change.
     */
    private static void startSettingItemBackup(AbstractMap.SimpleEntry entry) {
        LogModule.Repository.info("SettingSyncManager", "startSettingItemBackup");
        LogModule.Repository.info("SettingSyncManager", "Key : " + entry.getKey() + " changed, backup all setting");
        List<AbstractMap.SimpleEntry> simpleEntryList = new ArrayList<>();

        SettingKey.getAll().forEach(v -> simpleEntryList.add(
                new AbstractMap.SimpleEntry(v.getKey(), v.readValue())));
        SettingNetworkSyncer.postBackupItems(simpleEntryList);
    }
}
