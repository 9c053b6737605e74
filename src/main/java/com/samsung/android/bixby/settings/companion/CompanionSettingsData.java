/*
 * Keeps one process-wide cache of companion-device settings, keyed by service id, and offers typed
 * getters and setters over it. Reads go through getSettingValue, which scans a service's cached
 * item list and falls back to a per-key default. Writes edit that list in place through
 * saveSettingValue; when they post, the service's whole list goes to the secondary store, and on
 * success a SingleLiveEvent keyed by device and setting receives the value. setDeviceSettings
 * rebuilds the cache from a server snapshot, replays locally pending values for the current device
 * and pushes changed values to the live data.
 */
package com.samsung.android.bixby.settings.companion;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.settings.VoiceStyleByLanguageList;
import com.samsung.android.bixby.agent.common.util.Anonymizer;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.data.component.DataRegistry;
import com.samsung.android.bixby.agent.data.setting.ProvisionSettingsSync;
import com.samsung.android.bixby.agent.data.setting.SettingSyncReceiver;
import com.samsung.android.bixby.agent.data.settings.DeviceSettingRepository;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.CompanionVoiceStyle;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.CompanionWakeUpPhrase;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.Device;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.DeviceSetting;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.SettingItem;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;

@SuppressWarnings("FieldCanBeLocal")
public class CompanionSettingsData {
    /**
     * True whenever the key exists in local preferences, whatever its value. syncUnsyncedSettings
     * replays the stored locale only when this and isVoiceStyleUnsynced are both true.
     */
    private boolean isBixbyLocaleUnsynced() {
        return SettingsDataManager.hasPreference("unsynced_bixby_locale");
    }

    private boolean isVoiceStyleUnsynced() {
        return SettingsDataManager.hasPreference("unsynced_feedback_voice_style");
    }

    /* package */static final String SAMSUNG_HI_BIXBY = "Hi Bixby";

    /**
     * These are the six keys syncServerSettingItems looks for in the server list. When fewer of
     * them are found than this list holds, all six are uploaded from local preferences.
     */
    private static final List<String> SETTING_KEYS = Arrays.asList(
            "voice_feedback_enable",
            "feedback_voice_style",
            "bixby_locale",
            "bixby_locale_supported_list",
            "feedback_voice_style_supported_list",
            "voice_style_by_language"
    );

    /**
     * Holds the subscriptions for server calls this instance starts itself.
     * fetchThisDeviceSettings uses the pool its caller passes in instead.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Maps each service id to its cached items. The stored list is the very object handed in, so
     * in-place edits by saveSettingValue are seen by anyone else holding that list.
     */
    private HashMap<String, List<SettingItem>> settingsByService = new HashMap<>();
    /**
     * Keys are the service id followed by the setting key, e.g. "abc" and "bixby_locale" give
     * "abcbixby_locale". Entries are created on first request and are never removed.
     */
    private HashMap<String, SingleLiveEvent<String>> liveDataByKey = new HashMap<>();

    private CompanionSettingsData() {
    }

    /**
     * This is the holder-class idiom: the single instance is built when getInstance first touches
     * this class, and class initialization runs only once.
     */
    private static class InstanceHolder {
        private static final CompanionSettingsData INSTANCE =
                new CompanionSettingsData();
    }

    public static CompanionSettingsData getInstance() {
        return InstanceHolder.INSTANCE;
    }


    private static boolean isEmpty(final String s) {
        return s == null || s.length() == 0;
    }

    /**
     * Two nulls do not count as equal here.
     */
    private static boolean equalsNonNull(String a, String b) {
        return null != a && null != b && a.equals(b);
    }

    /**
     * A null or empty service id counts as the current device. Otherwise the id must equal the
     * cached provision value, and a null cached value matches nothing.
     */
    public static boolean isCurrentDevice(String serviceId) {
        return isEmpty(serviceId) || equalsNonNull(serviceId,
                ProvisionDataManager.getCachedProvisionValue());
    }

