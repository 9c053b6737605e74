/*
 * Persists common settings through SettingsPreferenceManager and announces each write as a
 * key/value entry on two process-wide RxJava subjects. Every typed setter writes the preference
 * first and then calls publishChange, which always emits on the primary stream and emits on the
 * secondary stream only when notify is true; the setters without the Notify suffix pass true.
 * Changing the language fans out further: applyLanguage stores the locale, points the offline
 * dictation provider at the matching language, picks a voice style when the language actually
 * changed, then sends broadcasts and content-change notifications. The read side combines the
 * keyboard locale, queried from a content provider, with the saved locale to choose the input
 * locale and decide whether offline dictation can run.
 */
package com.samsung.android.bixby.agent.common.util.provision;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.contract.LanguagePackages;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.common.settings.VoiceStyleByLanguageList;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.common.util.g1.OnDevicePackageManager;
import com.samsung.android.bixby.agent.common.util.provisiondata.BixbyLanguage;
import com.samsung.android.bixby.agent.common.util.provisiondata.Tts;
import com.samsung.android.bixby.framework.manager.WakeUpUploadUtil;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;

import java.util.AbstractMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

/**
 * Every member is static, so the two subjects are shared by all callers in the process.
 */
public class SettingsDataManager {
    private static final String TAG = "SettingsDataManager";

    /**
     * Receives every entry passed to publishChange, whatever the notify flag. A PublishSubject
     * only delivers to observers subscribed at the moment of emission, so a late subscriber never
     * sees earlier writes.
     */
    private static final Subject<AbstractMap.SimpleEntry> primaryEntrySubject =
            PublishSubject.create();
    /**
     * Receives an entry only when publishChange is called with notify set to true.
     */
    private static final Subject<AbstractMap.SimpleEntry> secondaryEntrySubject =
            PublishSubject.create();

    /**
     * True when either the keyboard locale tag or the saved locale tag is a key of localePackages.
     * The keyboard tag comes from a content provider query made on every call.
     */
    public static boolean isLanguageSupported(Context context) {
        String keyboardLanguage = getKeyboardLanguageTag(context);
        String bixbyLanguage = getBixbyLanguageTag();

        Map<String, String> localePackages = LanguagePackages.localePackages;
        return localePackages.containsKey(keyboardLanguage) || localePackages.containsKey(bixbyLanguage);
    }

