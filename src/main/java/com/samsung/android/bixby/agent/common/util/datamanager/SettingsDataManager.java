/*
 * Keeps app-wide settings in the preference store and publishes every write to in-process
 * listeners. Each setter stores its value through SettingsPreferenceManager and then calls notify,
 * which always emits the key/value pair on mNotifier and also emits it on mSyncSubject when
 * isNeededNotify is true. Boolean writes to two wake-up keys are first mirrored into the system
 * wake-up settings. setLanguage runs a fixed sequence: store the locale, push the matching
 * dictation language to an external content provider, reset the default TTS style if the locale
 * changed, send two broadcasts, then notify content observers of the locale URI.
 */
package com.samsung.android.bixby.agent.common.util.datamanager;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.CommonContextHolder;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.provisiondata.BixbyLanguage;
import com.samsung.android.bixby.agent.common.util.provisiondata.Tts;
import com.samsung.android.bixby.framework.manager.WakeUpSettingUtil;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.AbstractMap;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

public class SettingsDataManager {

    /**
     * Receives an entry for every notify call; as a PublishSubject it gives subscribers only the
     * entries emitted after they subscribe, with no replay.
     */
    public static final Subject<AbstractMap.SimpleEntry> mNotifier = PublishSubject.create();
    /**
     * Receives only the entries whose write was made with isNeededNotify set to true.
     */
    public static final Subject<AbstractMap.SimpleEntry> mSyncSubject = PublishSubject.create();

    private static final String TAG = "SettingsDataManager";

    public static Observable<AbstractMap.SimpleEntry> getSetDataObservable() {
        return mNotifier;
    }

    public static Observable<AbstractMap.SimpleEntry> getSyncSubject() {
        return mSyncSubject;
    }

    public static boolean contains(String name) {
        return SettingsPreferenceManager.contains(name);
    }

    public static boolean getBoolean(String name) {
        return SettingsPreferenceManager.getBoolean(name);
    }

    /**
     * The shorter overloads of each setter pass isNeededNotify as true, so both subjects emit.
     */
    public static void setBoolean(String name, boolean value) {
        setBoolean(name, value, true);
    }

    public static void setBoolean(String name, boolean value, boolean isNeededNotify) {
        // The wake-up mirror runs before the preference write and whatever isNeededNotify is; keys
        // other than the two wake-up keys leave it unchanged.
        updateWakeUpValue(name, value);
        SettingsPreferenceManager.putBoolean(name, value);
        notify(name, value, isNeededNotify);
    }

    public static void updateWakeUpValue(String name, boolean value) {
        Context context = CommonContextHolder.getApplicationContext();
        // With no application context the wake-up setting is skipped, but the caller still writes
        // the preference.
        if (context == null) {
            return;
        }
        switch (name) {
            case "voice_wakeup":
                WakeUpSettingUtil.setHotwordEnabled(context, value);
                break;
            case "speak_seamlessly":
                WakeUpSettingUtil.setVoicePrintEnabled(context, value);
                break;
            default:
                break;
        }
    }

    public static String getString(String key) {
        return SettingsPreferenceManager.getString(key);
    }

    public static void setString(String key, String value) {
        setString(key, value, true);
    }

    public static void setString(String key, String value, boolean isNeededNotify) {
        SettingsPreferenceManager.putString(key, value);
        notify(key, value, isNeededNotify);
    }

    /**
     * Stores the value without calling notify, so neither subject emits.
     */
    public static void setStringOnly(String key, String value) {
        SettingsPreferenceManager.putString(key, value);
    }

    public static int getInt(String name) {
        return SettingsPreferenceManager.getInt(name);
    }

    public static void setInt(String name, int value) {
        setInt(name, value, true);
    }

    public static void setInt(String name, int value, boolean isNeededNotify) {
        SettingsPreferenceManager.putInt(name, value);
        notify(name, value, isNeededNotify);
    }

    public static long getLong(String name) {
        return SettingsPreferenceManager.getLong(name);
    }

    public static void setLong(String name, long value) {
        setLong(name, value, true);
    }

    public static void setLong(String name, long value, boolean isNeededNotify) {
        SettingsPreferenceManager.putLong(name, value);
        notify(name, value, isNeededNotify);
    }

    public static void setLanguage(String locale) {
        setLanguage(locale, true);
    }

    public static void setLanguage(String locale, boolean isNeededNotify) {
        // Computed before the write, because getString would return the new value afterwards.
        // Example: stored "en-US" and locale "ko-KR" gives true, a second call with "ko-KR" gives
        // false, and a null or empty locale gives false.
        boolean isChanged = !TextUtils.isEmpty(locale) && !locale.equals(getString("bixby_locale"));

        Log.Common.i(TAG, "setLanguage() : " + locale);

        // The locale is stored even when it is null or empty.
        setString("bixby_locale", locale, isNeededNotify);

        setDictationLanguage(locale);
        // The default TTS style is only reset when the locale actually changes
        if (isChanged) {
            setDefaultTtsStyle(locale, isNeededNotify);
        }

        // The broadcasts and the provider notification are sent even when the locale did not
        // change.
        sendLanguageChangedBroadcast(locale);

        notifyLanguageChangedProvider();
    }

