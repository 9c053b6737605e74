/*
 * Static helpers for on-device speech recognition. They mask recognized text for logging, check
 * whether a language pack is installed, and build the model directory for a locale. They also
 * translate between Mode and ASRCoreMode, fetch update data for a language pack asynchronously,
 * build a store intent, and map AsrError values to ErrorMessage. The methods share no mutable
 * state and can be called in any order. Package names for language packs come from
 * LangPackServiceConstants through getLangPackPackageName.
 */
package com.samsung.android.recognizer.ondevice.stt.utils;

import result.ErrorCode;
import result.ErrorMessage;
import com.samsung.phoebus.recognizer.SttResult;

import com.samsung.phoebus.utils.AppLog;

import capsule.EnabledCapsuleMapper;

import update.AppUpdateData;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.samsung.android.recognizer.ondevice.stt.Mode;
import com.samsung.phoebus.utils.GlobalConstant;
import com.samsung.sec.sr.spl.asr.AsrError;
import com.samsung.sec.svoice.asr.ondeviceasr.ASRCoreMode;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;

public class OnDeviceSttUtils {
    private static final String TAG = "OnDeviceSttUtils";
    public static final long PARTIAL_TIMEOUT = 200L;
    public static final long EXECUTION_TIMEOUT = 10000L;

    /**
     * A null result or null text counts as empty, so the output is then " length:0,  " with
     * nothing after it; otherwise the length is logged next to the masked text.
     */
    public static String hideSensitiveInformationString(final SttResult result) {
        final String displayText = getDisplayText(result);
        return " length:" + displayText.length() + ",  " + hideSensitiveInformationString(displayText);
    }

    // Masks the middle part of the text so that it can be logged
    public static String hideSensitiveInformationString(final String input) {
        // Null and empty input both return "" before any substring work is done.
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        final int length = input.length();
        // Short strings are masked entirely: "abc" becomes "...".
        if (length < 4) {
            return modifyStringToDot(input, 0, length);
        } else if (length < 7) {
            return modifyStringToDot(input, 1, length);
        }
        // Longer strings keep two characters at each end: "abcdefg" becomes "ab...fg".
        return modifyStringToDot(input, 2, length - 2);
    }

    @Deprecated
    public static boolean isAvailable(final Context context, final String language) {
        AppLog.log(TAG, "isAvailable:" + language);
        // The tag is turned into a Locale and checked by the Locale overload, so "en-US" and
        // Locale.US give the same answer.
        return isAvailable(context, Locale.forLanguageTag(language));
    }

    public static boolean isAvailable(final Context context, final Locale localeKey) {
        AppLog.log(TAG, "isAvailable:" + localeKey);
        // Availability depends only on whether the language pack for this BCP 47 tag is installed.
        return LangPackUtils.isInstalledLangPack(context, localeKey.toLanguageTag());
    }

    public static boolean hasCompatibleResource(final Context context, final Locale localeKey, final String version) {
        return true;
    }

    public static Path getModelPath(final Locale localeKey) {
        // Paths.get joins the parts and collapses the doubled separator, so en-US gives
        // <filesDir>/dictation/en-US.
        return Paths.get(GlobalConstant.getContext().getFilesDir().toString(), "/dictation/" + localeKey.toLanguageTag());
    }

    public static Mode convertFromLegacyMode(final ASRCoreMode mode) {
        // The mapping is name for name, and any constant not listed becomes NONE; a null mode
        // throws NullPointerException from the enum switch.
        switch (mode) {
            case FULL:
                return Mode.FULL;
            case PARTIAL:
                return Mode.PARTIAL;
            case DICTATION:
                return Mode.DICTATION;
            case WAKEUPLESS:
                return Mode.WAKEUPLESS;
            case FILTERING:
                return Mode.FILTERING;
            default:
                return Mode.NONE;
        }
    }

    public static ASRCoreMode convertToLegacyMode(final Mode mode) {
        // This is the inverse of convertFromLegacyMode for the five shared modes; anything else
        // maps to ASRCoreMode.NONE.
        switch (mode) {
            case FULL:
                return ASRCoreMode.FULL;
            case PARTIAL:
                return ASRCoreMode.PARTIAL;
            case DICTATION:
                return ASRCoreMode.DICTATION;
            case WAKEUPLESS:
                return ASRCoreMode.WAKEUPLESS;
            case FILTERING:
                return ASRCoreMode.FILTERING;
            default:
                return ASRCoreMode.NONE;
        }
    }