    /**
     * Fetch from server and save this device's settings
     * @param disposables a Disposable pool
     */
    public void fetchThisDeviceSettings(CompositeDisposable disposables) {
        // Results are observed on the io scheduler, so storeThisDeviceSettings runs there. The
        // subscription lives in the caller's pool, not in this instance's field.
        disposables.add(
                DataRegistry.getSecondaryStore()
                        .getSettingItems(ProvisionDataManager.getCachedProvisionValue(), "mobile")
                        .observeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(this::storeThisDeviceSettings,
                        throwable -> LogModule.Settings.error(CompanionSettingsData.class.getSimpleName(),
                                "initThisDeviceSettingItem fail, " + throwable.getMessage()))
        );
    }

    private void storeThisDeviceSettings(List<SettingItem> settingItems) {
        // Replaces any cached list for this device. After the first successful fetch,
        // isThisDeviceSettingsMissing returns false.
        settingsByService.put(ProvisionDataManager.getCachedProvisionValue(), settingItems);
        LogModule.Settings.info(CompanionSettingsData.class.getSimpleName(),
                "initThisDeviceSettingItem succeed");
    }

    public boolean isThisDeviceSettingsMissing() {
        return !settingsByService.containsKey(ProvisionDataManager.getCachedProvisionValue());
    }

    /**
     * Compare Settings of local to server and update server data if need.
     */
    /* package */ void fetchServerSettings() {
        // No observeOn is applied here, so syncServerSettingItems runs on whatever thread the
        // store emits on.
        disposables.add(
                DataRegistry.getSecondaryStore()
                        .getSettingItems(ProvisionDataManager.getCachedProvisionValue(), "mobile")
                        .subscribe(this::syncServerSettingItems,
                                throwable -> LogModule.Settings.error(CompanionSettingsData.class.getSimpleName(),
                                        throwable.getMessage())));
    }

    private void syncServerSettingItems(List<SettingItem> settingItems) {
        // Collects the names of tracked keys the server returned. If four of them come back, 4 <
        // 6, and all six local values are uploaded.
        final List<String> existedServerSettingItems = new ArrayList<>();
        settingItems.forEach(settingItem -> {
            if (SETTING_KEYS.contains(settingItem.getName())) {
                existedServerSettingItems.add(settingItem.getName());
            }
        });

        LogModule.Settings.info(CompanionSettingsData.class.getSimpleName(),
                "existedServerSettingItems " + existedServerSettingItems);

        if (existedServerSettingItems.size() < SETTING_KEYS.size()) {
            ArrayList<SettingItem> settingItemList = new ArrayList<>();

            // The uploaded values are read from local preferences, not from the server list, so
            // even keys the server already held are sent with their local values.
            int voiceFeedbackEnable = SettingsDataManager
                    .getIntPreference("voice_feedback_enable");
            settingItemList.add(new SettingItem("voice_feedback_enable",
                    String.valueOf(voiceFeedbackEnable)));

            String feedbackVoiceStyle = SettingsDataManager
                    .getStringPreference("feedback_voice_style");
            settingItemList.add(new SettingItem("feedback_voice_style",
                    feedbackVoiceStyle));

            String bixbyLocale = SettingsDataManager
                    .getStringPreference("bixby_locale");
            settingItemList.add(new SettingItem("bixby_locale", bixbyLocale));

            // This runs after the first three preferences are read. Only the two supported lists
            // and voice_style_by_language are read after it.
            ProvisionSettingsSync.Companion.sync(false);

            String supportedBixbyLocales =
                    SettingsDataManager.getStringPreference("bixby_locale_supported_list");
            settingItemList.add(new SettingItem("bixby_locale_supported_list",
                    supportedBixbyLocales));

            String supportedFeedbackVoiceStyles =
                    SettingsDataManager.getStringPreference("feedback_voice_style_supported_list");
            settingItemList.add(new SettingItem("feedback_voice_style_supported_list",
                    supportedFeedbackVoiceStyles));

            String voiceStyleByLanguage =
                    SettingsDataManager.getStringPreference("voice_style_by_language");
            settingItemList.add(new SettingItem("voice_style_by_language",
                    voiceStyleByLanguage));

            // The upload carries only the six tracked items and leaves settingsByService
            // untouched.
            DeviceSetting deviceSetting = new DeviceSetting();
            deviceSetting.setServiceId(ProvisionDataManager.getCachedProvisionValue());
            deviceSetting.setSettingItemList(settingItemList);
            DeviceSettingRepository deviceSettingRepository
                    = DataRegistry.getSecondaryStore();
            disposables.add(deviceSettingRepository.updateDeviceSetting(deviceSetting)
                    .subscribe(() -> {
                        LogModule.Settings.info(CompanionSettingsData.class.getSimpleName(),
                                "postSettingValueIfNeeded Completed");
                    }, throwable -> {
                    }));
        } else {
            LogModule.Settings.info(CompanionSettingsData.class.getSimpleName(),
                    "No need postSettingValue.");
        }
    }