    /**
     * Linear scan that needs an exact string match on both the server locale and the server
     * profile; a null or empty provisioning list gives false.
     */
    private static boolean hasTtsProfile(String languageTag, String voiceStyle) {
        List<Tts> ttsProvisioningData = ProvisionDataManager.getTtsList();
        if (ttsProvisioningData == null || ttsProvisioningData.size() == 0) {
            return false;
        }

        for (Tts s : ttsProvisioningData) {
            if (s.getServerLocale().equals(languageTag) && s.getServerProfile().equals(voiceStyle)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Emits on the primary subject before the secondary one, so an observer of both streams sees
     * the primary entry first.
     */
    private static void publishChange(String key, Object value, boolean notify) {
        primaryEntrySubject.onNext(new AbstractMap.SimpleEntry<>(key, value));
        if (notify) {
            secondaryEntrySubject.onNext(new AbstractMap.SimpleEntry<>(key, value));
        }
    }

    /**
     * Content observers of the public locale URI are told about the change; when no content
     * resolver is available the notification is skipped without any error.
     */
    private static void notifyLanguageChanged() {
        LogModule.Common.info(TAG, "notifyLanguageChangedProvider()");
        Uri uri = Uri.parse("content://com.samsung.android.bixby.agent.common.settings.public/bixby_locale");
        Optional.ofNullable(ContextHolder.getContentResolver())
                .ifPresent(contentResolver -> contentResolver.notifyChange(uri, null));
    }

    /**
     * With no context, neither the content notification nor the wake-up upload update happens.
     */
    private static void notifyVoicePrintReviewChanged(boolean allowVoicePrintReview) {
        LogModule.Common.info(TAG, "notifyVoicePrintReviewChangedProvider()");
        Uri uri = Uri.parse("content://com.samsung.android.bixby.agent.common.settings/allow_voice_print_review");
        Optional.ofNullable(ContextHolder.getContext()).ifPresent(context -> {
            context.getContentResolver().notifyChange(uri, null);
            WakeUpUploadUtil.setVoicePrintReviewAllowed(context, allowVoicePrintReview);
        });
    }

    /**
     * Removes the given key from the settings preferences.
     *
     * @param key preference key to remove
     */
    public static void removePreference(String key) {
       // Removal is not published on either subject, so observers do not learn that the key is
       // gone.
       SettingsPreferenceManager.removePreference(key);
    }

    /**
     * Sends two broadcasts. The first stays inside this app's own package and carries the raw tag;
     * the second targets another package and carries Locale.toString form, so "en-US" is sent as
     * "en_US". With no context, nothing is sent.
     */
    private static void sendLanguageChangedBroadcast(String language) {
        LogModule.Common.info(TAG, "sendLanguageChangedBroadcast, Language : " + language);
        Context context = ContextHolder.getContext();
        if (context == null) {
            LogModule.Common.info(TAG, "Context is null");
            return;
        }

        Intent bixbyIntent = new Intent();
        bixbyIntent.putExtra("language", language);
        bixbyIntent.setAction("com.samsung.android.bixby.settings.action.LANGUAGE_CHANGED");
        bixbyIntent.setPackage(context.getPackageName());
        context.sendBroadcast(bixbyIntent);
        Intent rubinIntent = new Intent();
        rubinIntent.setPackage("com.samsung.android.rubin.app");
        rubinIntent.putExtra("language", Locale.forLanguageTag(language).toString());
        rubinIntent.setAction("com.samsung.bixby.LANGUAGE_CHANGED");
        context.sendBroadcast(rubinIntent);
    }

    /**
     * Sets a boolean preference through the given context and notifies all observers.
     *
     * @param context context to access shared preferences
     * @param key     the key to be flagged
     * @param value   flag value
     */
    public static void setContextBoolean(Context context, String key, boolean value) {
        // Writes through the storage context derived from the given context;
        // SettingsPreferenceManager throws IllegalArgumentException for a null context.
        setContextBooleanNotify(context, key, value, true);
    }

    /**
     * Pass notify false to update the preference and the primary stream while keeping the
     * secondary stream quiet.
     */
    public static void setContextBooleanNotify(Context context, String key, boolean value,
                                                boolean notify) {

        SettingsPreferenceManager.putBooleanPreference(context, key, value);
        publishChange(key, value, notify);
    }

    /**
     * Sets a boolean preference and notifies all observers.
     *
     * @param key   the key to be flagged
     * @param value flag value
     */
    public static void setBooleanValue(String key, boolean value) {
        // Writes to the app-context preferences; SettingsPreferenceManager throws
        // IllegalStateException when ContextHolder has no app context.
        setBooleanValueNotify(key, value, true);
    }

    public static void setBooleanValueNotify(String key, boolean value, boolean notify) {
        SettingsPreferenceManager.putBooleanPreference(key, value);
        publishChange(key, value, notify);

        // This one key also triggers a content-change notification and updates the wake-up upload
        // state, after the entry has been published.
        if (TextUtils.equals(key, "allow_voice_print_review")) {
            notifyVoicePrintReviewChanged(value);
        }
    }

    /**
     * Only called when the language differs from the saved one. voice_style_by_language holds a
     * JSON map from language to voice style; the saved style is used only if it is non-empty and a
     * TTS profile with exactly that locale and style exists. Otherwise the language's default
     * profile is recorded in the map and applied, and it is an empty string when no default
     * exists.
     */
    private static void applyVoiceStyleForLanguage(String language, boolean notify) {
        String savedVoiceStyle = SettingsDataManager.getStringPreference("voice_style_by_language");
        String voiceStyle = VoiceStyleByLanguageList.getVoiceStyle(savedVoiceStyle, language);

        if (!TextUtils.isEmpty(voiceStyle) && hasTtsProfile(language, voiceStyle)) {
            setStringValueNotify("feedback_voice_style", voiceStyle, notify);
        } else {
            // No usable saved voice style: use the default TTS profile and remember it for the language
            String defaultVoiceStyle = getDefaultTtsProfile(language);
            VoiceStyleByLanguageList result = VoiceStyleByLanguageList.decodeFromString(savedVoiceStyle);
            result.putVoiceStyle(language, defaultVoiceStyle);
            String resultString = result.toJson();
            // notify is false, so the map update reaches only the primary stream; the visible
            // voice style change below follows the caller's flag.
            setStringValueNotify("voice_style_by_language", resultString, false);
            setStringValueNotify("feedback_voice_style", defaultVoiceStyle, notify);
        }
    }

    /**
     * Sends both the language code and the display name to the dictation provider. Any exception
     * is logged and swallowed, so a missing provider does not abort applyLanguage.
     */
    public static void updateOfflineDictationLocale(Context context, BixbyLanguage language) {
        ContentValues values = new ContentValues();
        values.put("offline_dictation_locale", language.getLanguageCode());
        values.put("offline_dictation_language", language.getLanguageDisplayName());

        try {
            context.getContentResolver().update(
                    Uri.parse("content://com.samsung.android.svoiceime.dictation/offline_dictation_locale"),
                    values, null, null);
        } catch (Exception e) {
            LogModule.Common.error(TAG, e.toString());
        }
    }

    /**
     * Returns quietly, with only a log line, when the provisioning list or the context is missing.
     */
    private static void applyDictationLanguage(String language) {
        LogModule.Common.info(TAG, "setDictationLanguage() : " + language);
        List<BixbyLanguage> languageList = ProvisionDataManager.getBixbyLanguageList();

        if (languageList == null) {
            LogModule.Common.error(TAG, "language list is null. return");
            return;
        }

        Context context = ContextHolder.getContext();
        if (context == null) {
            LogModule.Common.error(TAG, "context is null. return");
            return;
        }

        // Only the first entry whose code equals the tag is written; with no match the provider is
        // left unchanged and nothing is logged.
        for (BixbyLanguage bixbyLanguage : languageList) {
            if (bixbyLanguage.getLanguageCode().equals(language)) {
                updateOfflineDictationLocale(context, bixbyLanguage);
                break;
            }
        }
    }

    /**
     * Set integer preference.
     *
     * @param context  {@link Context}
     * @param key      Preference key
     * @param newValue New preference value
     */
    public static void setContextInt(Context context, String key, int newValue) {
        setContextIntNotify(context, key, newValue, true);
    }

    public static void setContextIntNotify(Context context, String key, int newValue, boolean notify) {
        SettingsPreferenceManager.putIntPreference(context, key, newValue);
        publishChange(key, newValue, notify);
    }

    /**
     * Set integer preference.
     *
     * @param key      Preference key
     * @param newValue New preference value
     */
    public static void setIntValue(String key, int newValue) {
        setIntValueNotify(key, newValue, true);
    }

    public static void setIntValueNotify(String key, int newValue, boolean notify) {
        SettingsPreferenceManager.putIntPreference(key, newValue);
        publishChange(key, newValue, notify);
    }

    public static void setLanguage(String language) {
        applyLanguage(language, true);
    }

    /**
     * Example: with "en-US" saved, applyLanguage("ko-KR", true) stores the new tag and picks a
     * voice style for it; calling it again with "ko-KR" still stores, broadcasts and notifies, but
     * leaves the voice style alone.
     */
    public static void applyLanguage(String language, boolean notify) {
        // Must be computed before the write below, because afterwards the stored value equals
        // language and the comparison would always report no change.
        boolean isNewLanguage = !TextUtils.isEmpty(language) && !language.equals(getStringPreference("bixby_locale"));

        LogModule.Common.info(TAG, "setLanguage() : " + language);
        setStringValueNotify("bixby_locale", language, notify);
        applyDictationLanguage(language);

        if (isNewLanguage) {
            applyVoiceStyleForLanguage(language, notify);
        }

        sendLanguageChangedBroadcast(language);
        notifyLanguageChanged();
    }

    /**
     * Set long preference.
     *
     * @param key      Preference key
     * @param newValue New preference value
     */
    public static void setLongValue(String key, long newValue) {
        setLongValueNotify(key, newValue, true);
    }

    public static void setLongValueNotify(String key, long newValue, boolean notify) {
        SettingsPreferenceManager.putLongPreference(key, newValue);
        publishChange(key, newValue, notify);
    }

    /**
     * The key is the prefix followed by the language tag, the same way isOfflineDictationEnabled
     * builds it, so "en-US" uses offline_dictation_enable_en-US.
     */
    public static void setOfflineDictationEnabled(String language, boolean enabled) {
        setBooleanValue("offline_dictation_enable_" + language, enabled);
    }

    public static void setContextString(Context context, String key, String value) {
        setContextStringNotify(context, key, value, true);
    }

    public static boolean hasPreference(final String key) {
        return SettingsPreferenceManager.hasPreference(key);
    }

    public static void setContextStringNotify(Context context, String key, String value, boolean notify) {
        SettingsPreferenceManager.putStringPreference(context, key, value);
        publishChange(key, value, notify);
    }

    public static boolean isFirstFlagSet(String key) {
        return isFlagSet(key, 1);
    }

    public static void setStringValue(String key, String value) {
        setStringValueNotify(key, value, true);
    }

    public static boolean isSecondFlagSet(String key) {
        return isFlagSet(key, 0);
    }

    public static void setStringValueNotify(String key, String value, boolean notify) {
        SettingsPreferenceManager.putStringPreference(key, value);
        publishChange(key, value, notify);
    }

    /**
     * Returns null rather than a default locale when no locale is saved.
     */
    public static Locale getBixbyLocale() {
        Locale locale = null;
        String bixbyLocale = getStringPreference("bixby_locale");
        if (!TextUtils.isEmpty(bixbyLocale)) {
            LogModule.Common.info(TAG, "Bixby Language For Dictation : " + bixbyLocale);
            locale = Locale.forLanguageTag(bixbyLocale);
        }
        return locale;
    }

    /**
     * Unlike setStringValue, this writes without publishing on either subject.
     */
    public static void putStringPreference(final String key, final String value) {
       SettingsPreferenceManager.putStringPreference(key, value);
    }

    /**
     * An empty string stands for "no saved locale" so callers can compare or look it up without
     * null checks.
     */
    private static String getBixbyLanguageTag() {
        Locale bixbyLocale = getBixbyLocale();
        if (bixbyLocale == null) {
            return "";
        }

        return bixbyLocale.toLanguageTag();
    }

    /**
     * Migrates saved preference file
     */
    public static void migrateLegacyPreferences() {
        LogModule.Common.info(TAG, "startMigration");

        Context context = ContextHolder.getContext();
        if (context == null) {
            throw new IllegalStateException("Null CommonContext");
        }

        SharedPreferences bixbySettingsPrefs = context.getSharedPreferences("BixbySettings", Context.MODE_PRIVATE);
        String bixbyLocale = bixbySettingsPrefs.getString("Bixby_Locale_In_Device", "");
        if (!TextUtils.isEmpty(bixbyLocale)) {
            LogModule.Common.info(TAG, "Bixby locale : " + bixbyLocale);
            // Goes through setLanguage, so every side effect of a language change fires here,
            // including broadcasts and voice style selection.
            setLanguage(bixbyLocale);
            bixbySettingsPrefs.edit().remove("Bixby_Locale_In_Device").apply();
        }

        SharedPreferences bixbyServicePrefs = context.getSharedPreferences(
                "com.samsung.android.bixby.agent_preferences", Context.MODE_PRIVATE);
        String voiceStyle = bixbyServicePrefs.getString("feedback_voice_style", "");
        if (!TextUtils.isEmpty(voiceStyle)) {
            LogModule.Common.info(TAG, "Voice style : " + voiceStyle);
            // Runs after the locale step, so a legacy voice style replaces whatever style
            // setLanguage just chose.
            setStringValue("feedback_voice_style", voiceStyle);
            bixbyServicePrefs.edit().remove("feedback_voice_style").apply();
        }

        // -1 is the missing-key default here, so any stored value of 0 or more is migrated.
        int voiceFeedback = bixbyServicePrefs.getInt("voice_feedback_enable", -1);
        if (voiceFeedback > -1) {
            LogModule.Common.info(TAG, "Voice feedback : " + voiceFeedback);
            setIntValue("voice_feedback_enable", voiceFeedback);
            bixbyServicePrefs.edit().remove("voice_feedback_enable").apply();
        }
    }

    public static boolean getBooleanPreference(final Context context, final String key) {
        return SettingsPreferenceManager.getBooleanPreference(context, key);
    }

    public static boolean getBooleanPreference(final String key) {
        return SettingsPreferenceManager.getBooleanPreference(key);
    }

    /**
     * Returns the profile of the first entry with this exact locale and the default flag set, or
     * an empty string when there is none or the list is null or empty.
     */
    public static String getDefaultTtsProfile(String language) {
        List<Tts> ttsProvisioningData = ProvisionDataManager.getTtsList();
        if (ttsProvisioningData == null || ttsProvisioningData.size() == 0) {
            return "";
        }

        for (Tts s : ttsProvisioningData) {
            if (s.getServerLocale().equals(language) && s.getDefaultProfile()) {
                return s.getServerProfile();
            }
        }

        return "";
    }

    /**
     * The keyboard locale is tried first, then the saved locale, then Locale.US; for example, with
     * no keyboard locale and "ko-KR" saved, the result is Korean (Korea).
     */
    public static Locale getInputLocale(Context context) {
        Locale inputLocale = getKeyboardLocale(context);

        if (inputLocale != null) {
            return inputLocale;
        }

        String inputLanguageTag = getStringPreference("bixby_locale");
        if (!inputLanguageTag.isEmpty()) {
            return Locale.forLanguageTag(inputLanguageTag);
        }

        return Locale.US;
    }

    /**
     * When the provider reports several rows, the last row's value wins. Query failures are logged
     * and treated like an empty result, which falls back to the saved locale.
     */
    public static Locale getOfflineDictationLocale(Context context) {
        LogModule.Common.info(TAG, "getDictationLanguageFromBixbyService()");
        String offlineDictationLocale = "";
        try (Cursor cursor = context.getContentResolver().query(
                Uri.parse("content://com.samsung.android.svoiceime.dictation/offline_dictation_locale"),
                null, null, null, null)) {
            if (cursor == null) {
                LogModule.Common.info(TAG, "cursor is null");
            } else {
                while (cursor.moveToNext()) {
                    offlineDictationLocale = cursor.getString(cursor
                            .getColumnIndex("offline_dictation_locale"));
                }
            }
        } catch (Exception e) {
            LogModule.Common.error(TAG, e.toString());
        }

        LogModule.Common.info(TAG, "Dictation Language : " + offlineDictationLocale);
        if (TextUtils.isEmpty(offlineDictationLocale)) {
            LogModule.Common.info(TAG, "locale is empty");
            offlineDictationLocale = getStringPreference("bixby_locale");
        }

        return Locale.forLanguageTag(offlineDictationLocale);
    }

    public static int getIntPreference(final Context context, final String key) {
        return SettingsPreferenceManager.getIntPreference(context, key);
    }

    public static int getIntPreference(final String key) {
        return SettingsPreferenceManager.getIntPreference(key);
    }

    /**
     * Returns null instead of a locale when the provider gives no value or the query fails, so
     * callers can fall back to other sources.
     */
    private static Locale getKeyboardLocale(Context context) {
        LogModule.Common.info(TAG, "getKeyboardLocale()");
        String keyboardLocale = "";
        try (Cursor cursor = context.getContentResolver().query(
                Uri.parse("content://com.samsung.android.svoiceime.dictation/sip_locale"),
                null, null, null, null)) {
            if (cursor == null) {
                LogModule.Common.info(TAG, "cursor is null");
            } else {
                while (cursor.moveToNext()) {
                    keyboardLocale = cursor.getString(cursor.getColumnIndex("sip_locale"));
                }
            }
        } catch (Exception e) {
            LogModule.Common.error(TAG, e.toString());
        }

        LogModule.Common.info(TAG, "SIP Language For Dictation : " + keyboardLocale);
        if (TextUtils.isEmpty(keyboardLocale)) {
            return null;
        }

        return Locale.forLanguageTag(keyboardLocale);
    }

    public static long getLongPreference(final String key) {
        return SettingsPreferenceManager.getLongPreference(key);
    }

    private static String getKeyboardLanguageTag(Context context) {
        Locale keyboardLocale = getKeyboardLocale(context);
        if (keyboardLocale == null) {
            return "";
        }

        return keyboardLocale.toLanguageTag();
    }

    /**
     * Exposed as an Observable so that subscribers cannot push entries into the subject.
     */
    public static Observable<AbstractMap.SimpleEntry>
    getPrimaryEntries() {
        return primaryEntrySubject;
    }

    /**
     * Reads the flag string from the sound_feedback preference, not from a key supplied by the
     * caller.
     */
    private static boolean isSoundFeedbackFlagSet(int index) {
        return isFlagSet(getStringPreference("sound_feedback"), index);
    }

    /**
     * On headless devices the preference is a two-character flag string; elsewhere every flag is set.
     */
    private static boolean isFlagSet(String preference, int index) {
        if (FeatureFlag.IS_HEADLESS_HC.isEnabled()) {
            // The string must be exactly two characters long; callers use index 0 for voice
            // feedback and index 1 for sound feedback, so "10" means voice on and sound off. Any
            // other length makes both flags false.
            return preference.length() == 2 && preference.charAt(index) == '1';
        }

        // On devices that are not headless, the preference is ignored and every flag reads as set.
        return true;
    }

    public static String getStringPreference(final Context context, final String key) {
        return SettingsPreferenceManager.getStringPreference(context, key);
    }

    public static String getStringPreference(final String key) {
        return SettingsPreferenceManager.getStringPreference(key);
    }

    /**
     * Receives only the writes made with notify set to true.
     */
    public static Observable<AbstractMap.SimpleEntry>
    getSecondaryEntries() {
        return secondaryEntrySubject;
    }


    /**
     * Reads the character at index 1 of the sound_feedback flag string.
     */
    public static boolean isSoundFeedbackEnabled() {
        return isSoundFeedbackFlagSet(1);
    }

    /**
     * Reads the character at index 0 of the same flag string.
     */
    public static boolean isVoiceFeedbackEnabled() {
        return isSoundFeedbackFlagSet(0);
    }

    /**
     * Check offline dictation is enabled.
     *
     * @param language Locale
     * @return to check whether the dictation is enabled.
     */
    public static boolean isOfflineDictationEnabled(String language) {
        return getBooleanPreference("offline_dictation_enable_" + language);
    }

    public static boolean isOfflineDictationOn(Context context) {
        LogModule.Common.info(TAG, "isOfflineDictationOn()");

        // dictation_enable is a master switch, and it defaults to true when it has never been
        // written.
        if (!getBooleanPreference("dictation_enable")) {
            return false;
        }

        // Either language may qualify on its own, so dictation stays on when the keyboard language
        // has no offline support but the saved language does.
        String keyboardLanguageCode = getKeyboardLanguageTag(context);
        String bixbyLanguageCode = getBixbyLanguageTag();

        return isOfflineDictationAvailable(context, keyboardLanguageCode)
                || isOfflineDictationAvailable(context, bixbyLanguageCode);
    }

    /**
     * Three checks in order: a non-empty tag, the per-language enable flag, and then an installed
     * language. When on-device support is available, either an installed on-device language or the
     * locale package from localePackages is enough; otherwise only the package counts.
     */
    private static boolean isOfflineDictationAvailable(Context context, String language) {
        if (TextUtils.isEmpty(language)) {
            LogModule.Common.info(TAG, "language is empty or null: " + language);
            return false;
        }

        if (!isOfflineDictationEnabled(language)) {
            return false;
        }

        if (OnDevicePackageManager.getInstance().isOnDeviceAvailable()) {
            return OnDevicePackageManager.getInstance().isLanguageInstalled(language) ||
                    PackageUtils.isPackageInstalled(context, LanguagePackages.localePackages.get(language));
        }

        return PackageUtils.isPackageInstalled(context, LanguagePackages.localePackages.get(language));
    }

}
