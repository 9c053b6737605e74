/*
 * Maps each backed-up setting key to the SettingType that reads and writes it as a string. The
 * static sLookup table is filled from all constants when the enum loads, so callers that hold only
 * a key can find its constant. getValue and setValue delegate to the constant's type with its own
 * key, so every read and write goes through SettingType.
 */
package com.samsung.android.bixby.agent.data.memberrepository.settingsync;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public enum SettingBackupItem {

    Language("bixby_locale", SettingType.STRING),
    VoiceStyle("feedback_voice_style", SettingType.STRING),
    VoiceFeedback("voice_feedback_enable", SettingType.INTEGER),
    AutoListen("settings_auto_listen", SettingType.INTEGER),
    LanguageList("bixby_locale_supported_list", SettingType.STRING),
    VoiceStyleList("feedback_voice_style_supported_list", SettingType.STRING),
    WakeUp("voice_wakeup", SettingType.BOOLEAN),
    SpeakSeamlessly("speak_seamlessly", SettingType.BOOLEAN);

    /**
     * Filled once by the static block; get and isTarget answer only for keys listed here.
     */
    public static final Map<String, SettingBackupItem> sLookup = new HashMap<>();

    static {
        for (SettingBackupItem soundType : SettingBackupItem.values()) {
            sLookup.put(soundType.getKey(), soundType);
        }
    }

    public String mKey;
    public SettingType mType;

    SettingBackupItem(String key, SettingType type) {
        mKey = key;
        mType = type;
    }

    public static List<SettingBackupItem> getItems() {
        return Stream.of(SettingBackupItem.values())
                .collect(Collectors.toList());
    }

    /**
     * Returns null for any key not among the constants, and restore uses that to skip unknown
     * server items.
     */
    public static SettingBackupItem get(String key) {
        return sLookup.get(key);
    }
    /*
     * Check the changed data is what we want item
     * */
    public static boolean isTarget(AbstractMap.SimpleEntry setting) {
        return setting != null && sLookup.containsKey(setting.getKey().toString());
    }

    public String getKey() {
        return mKey;
    }

    /**
     * Reads the stored value as a string through this constant's type, e.g. WakeUp gives "true" or
     * "false".
     */
    public String getValue() {
        return mType.getValue(mKey);
    }

    public void setValue(String value) {
        mType.setValue(mKey, value);
    }
}