    public LiveData<String> getLiveData(String mDeviceId, String key) {
        String dataKey = mDeviceId + key;
        if (!liveDataByKey.containsKey(dataKey)) {
            // Creating the event on first request lets an observer attach before any value is
            // known.
            liveDataByKey.put(dataKey, new SingleLiveEvent<>());
        }
        return liveDataByKey.get(dataKey);
    }

    public void setDeviceSettings(List<DeviceSetting> deviceSettings) {
        // The cache is emptied first, so a service absent from deviceSettings loses its cached
        // items. If two entries share a service id, the later one wins.
        settingsByService.clear();
        deviceSettings.forEach(this::updateDeviceSettings);
    }

    public Locale getBixbyLocale(String serviceId) {
        // Falls back to "en-US" when the service has no bixby_locale item; forLanguageTag reads
        // that as language en, country US.
        return Locale.forLanguageTag(getSettingValue(serviceId, "bixby_locale",
                "en-US"));
    }

    private void setSettingValue(String serviceId, String key, String value) {
        saveSettingValue(serviceId, key, value, true);
    }

    /**
     * Edits the service's cached list in place, starting one when none was fetched. With doPost
     * false, nothing leaves the device.
     */
    private void saveSettingValue(String serviceId, String key, String value, boolean doPost) {
        DeviceSetting deviceSetting = new DeviceSetting();
        deviceSetting.setServiceId(serviceId);
        // computeIfAbsent starts a list for an unseen service and also returns the cached list
        // itself, so the edit below is visible to every later getSettingValue.
        List<SettingItem> settingItemList = settingsByService.computeIfAbsent(serviceId, id -> new ArrayList<>());
        Optional<SettingItem> settingItem
                = settingItemList.stream().filter(settings -> key.equals(settings.getName()))
                .findFirst();
        if (settingItem.isPresent()) {
            // Only the first item with this name is updated; any later duplicate keeps its old
            // value.
            settingItem.get().setValue(value);
        } else {
            settingItemList.add(new SettingItem(key, value));
        }
        // The request carries every cached item for the service, not just this key. Values saved
        // earlier with doPost false therefore go out with the next posting call.
        deviceSetting.setSettingItemList(settingItemList);
        if (doPost) {
            postSetting(deviceSetting, serviceId, key, value);
        }
    }
    private void postSetting(DeviceSetting deviceSetting,
                             String serviceId,
                             String key,
                             String value) {
        DeviceSettingRepository deviceSettingRepository
                = DataRegistry.getSecondaryStore();
        // Observers are notified only after the server accepts the update. If it fails, the cache
        // still holds the new value but nothing is published.
        disposables.add(deviceSettingRepository.updateDeviceSetting(deviceSetting)
                .subscribe(() -> notifySettingPosted(key, serviceId, value),
                        throwable -> LogModule.Settings.error(CompanionSettingsData.class.getSimpleName(),
                                "postSettingsForDevice fail, " + throwable.getMessage())));
    }

