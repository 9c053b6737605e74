/*
 * Keeps Bixby settings in step with the server in both directions. initialize subscribes once to
 * the settings change stream, and changes to backed-up keys are debounced before they trigger a
 * full snapshot upload through SettingNetworkSyncer. In the other direction,
 * requestServerBackupItems fetches the stored items and restoreSettingItems writes the recognised
 * ones back locally. Voice style is restored only when the stored locale matches the local one.
 */
package com.samsung.android.bixby.agent.data.memberrepository.settingsync;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.datamanager.SettingsDataManager;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.SettingItem;

import io.reactivex.schedulers.Schedulers;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SettingSyncManager {
    private static final String TAG = "SettingSyncManager";
    public static boolean sIsInitialized = false;

    /*
     * Monitor the change of setting data in Bixby
     * */
    public static void initializeSync() {
        Log.Repository.i(TAG, "initializeSync");
        // Only entries whose key is a backup item pass; after 300 ms with no further change the
        // last one fires startSettingItemBackup, so a burst of edits causes a single upload.
        SettingsDataManager.getSyncSubject()
                .filter(data -> SettingBackupItem.isTarget(data))
                .observeOn(Schedulers.io())
                .debounce(300, TimeUnit.MILLISECONDS)
                .doOnSubscribe(disposable -> {
                    Log.Repository.i(TAG, "Setting Sync initialization");
                })
                .subscribe(SettingSyncManager::startSettingItemBackup);
    }

    /**
     * Synchronized together with the flag, so repeated or concurrent calls create only one
     * subscription.
     */
    public synchronized static void initialize() {
        if (!sIsInitialized) {
            initializeSync();
            sIsInitialized = true;
        }
    }

    public static void requestServerBackupItems(SettingSyncListener listener) {
        Log.Repository.i(TAG, "requestServerBackupItems");
        SettingNetworkSyncer.getServerItems(listener);
    }

    public static void restoreSettingItems(List<SettingItem> items) {
        String key = SettingBackupItem.Language.getKey();
        SettingItem localeData = items.stream().filter(settingItem -> key.equals(settingItem.getName())).findFirst().orElse(null);

        // A missing locale item becomes an empty string, which blocks the voice-style restore
        // below.
        String language = localeData != null ? localeData.getValue() : "";
        boolean languageChanged = isBixbyLocaleChanged(language);

        items.forEach((item) -> {
            String itemKey = item.getName();
            String itemValue = item.getValue();
            if (TextUtils.isEmpty(itemKey) || TextUtils.isEmpty(itemValue)) {
                return;
            }
            if (SettingBackupItem.get(itemKey) == null) {
                return;
            }

            // Voice style is applied only when the server locale is present and matches the local
            // one; e.g. server "en-US" with local "en-us" restores it, local "ko-KR" does not.
            if (SettingBackupItem.VoiceStyle.getKey().equals(itemKey)) {
                if (!TextUtils.isEmpty(language) && !languageChanged) {
                    SettingBackupItem.get(itemKey).setValue(itemValue);
                }
            } else if (SettingBackupItem.Language.getKey().equals(itemKey)) {
                Log.Repository.i(TAG, "Key : " + itemKey);
            } else {
                //update
                SettingBackupItem.get(itemKey).setValue(itemValue);
            }
        });
    }

    /**
     * The changed entry is only logged; every item's current value is read and posted, not just
     * the changed key.
     */
    public static void startSettingItemBackup(AbstractMap.SimpleEntry setting) {
        Log.Repository.i(TAG, "startSettingItemBackup");
        Log.Repository.i(TAG, "Key : " + setting.getKey() + " changed, backup all setting");

        List<AbstractMap.SimpleEntry> items = new ArrayList<>();

        SettingBackupItem.getItems().forEach((soundItem) -> {
            AbstractMap.SimpleEntry entry = new AbstractMap.SimpleEntry<>(soundItem.getKey(), soundItem.getValue());
            items.add(entry);
        });

        SettingNetworkSyncer.postBackupItem(items);
    }

    public static boolean isBixbyLocaleChanged(String language) {
        Log.Repository.i(TAG, "isBixbyLocaleChanged");
        String bixbyLocale = SettingsDataManager.getString(SettingBackupItem.Language.getKey());
        Log.Repository.i(TAG, "Bixby locale : " + bixbyLocale + ", Language : " + language);

        // An empty local locale counts as changed; otherwise the comparison ignores case.
        return TextUtils.isEmpty(bixbyLocale) || !bixbyLocale.equalsIgnoreCase(language);
    }
}