    public static CompletableFuture<AppUpdateData> getAppUpdateData(final Context context, final Locale language,
                                                                    final String packageName) {
        AppLog.log(TAG, "getAppUpdateData:" + language);
        String prePackageName = getLangPackPackageName(language);
        Log.i("StubUtils_2.0.2", "getAppUpdateStatus");
        // The mapper runs on the common ForkJoinPool through supplyAsync, so the caller gets a
        // future at once and must wait on it for the AppUpdateData.
        return CompletableFuture.supplyAsync(new EnabledCapsuleMapper(0, packageName, context, prePackageName));
    }

    @Deprecated
    public static Intent getGalaxyStoreIntent(final Context context, final Locale language) {
        AppLog.log(TAG, "getGalaxyStoreIntent:" + language);
        String prePackageName = getLangPackPackageName(language);
        String packName = context.getPackageName();
        Intent galaxyStoreIntent = new Intent();
        // The URI opens the product page of the language pack and passes the calling app's package
        // as the source parameter.
        galaxyStoreIntent.setData(Uri.parse("samsungapps://ProductDetail/"
                + prePackageName + "/?source=" + packName));
        galaxyStoreIntent.putExtra("type", "cover");
        // FLAG_ACTIVITY_NEW_TASK lets the intent start from a non-activity Context;
        // FLAG_INCLUDE_STOPPED_PACKAGES lets it reach packages that are in the stopped state.
        galaxyStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        return galaxyStoreIntent;
    }

    private static String modifyStringToDot(String input, int start, int end) {
        // Keeps input[0, start), adds "...", then keeps input[end, length); callers must pass 0 <=
        // start <= end <= length or subSequence throws.
        StringBuilder modifiedText = new StringBuilder(input.subSequence(0, start));
        modifiedText.append("...");
        modifiedText.append(input.subSequence(end, input.length()));
        return modifiedText.toString();
    }

    public static String getDisplayText(final SttResult result) {
        String text = null;
        if (result != null) {
            text = result.getText();
        }
        return text == null ? "" : text;
    }

    public static String getLangPackPackageName(Locale key) {
        AppLog.log(TAG, "getLangPackPackageName:" + key);
        // The locale is passed as it is, so null handling is left to LangPackServiceConstants.
        return LangPackServiceConstants.getLangPackPackageName(key);
    }

    /**
     * Parse ASR internal error code
     * @param errorCode asr internal error code
     * @return Phoebus error code
     */
    public static ErrorMessage parseErrorCode(final AsrError errorCode) {
        ErrorCode errorCodeData;
        // A null errorCode throws NullPointerException; any constant not listed below falls to
        // UNHANDLED_ERROR.
        switch(errorCode) {
            case INIT_CALLED_WHEN_DECODING:
            case DEINIT_CALLED_WHEN_DECODING:
            case START_FAILED_INAPPROPRIATE_STATUS:
            case PREPARE_FAILED_INAPPROPRIATE_STATUS:
            case PREPARE_CALLED_WHEN_DECODING:
            case START_FAILED:
                // Calls made while decoding or in the wrong status are reported as BUSY.
                errorCodeData = ErrorCode.BUSY;
                break;

            case INIT_NOT_CALLED:
                errorCodeData = ErrorCode.NOT_INITIALIZED;
                break;
            case START_NOT_CALLED:
                errorCodeData = ErrorCode.NOT_STARTED;
                break;

            case NO_STATUS_LISTENER:
            case NO_RESPONSE_LISTENER:
            case RECORD_CANNOT_MAKE_FILE:
            case RECORD_CANNOT_WRITE_FILE:
            case RECORD_CANNOT_SAVE_FILE:
            case PREPARE_FAILED:
            case PREPARE_CANNOT_USE_LM:
            case FEATURE_TYPE_INVALID:
            case CONFIG_UNSUPPORTED_OPTION:
            case CONFIG_MISSING_OPTION:
            case PREPARE_DUPLICATED_NAME:
            case PREPARE_INVALID_BPE_CODE:
            case PREPARE_INVALID_ARPA:
            case PREPARE_NEGATIVE_WEIGHT:
            case CANNOT_READ_FILE:
                // Listener, recording-file, configuration and prepare-input problems are all
                // reported as VALIDATION_FAILED.
                errorCodeData = ErrorCode.VALIDATION_FAILED;
                break;

            case DECODING_FAILED_INTERRUPTED:
            case INIT_FAILED:
                errorCodeData = ErrorCode.FAILED;
                break;

            case TIMEOUT:
                errorCodeData = ErrorCode.TIMEOUT;
                break;

            case DEV_WAV_FILE:
                errorCodeData = ErrorCode.INTERNAL;
                break;

            default:
                errorCodeData = ErrorCode.UNHANDLED_ERROR;
                break;
        }
        return new ErrorMessage(errorCodeData);
    }
}