    private List<SettingItem> getSettingItems(String serviceId) {
        // The empty list returned for an unknown service is not stored in the cache.
        return Optional.ofNullable(settingsByService.get(serviceId)).orElse(new ArrayList<>());
    }

    /**
     * The order matters here. The wake-up phrase, voice style and voice_style_by_language are
     * saved without posting, and the final bixby_locale write posts the whole cached list, so one
     * request carries all of them.
     */
    public void applyDeviceSettings(String bixbyLocale, String voiceStyle, String serviceId,
                                     String deviceType) {
        if ("speaker".equals(deviceType)) {
            // Looks up the phrase for the new locale in the service's supported list, falling back
            // to "Hi Bixby".
            String wakeupPhrase = findWakeUpPhrase(serviceId, bixbyLocale);
            saveSettingValue(serviceId, "wakeup_phrase", wakeupPhrase, false);
        }
        if ("watch".equals(deviceType)) {
            // blockingGet makes the calling thread wait for the device. A watch gets the style
            // only if its capabilities contain "Settings_VoiceStyle".
            Device device = DataRegistry.getSecondaryStore().getDevice(serviceId).blockingGet();
            if (device.getCapabilities().contains("Settings_VoiceStyle")) {
                saveSettingValue(serviceId, "feedback_voice_style", voiceStyle, false);
            }
        } else {
            saveSettingValue(serviceId, "feedback_voice_style", voiceStyle, false);
        }

        if ("mobile".equals(deviceType)) {
            // Only the mobile case records the style under the new locale in
            // voice_style_by_language.
            updateVoiceStyleByLanguage(serviceId, bixbyLocale, voiceStyle);
        }
        setSettingValue(serviceId, "bixby_locale", bixbyLocale);
    }

    private void notifySettingPosted(String key, String serviceId, String value) {
        LogModule.Settings.info(CompanionSettingsData.class.getSimpleName(),
                "postSettingsForDevice Completed %s", key);
        // This looks up the event without creating one, so a key no one has requested live data
        // for is logged but not published.
        Optional.ofNullable(liveDataByKey.get(serviceId + key))
                .ifPresent(data -> data.postValue(value));
    }

    public String getFeedbackVoiceStyle(String serviceId) {
        return getSettingValue(serviceId, "feedback_voice_style", "");
    }

    public int getVoiceFeedbackEnable(String serviceId) {
        // Defaults to "1" when the item is absent. A stored value that is not an integer makes
        // parseInt throw NumberFormatException.
        return Integer.parseInt(getSettingValue(serviceId,
                "voice_feedback_enable",
                String.valueOf(1)));
    }

    public void setVoiceFeedbackEnable(String serviceId, int voiceFeedbackEnable) {
        setSettingValue(serviceId, "voice_feedback_enable", String.valueOf(voiceFeedbackEnable));
    }

    boolean isVoiceFeedbackEnabled(String serviceId) {
        // Reads "feature_voice_feedback", a different key from voice_feedback_enable. parseBoolean
        // is true only for "true" in any case, so an absent item gives true and any other text
        // gives false.
        return Boolean.parseBoolean(getSettingValue(serviceId, "feature_voice_feedback",
                String.valueOf(true)));
    }

    public String getSoundFeedback(String serviceId) {
        return getSettingValue(serviceId, "sound_feedback",
                String.valueOf(0));
    }

    public void setSoundFeedback(String serviceId, String value) {
        setSettingValue(serviceId, "sound_feedback", String.valueOf(value));
    }

    //
    // Watch companion
    //
    public String getVoiceStyleFor(String serviceId, String serverLocale) {
        return VoiceStyleByLanguageList.getVoiceStyle(getSettingValue(serviceId,
                "voice_style_by_language", ""), serverLocale);
    }

