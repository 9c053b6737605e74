/*
 * Decides whether voice dictation may start, and asks an external content provider to open or
 * close it. Open and close requests go to the injected RunnableScheduler, and inside that task the
 * provider is called through ContentResolver.call with an argument Bundle. The reply's
 * "dictation_executed" flag then picks onDone or onError on a shared callback that logs analytics.
 * The start checks combine a stored setting, a vendor capability check, the current default input
 * method, and the screen, lock and cover state. A separate query to a messaging provider maps its
 * focus flag to an EdgeCaseType.
 */
package com.samsung.android.bixby.agent.dictation;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.VisiblePackageFinder;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.common.util.provisiondata.BixbyLanguage;
import com.samsung.android.bixby.agent.edgecase.EdgeCaseType;
import com.samsung.android.bixby.agent.preferences.BixbyPrefsStore;
import com.samsung.android.bixby.agent.location.util.Vendor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DictationManager {

    /**
     * Package-private authority that every open and close request is sent to through
     * ContentResolver.call.
     */
    static final Uri DICTATION_PROVIDER_URI = Uri.parse("content://com.samsung.android.bixby.service.DictationProvider");
    /**
     * Default input method IDs, filled once in the static block; canStartDictation refuses to
     * start when the current default is one of them.
     */
    private static final Set<String> supportedInputMethods = new HashSet<>();
    /**
     * Reply from the latest provider call, overwritten by each executeRequest inside the scheduled
     * task.
     */
    private Bundle lastResultBundle;
    /**
     * Shared callback for both public requests; it only logs and sends analytics, telling open and
     * close apart by the method name.
     */
    private final DictationCallback dictationCallback = new DictationCallback() {
        @Override
        public void onDone(String method, Bundle result) {
            LogModule.CoreSvc.info("DictationManager", method + " onDone");
            // Only open and close produce analytics; any other method name is just logged.
            if ("open_dictation".equals(method)) {
                AnalyticsUiLog.logEventWithDetail("190", null, "1901", "190");
            } else if ("close_dictation".equals(method)) {
                // On a successful close, the detail is the dictated text length from the reply, or
                // 0 when the key is absent.
                AnalyticsUiLog.logEventWithDetail("190", null,
                        "1902", String.valueOf(result.getInt("dictation_text_length", 0)));
            }
        }

        @Override
        public void onError(String method) {
            LogModule.CoreSvc.info("DictationManager", method + " onError");
            // A failed close still logs the close event with a length of 0, so close is always
            // reported; a failed open logs nothing beyond the info line.
            if ("close_dictation".equals(method)) {
                AnalyticsUiLog.logEventWithDetail("190", null, "1902", "0");
            }
        }
    };
    private Context context;
    private RunnableScheduler scheduler;

    static {
        // Voice input methods (Samsung voice input, Google voice input)
        supportedInputMethods.add("com.samsung.android.svoiceime/.SamsungVoiceReco");
        supportedInputMethods.add("com.google.android.googlequicksearchbox/com.google.android.voicesearch.ime.VoiceInputMethodService");
    }

    /**
     * Both arguments are kept as given; scheduler must be non-null because every request goes
     * through it.
     */
    public DictationManager(Context context, RunnableScheduler scheduler) {
        this.context = context;
        this.scheduler = scheduler;
    }

    /**
     * Shorthand for requests that need no locale and no quick-message flag; only closeDictation
     * uses it.
     */
    private void sendRequest(String method, DictationCallback callback) {
        postRequest(method, null, callback, false);
    }

    private void postRequest(final String method, final String locale, final DictationCallback callback,
                             boolean openedForQuickMessage) {
        // The provider call is not made here but runs when the scheduler executes the task tagged
        // "dictation_caller", and its result reaches the callback from there.
        scheduler.execute(() ->
                            executeRequest(method, locale, openedForQuickMessage, callback),
                            "dictation_caller");
    }

    /**
     * True only when the keyguard is unlocked, the screen is on, the package checked by
     * isCocktailBarForeground is not focused, and no cover is open; any failing check falls
     * through to the disabled log and false.
     */
    private boolean isDictationEnabledForDevice() {
        if (!DeviceInfoUtils.isKeyguardLocked(context)
                && DeviceInfoUtils.isScreenOn(context)
                && !isCocktailBarForeground()) {
            if (!DeviceInfoUtils.isAnyCoverOpen(context)) {
                LogModule.CoreSvc.info("DictationManager", "Dictation Enable Device Status Case");
                return true;
            }
        }
        LogModule.CoreSvc.info("DictationManager", "Dictation Disable Device Status Case");
        return false;
    }

    /**
     * A null reply counts as not executed, and so does a reply without the key, since getBoolean
     * defaults to false.
     */
    private boolean wasDictationExecuted(Bundle resultBundle) {
        return resultBundle != null && resultBundle
                .getBoolean("dictation_executed");
    }

    private boolean isDictationEnabledSetting() {
        return SettingsDataManager.getBooleanPreference("dictation_enable");
    }

    private boolean isCocktailBarForeground() {
        return "com.samsung.android.app.cocktailbarservice"
                .equals(VisiblePackageFinder.getFocusedPackageName());
    }

    /**
     * Compares the default input method's component ID from secure settings against the set; a
     * null ID never matches, so it counts as unsupported.
     */
    private boolean isSupportedInputMethod() {
        String inputMethodId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD);
        return supportedInputMethods.contains(inputMethodId);
    }

    private void executeRequest(String method,
                                final String locale,
                                final boolean openedForQuickMessage,
                                final DictationCallback callback) {
        // IllegalArgumentException, NullPointerException and SecurityException are logged and
        // turned into onError; any other exception propagates out of the scheduled task.
        try {
            Bundle argBundle = new Bundle();
            // Only open requests carry arguments; close sends an empty Bundle.
            if ("open_dictation".equals(method)) {
                argBundle = buildOpenBundle(argBundle, locale, openedForQuickMessage);
            }
            lastResultBundle = context.getContentResolver()
                    .call(DICTATION_PROVIDER_URI, method, null, argBundle);
            // The branch follows the reply's flag, not whether the call returned, so a non-null
            // reply without the flag still ends in onError.
            if (wasDictationExecuted(lastResultBundle)) {
                callback.onDone(method, lastResultBundle);
            } else {
                callback.onError(method);
            }
        } catch (IllegalArgumentException | NullPointerException | SecurityException ex) {
            LogModule.CoreSvc.error("DictationManager", "DictationProvider call error:" + ex.getMessage());
            callback.onError(method);
        }
    }

    /**
     * Fills the given Bundle in place and returns it, adding the locale, device, language and
     * input method values that the provider receives on open.
     */
    private Bundle buildOpenBundle(Bundle bundle, String locale, boolean openedForQuickMessage) {
        if (locale != null) {
            bundle.putString("cur_dictation_locale", locale);
        }
        // True on any device that DeviceInfoUtils does not report as a standard device.
        bundle.putBoolean("opened_by_power_key",
                !DeviceInfoUtils.isStandardDevice());
        // The quick-message key is written only when true, so its absence means false.
        if (openedForQuickMessage) {
            bundle.putBoolean("opened_for_quick_message_sender",
                    openedForQuickMessage);
        }

        List<BixbyLanguage> speechLanguageList = ProvisionDataManager.getBixbyLanguageList();
        ArrayList<String> languageList = new ArrayList<>();
        ArrayList<String> languageNameList = new ArrayList<>();

        // Codes and display names are collected independently, skipping nulls in each, so the
        // lists can differ in length. For example, an entry with a code but a null name shifts
        // every later name one index earlier than its code.
        if (speechLanguageList != null) {
            for (BixbyLanguage data : speechLanguageList) {
                if (data.getLanguageCode() != null) {
                    languageList.add(data.getLanguageCode());
                }
                if (data.getLanguageDisplayName() != null) {
                    languageNameList.add(data.getLanguageDisplayName());
                }
            }
        } else {
            LogModule.CoreSvc.warn("DictationManager", "no bixby language!");
        }
        // Both lists are always put, and are empty when no language list is provisioned.
        bundle.putStringArrayList("dictation_locale_list", languageList);
        bundle.putStringArrayList("dictation_language_list", languageNameList);
        bundle.putString("dictation_input_method",
                Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD));
        bundle.putString("dictation_bixby_locale",
                SettingsDataManager.getStringPreference("bixby_locale"));
        // Reads pcm_save from the default preference store, or false when it is unset.
        bundle.putBoolean("pcm_save", BixbyPrefsStore.getDefaultInstance().getBoolean("pcm_save", false));
        return bundle;
    }

    /**
     * Queries a messaging provider and decides on the first row only: a focus flag of 1 gives
     * NO_EDGE_CASE, otherwise CANT_SEND_IN_THIS_INPUT_FIELD. A null cursor or no rows gives
     * CANT_SEND_IN_THIS_APP_OR_PAGE. A missing column throws from getColumnIndexOrThrow out of
     * this method.
     */
    public EdgeCaseType getPttOperableStatus() {
        Uri uri = Uri.parse("content://com.samsung.android.messaging.common.provider.WithAppProvider/is_ptt_operable");
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null, null)) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    boolean hasFocus = cursor.getInt(cursor.getColumnIndexOrThrow("ptt_operable_status_has_focus")) == 1;
                    boolean hasContent = cursor.getInt(cursor.getColumnIndexOrThrow("ptt_operable_status_has_contents")) == 1;
                    boolean hasRecipient = cursor.getInt(cursor.getColumnIndexOrThrow("ptt_operable_status_has_recipient")) == 1;
                    LogModule.CoreSvc.info("DictationManager", "Results : %s, %s, %s", hasFocus, hasContent, hasRecipient);

                    if (hasFocus) {
                        return EdgeCaseType.NO_EDGE_CASE;
                    } else {
                        return EdgeCaseType.CANT_SEND_IN_THIS_INPUT_FIELD;
                    }
                }
            }
        }
        LogModule.CoreSvc.info("DictationManager", "cursor = null");
        return EdgeCaseType.CANT_SEND_IN_THIS_APP_OR_PAGE;
    }

    /**
     * Only schedules the request; the outcome is seen solely through the shared callback.
     */
    public void closeDictation() {
        sendRequest("close_dictation", dictationCallback);
    }

    /**
     * Checks device state alone, without the setting, vendor and input method checks that
     * canStartDictation adds.
     */
    public boolean isDictationEnabled() {
        return isDictationEnabledForDevice();
    }

    public boolean canStartDictation() {
        // Device checks run only after the setting is on, the vendor reports support and the
        // default input method is outside the set, so an earlier failure skips them and their log
        // line.
        if (isDictationEnabledSetting() && (Vendor.getUiControl().isDictationSupported(context) && !isSupportedInputMethod())) {
            return isDictationEnabledForDevice();
        } else {
            return false;
        }
    }

    /**
     * Quick-message requests skip the setting, vendor and input method checks. For example, the
     * result is true with the setting off when the device is unlocked, the screen is on and no
     * cover is open.
     */
    public boolean canStartDictationFor(boolean isQuickMessage) {
        return isQuickMessage ? isDictationEnabled() : canStartDictation();
    }

    public void openDictation(boolean openedForQuickMessage) {
        LogModule.CoreSvc.info("DictationManager", "openDictationMode + " + openedForQuickMessage);
        // The locale is read on the caller's thread before posting and passed as a BCP 47 tag, so
        // getOfflineDictationLocale must not return null here.
        String locale = SettingsDataManager.getOfflineDictationLocale(context).toLanguageTag();
        postRequest("open_dictation", locale, dictationCallback, openedForQuickMessage);
    }

    /**
     * Result hooks called from executeRequest inside the scheduled task.
     */
    private interface DictationCallback {
        void onDone(String method, Bundle result);

        void onError(String method);
    }
}