    public static void notifyLanguageChangedProvider() {
        Log.Common.i(TAG, "notifyLanguageChangedProvider()");
        Uri uri = Uri.parse("content://com.samsung.android.bixby.agent.common.settings.public/bixby_locale");
        // Observers are not notified when no content resolver is available.
        Optional.ofNullable(CommonContextHolder.getContentResolver())
                .ifPresent(contentResolver -> contentResolver.notifyChange(uri, null));
    }

    public static void setDictationLanguage(String locale) {
        Log.Common.i(TAG, "setDictationLanguage() : " + locale);

        // A null list ends the method early; an empty list or a locale with no match pushes no
        // dictation language.
        List<BixbyLanguage> bixbyLanguages = ProvisionDataManager.getBixbyLanguage();
        if (bixbyLanguages == null) {
            Log.Common.e(TAG, "language list is null. return");
            return;
        }

        Context context = CommonContextHolder.getApplicationContext();
        if (context == null) {
            Log.Common.e(TAG, "context is null. return");
            return;
        }

        for (BixbyLanguage bixbyLanguage : bixbyLanguages) {
            // Needs an exact string match on the language code, and only the first matching entry
            // is used.
            if (bixbyLanguage.getLanguageCode().equals(locale)) {
                setDictationLanguage(context, bixbyLanguage);
                break;
            }
        }
    }

    public static void setDictationLanguage(Context context, BixbyLanguage bixbyLanguage) {
        Uri uri = Uri.parse("content://com.samsung.android.svoiceime/offline_dictation_locale");

        ContentValues values = new ContentValues();

        values.put("offline_dictation_locale", bixbyLanguage.getLanguageCode());
        values.put("offline_dictation_language", bixbyLanguage.getLanguageDisplayName());

        try {
            // Any exception from the provider update is caught and logged, so setLanguage
            // continues on to the TTS, broadcast and observer steps.
            context.getContentResolver().update(uri, values, null, null);
        } catch (Exception e) {
            Log.Common.e(TAG, e.toString());
        }
    }

    /**
     * Returns the server profile of the first entry whose server locale equals locale and that is
     * flagged as the default profile, or "" when the list is null or empty or no entry matches.
     */
    public static String getDefaultTtsStyle(String locale) {
        List<Tts> ttsList = ProvisionDataManager.getTtsList();

        if (ttsList == null || ttsList.size() == 0) {
            return "";
        }

        for (Tts tts : ttsList) {
            if (tts.getServerLocale().equals(locale) && tts.getDefaultProfile()) {
                return tts.getServerProfile();
            }
        }

        return "";
    }

    /**
     * Uses the same matching rule as getDefaultTtsStyle but stores the profile under
     * "feedback_voice_style"; with no match the stored style stays as it was.
     */
    public static void setDefaultTtsStyle(String locale, boolean isNeededNotify) {
        List<Tts> ttsList = ProvisionDataManager.getTtsList();

        if (ttsList == null || ttsList.size() == 0) {
            return;
        }

        for (Tts tts : ttsList) {
            if (tts.getServerLocale().equals(locale) && tts.getDefaultProfile()) {
                setString("feedback_voice_style", tts.getServerProfile(), isNeededNotify);
                break;
            }
        }
    }

    public static void sendLanguageChangedBroadcast(String languageTag) {
        Log.Common.i(TAG, "sendLanguageChangedBroadcast, Language : " + languageTag);

        Context applicationContext = CommonContextHolder.getApplicationContext();
        if (applicationContext == null) {
            Log.Common.i(TAG, "Context is null");
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("language", languageTag);
        intent.setAction("com.samsung.android.bixby.settings.action.LANGUAGE_CHANGED");
        // Limits the first broadcast to this app's own package.
        intent.setPackage(applicationContext.getPackageName());
        applicationContext.sendBroadcast(intent);
        Intent rubinIntent = new Intent();
        rubinIntent.setPackage("com.samsung.android.rubin.app");
        // The language tag is turned into the Locale toString form, for example "en-US" becomes
        // "en_US"; the first broadcast carries the tag unchanged.
        rubinIntent.putExtra("language", Locale.forLanguageTag(languageTag).toString());
        rubinIntent.setAction("com.samsung.bixby.LANGUAGE_CHANGED");
        applicationContext.sendBroadcast(rubinIntent);
    }

    public static void notify(String key, Object newValue, boolean isNeededNotify) {
        // The value is boxed as an Object (Boolean, Integer, Long or String), so subscribers must
        // check or cast it by key.
        mNotifier.onNext(new AbstractMap.SimpleEntry<>(key, newValue));
        if (isNeededNotify) {
            mSyncSubject.onNext(new AbstractMap.SimpleEntry<>(key, newValue));
        }
    }
}