    public List<String> getServerProfiles(String serviceId, String serverLocale) {
        // Takes the first supported-style entry whose server locale equals serverLocale and
        // returns its profiles. An empty or unparseable list, or no matching locale, gives an
        // empty list.
        return parseVoiceStyleList(getSettingValue(serviceId,
                "feedback_voice_style_supported_list", ""))
                .stream()
                .filter(style -> serverLocale.equals(style.getServerLocale()))
                .map(CompanionVoiceStyle::getServerProfiles)
                .findFirst().orElse(Collections.emptyList());
    }

    public List<String> getSupportedLocales(String serviceId) {
        // The value is a JSON array of strings; empty or malformed text yields an empty list.
        return parseStringList(getSettingValue(serviceId,
                "bixby_locale_supported_list", ""));
    }
    //
    // ~ Watch companion
    //

    //
    // Speaker companion
    //
    void setWakeUpPhrase(String serviceId, String value) {
        setSettingValue(serviceId, "wakeup_phrase", value);
    }

    public String getWakeUpPhraseSetting(String serviceId) {
        // Defaults to "Hi Bixby" when the service has no wakeup_phrase item.
        return getSettingValue(serviceId, "wakeup_phrase", SAMSUNG_HI_BIXBY);
    }

    private String findWakeUpPhrase(String serviceId, String bixbyLocale) {
        // Uses the default phrase of the first entry whose locale string equals bixbyLocale
        // exactly. With no match, the result is "Hi Bixby".
        return getWakeUpPhrases(serviceId).stream()
                .filter(phrase -> bixbyLocale.equals(phrase.mLocale))
                .map(phrase -> phrase.mDefaultWakeUpPhrase)
                .findFirst().orElse(SAMSUNG_HI_BIXBY);
    }

    //
    //~ Speaker companion
    //


    public boolean isOnDeviceEnabled(String serviceId) {
        // An absent item reads as false.
        return Boolean.parseBoolean(getSettingValue(serviceId, "ondevice_enable",
                String.valueOf(false)));
    }

    public boolean isUseBixbyLanguage(String serviceId) {
        return Boolean.parseBoolean(getSettingValue(serviceId, "use_bixby_language",
                String.valueOf(false)));
    }

    private boolean isVoiceFeedbackUnsynced() {
        return SettingsDataManager.hasPreference("unsynced_voice_feedback_enable");
    }

    private String getUnsyncedBixbyLocale() {
        return SettingsDataManager
                .getStringPreference("unsynced_bixby_locale");
    }

    private int getUnsyncedVoiceFeedbackEnable() {
        return SettingsDataManager
                .getIntPreference("unsynced_voice_feedback_enable");
    }

    private String getUnsyncedVoiceStyle() {
        return SettingsDataManager
                .getStringPreference("unsynced_feedback_voice_style");
    }

    private void syncUnsyncedSettings(String serviceId) {
        // If both locale and style are pending, they are replayed together as a mobile device in a
        // single post. If only the style is pending, saveVoiceStyle posts it under the cached
        // locale. A pending locale with no pending style is not replayed.
        if (isBixbyLocaleUnsynced() && isVoiceStyleUnsynced()) {
            applyDeviceSettings(getUnsyncedBixbyLocale(), getUnsyncedVoiceStyle(),
                    serviceId, "mobile");
        } else if (isVoiceStyleUnsynced()) {
            saveVoiceStyle(getUnsyncedVoiceStyle(), serviceId);
        }

        // This is checked separately, so it can post a second request after the one above.
        if (isVoiceFeedbackUnsynced()) {
            setVoiceFeedbackEnable(serviceId, getUnsyncedVoiceFeedbackEnable());
        }
    }

