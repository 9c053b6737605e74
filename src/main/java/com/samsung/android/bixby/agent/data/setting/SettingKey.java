/*
 * Enumerates the known settings, pairing each stored key string with a SettingType that performs
 * the actual read and write. A static map built once from all constants gives reverse lookup from
 * key string to constant. readValue and writeValue pass the constant's key to its type, so the
 * value format depends on that type.
 */
package com.samsung.android.bixby.agent.data.setting;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public enum SettingKey {

    Language                ("bixby_locale", SettingType.STRING),                                           // str
    VoiceStyle              ("feedback_voice_style", SettingType.STRING),
    VoiceFeedback           ("voice_feedback_enable", SettingType.INTEGER),
    LanguageList            ("bixby_locale_supported_list", SettingType.STRING),                            // list of bixbyLangs
    VoiceStyleList          ("feedback_voice_style_supported_list", SettingType.STRING),                    // json
    VoiceStyleByLanguage    ("voice_style_by_language", SettingType.STRING),
    OnDeviceMode            ("ondevice_enable", SettingType.BOOLEAN),
    AllowOnLockScreen       ("settings_allow_on_lock_screen", SettingType.BOOLEAN),
    Dictation               ("dictation_enable", SettingType.BOOLEAN),
    WakeupPhraseList        ("wakeup_phrase_supported_list", SettingType.STRING),                           // List of Wakeup - json
    WakeupPhrase            ("wakeup_phrase", SettingType.STRING),
    TalkToBixbyWithoutWakeup("talk_to_bixby_without_wakeup_enable", SettingType.BOOLEAN),
    PersonalResults         ("settings_personal_results", SettingType.BOOLEAN),
    OfflineDictationUs      ("offline_dictation_enable_en-US", SettingType.BOOLEAN),
    OfflineDictationKr      ("offline_dictation_enable_ko-KR", SettingType.BOOLEAN);

    /**
     * Filled in the static block after all constants exist; a duplicate key string would make the
     * later constant hide the earlier one.
     */
    private static final Map<String, SettingKey> sLookup = new HashMap<>();

    static {
        for (SettingKey settingKey : SettingKey.values()) {
            sLookup.put(settingKey.getKey(), settingKey);
        }
    }

    /**
     * Set only by the constructor.
     */
    private String mKey;
    private SettingType mType;

    SettingKey(String key, SettingType type) {
        this.mKey = key;
        this.mType = type;
    }

    /**
     * Returns null for a key string no constant uses.
     */
    public static SettingKey fromKey(String item) {
        return sLookup.get(item);
    }

    /**
     * Builds a new list in declaration order on each call.
     */
    public static List<SettingKey> getAll() {
        return Stream.of(values()).collect(Collectors.toList());
    }

    /**
     * A null entry gives false; otherwise the entry's key is compared through its toString() text
     * against the stored key strings.
     */
    public static boolean isKnownEntry(AbstractMap.SimpleEntry entry) {
        return entry != null && sLookup.containsKey(entry.getKey().toString());
    }

    public String getKey() {
        return mKey;
    }

    /**
     * The string returned is whatever the SettingType produces for this key.
     */
    public String readValue() {
        return mType.get(mKey);
    }

    public void writeValue(String value) {
        mType.set(mKey, value);
    }
}