    private void updateDeviceSettings(DeviceSetting deviceSetting) {
        // The server's list object itself is cached. syncUnsyncedSettings then edits that same
        // list, so applySettingData receives the pending local values in place of the server's.
        settingsByService.put(deviceSetting.getServiceId(), deviceSetting.getSettingItemList());
        if (isCurrentDevice(deviceSetting.getServiceId())) {
            syncUnsyncedSettings(deviceSetting.getServiceId());
            SettingSyncReceiver.applySettingData(deviceSetting.getSettingItemList());
        }
        // Runs for every device after any local replay, so observers see what the cache now holds.
        notifyChangedSettings(deviceSetting.getServiceId(), deviceSetting.getSettingItemList());
    }

    /**
     * Calling getLiveData here creates an entry for every item. A null item value is compared safely.
     */
    private void updateLiveDataIfChanged(String mDeviceId, List<String> changed, SettingItem settingItem) {
        // The cast holds because getLiveData stores nothing but SingleLiveEvent instances.
        SingleLiveEvent<String> liveData = (SingleLiveEvent<String>) getLiveData(mDeviceId,
                settingItem.getName());
        if (!Objects.equals(settingItem.getValue(), liveData.getValue())) {
            // The changed names are collected only for the log line in notifyChangedSettings.
            changed.add(settingItem.getName());
            liveData.postValue(settingItem.getValue());
        }
    }

    private void notifyChangedSettings(String mDeviceId, List<SettingItem> settingList) {
        List<String> changed = new ArrayList<>();
        settingList.forEach(settingItem -> {
            updateLiveDataIfChanged(mDeviceId, changed, settingItem);
        });

        if (!changed.isEmpty()) {
            // Logs only when at least one value differed, and the device id is anonymized.
            LogModule.Settings.info(CompanionSettingsData.class.getSimpleName(),
                    "changed live data:(" + Anonymizer.anonymize(mDeviceId) + ")" + changed);
        }
    }

    private List<CompanionWakeUpPhrase> getWakeUpPhrases(String serviceId) {
        return parseWakeUpPhraseList(getSettingValue(serviceId, "wakeup_phrase_supported_list", ""));
    }

    List<String> getWakeUpPhrasesForLocale(String serviceId, String locale) {
        // Returns the phrase list of the first entry for that locale, or an empty list.
        return getWakeUpPhrases(serviceId)
                .stream()
                .filter(w -> locale.equals(w.mLocale))
                .map(w -> w.mWakeUpPhrases)
                .findFirst().orElse(Collections.emptyList());
    }

    public void saveVoiceStyle(String voiceStyle, String serviceId) {
        // The locale defaults to "en-US" when absent, so the style is then recorded under en-US.
        String bixbyLocaleKey = getSettingValue(serviceId,
                "bixby_locale", "en-US");
        String voiceStyleByLanguage = updateVoiceStyleByLanguage(serviceId, bixbyLocaleKey, voiceStyle);
        if (isCurrentDevice(serviceId)) {
            // Only the current device mirrors the updated map into local preferences.
            SettingsDataManager.setStringValueNotify("voice_style_by_language",
                    voiceStyleByLanguage, false);
        }
        // This posting call also sends the voice_style_by_language item saved above, since both
        // sit in the same cached list.
        setSettingValue(serviceId, "feedback_voice_style", voiceStyle);
    }

    private String updateVoiceStyleByLanguage(String serviceId, String bixbyLocaleKey, String voiceStyle) {
        // Decodes the stored map, using empty text when absent, sets the style for this locale,
        // then re-encodes the map and caches it without posting.
        VoiceStyleByLanguageList voiceStyleByLanguageList
                = VoiceStyleByLanguageList
                .decodeFromString(getSettingValue(serviceId, "voice_style_by_language", ""));
        voiceStyleByLanguageList.putVoiceStyle(bixbyLocaleKey, voiceStyle);
        String voiceStyleByLanguage = voiceStyleByLanguageList.toJson();
        saveSettingValue(serviceId,
                "voice_style_by_language", voiceStyleByLanguage, false);
        return voiceStyleByLanguage;
    }

    private String getSettingValue(String serviceId, String key, String defaultValue) {
        // The first item with the key wins. Optional.map turns a null item value into empty, so
        // such an item also yields defaultValue.
        return getSettingItems(serviceId)
                .stream()
                .filter(settings -> key.equals(settings.getName()))
                .findFirst()
                .map(SettingItem::getValue).orElse(defaultValue);
    }

    public void resetLiveData() {
        // Applies resetObserver to every event created so far.
        liveDataByKey.values().forEach(SingleLiveEvent::resetObserver);
    }

    private List<CompanionWakeUpPhrase> parseWakeUpPhraseList(String rawJSON) {
        Gson serializer = new Gson();
        // Null or empty text returns an empty list without parsing, and malformed JSON is logged
        // and also yields an empty list. The two parsers below follow the same rule.
        if (isEmpty(rawJSON)) {
            return Collections.emptyList();
        } else {
            Type listType = new TypeToken<List<CompanionWakeUpPhrase>>(){}.getType();

            try {
                return serializer.fromJson(rawJSON, listType);
            } catch (JsonParseException e) {
                LogModule.Settings.error(CompanionSettingsData.class.getSimpleName(),
                        "Failed to get getWakeUpListFromJson, " + e.getMessage());
                return Collections.emptyList();
            }
        }
    }

    private List<CompanionVoiceStyle> parseVoiceStyleList(String rawJSON) {
        Gson serializer = new Gson();
        if (isEmpty(rawJSON)) {
            return Collections.emptyList();
        } else {
            Type listType = new TypeToken<List<CompanionVoiceStyle>>(){}.getType();

            try {
                return serializer.fromJson(rawJSON, listType);
            } catch (JsonParseException e) {
                LogModule.Settings.error(CompanionSettingsData.class.getSimpleName(),
                        "Failed to get getVoiceStyleListFromJson, " + e.getMessage());
                return Collections.emptyList();
            }
        }
    }

    private List<String> parseStringList(String rawJSON) {
        Gson serializer = new Gson();
        if (isEmpty(rawJSON)) {
            return Collections.emptyList();
        } else {
            Type listType = new TypeToken<List<String>>(){}.getType();

            try {
                return serializer.fromJson(rawJSON, listType);
            } catch (JsonParseException e) {
                LogModule.Settings.error(CompanionSettingsData.class.getSimpleName(),
                        "Failed to get getStringListFromJson, " + e.getMessage());
                return Collections.emptyList();
            }
        }
    }

    //
    // AdvancedTormeVan
    //
    boolean isSpeakSeamlessly(String serviceId) {
        // An absent item gives "false", and parseBoolean treats anything but "true" (in any case)
        // as false.
        return Boolean.parseBoolean(getSettingValue(serviceId, "speak_seamlessly", "false"));
    }

    void setSpeakSeamlessly(String serviceId, String value) {
        setSettingValue(serviceId, "speak_seamlessly", value);
    }

    boolean isTormeVanEnabled(String serviceId) {
        // Stored under voice_wakeup; absent or non-"true" text reads as false.
        return Boolean.parseBoolean(getSettingValue(serviceId, "voice_wakeup", "false"));
    }

    void setTormeVan(String serviceId, String value) {
        setSettingValue(serviceId, "voice_wakeup", value);
    }

    int getTormeVanSensitivity(String serviceId) {
        // Defaults to 0; non-numeric text makes parseInt throw NumberFormatException.
        return Integer.parseInt(getSettingValue(serviceId, "voice_wakeup_sensitivity", "0"));
    }

    void setTormeVanSensitivity(String serviceId, String value) {
        setSettingValue(serviceId, "voice_wakeup_sensitivity", value);
    }
    //
    // ~ AdvancedTormeVan
    //
}
