/*
 * Maps each wake-up setting to its own content URI path under one provider authority and moves a
 * single value per call. Setters put one value into a ContentValues under a key equal to the path
 * and call update with no selection. Getters query that path and read back a same-named column, or
 * a column named by the caller. The class keeps no instance state, and only the two static URI
 * builders are shared, so methods can be called in any order. Paths do not always follow method
 * names (setSpeakerRecognition writes isMediaEnabled), so each method's path is given below.
 */
package com.samsung.android.bixby.framework.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.phoebus.utils.LogHelper;

import java.util.HashSet;
import java.util.Set;

/**
 * Reads and writes wake-up settings through the content provider at
 * com.samsung.android.tormevan.setting.provider, with one URI path per setting. Setters return
 * the provider's update count, or -1 when the update throws. Getters catch nothing, so an
 * exception from query reaches the caller. A null cursor, an empty cursor or an absent column
 * gives each getter's default.
 */
public class WakeUpSettingStore implements WakeUpSetting {
    /**
     * Builds a URI that carries only the content scheme and the provider authority, with no path;
     * getSettingsBundle is its only caller here and passes it to ContentResolver.call.
     */
    private static Uri buildBaseUri() {
        LogHelper.debug("BasicWakeUpSetting", "buildUri");
        return new Uri.Builder()
                .scheme("content")
                .authority("com.samsung.android.tormevan.setting.provider")
                .build();
    }

    protected static Uri buildUri(String path) {
        LogHelper.debug("BasicWakeUpSetting", "buildUri with path: " + path);
        return new Uri.Builder()
                .scheme("content")
                .authority("com.samsung.android.tormevan.setting.provider")
                .path(path)
                .build();
    }

    /**
     * Writes the flag to path and column isVoiceMatchEnabled, which isSpeakerRecognitionOn reads
     * back; the null where clause and arguments leave row selection to the provider.
     */
    @Override
    public int setWakeUpEnabled(Context context, boolean keywordUse) {
        LogHelper.debug("BasicWakeUpSetting", "setVoiceMatchEnabled: " + keywordUse);
        int updateCount = -1;
        ContentValues values = new ContentValues();
        values.put("isVoiceMatchEnabled", keywordUse);
        try {
            // updateCount stays -1 only when update throws; a provider that matches nothing
            // returns 0, so callers can tell a failure from a no-op.
            updateCount = context.getContentResolver().update(buildUri("isVoiceMatchEnabled"), values, null, null);
        } catch (Exception e) {
            LogHelper.error("BasicWakeUpSetting", "Exception is raised. " + e.toString());
        }
        return updateCount;
    }

    /**
     * The keyword serves both as the selection string and as the column to read, so keyword "k"
     * makes the provider filter by "k" and this method read column "k" of the first row.
     */
    @Override
    public boolean checkEnrolled(Context context, String keyword) {
        LogHelper.debug("BasicWakeUpSetting", "isKeywordEnrolled : " + keyword);
        boolean enrolled = false;
        // try-with-resources closes the cursor on every path out of the block; there is no catch,
        // so a failure inside query reaches the caller.
        try (Cursor cursor = context.getContentResolver().query(buildUri("isKeywordEnrolled"),
                null, keyword, null, null)) {
            // Only the first row is read here, unlike the getters that loop over every row.
            if ((cursor != null) && cursor.moveToFirst()) {
                int iIsVoiceMatch = cursor.getColumnIndex(keyword);
                if (iIsVoiceMatch >= 0) {
                    // Boolean.parseBoolean ignores case, so "TRUE" gives true, while null or any
                    // other text gives false.
                    enrolled = Boolean.parseBoolean(cursor.getString(iIsVoiceMatch));
                }
                LogHelper.info("BasicWakeUpSetting", "isKeywordEnrolled: " + keyword + " , " + enrolled);
            } else {
                LogHelper.error("BasicWakeUpSetting", "cursor is null");
            }
        }
        return enrolled;
    }


    /**
     * Reads path and column isBnrSupported; moveToNext starts before the first row, so the loop
     * visits every row and the last row holding the column wins, e.g. rows "true" then "false"
     * give false.
     */
    @Override
    public boolean isSupported(Context context) {
        boolean isBnrSupported = false;
        try (Cursor cursor = context.getContentResolver().query(buildUri("isBnrSupported"),
                null, null, null, null)) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int iBnR = cursor.getColumnIndex("isBnrSupported");
                    if (iBnR >= 0) {
                        isBnrSupported = Boolean.parseBoolean(cursor.getString(iBnR));
                    }
                }
            } else {
                LogHelper.error("BasicWakeUpSetting", "cursor is null");
            }
            // Runs for a null cursor too, logging the false default.
            LogHelper.debug("BasicWakeUpSetting", "isBnRSupported: " + isBnrSupported);
        }
        return isBnrSupported;
    }

    /**
     * Reads int column wakeupSensitivity, the value setSensitivity writes; a null or empty cursor
     * returns 0, a missing column leaves 0, and with several rows the last one wins.
     */
    @Override
    public int getState(Context context) {
        LogHelper.debug("BasicWakeUpSetting", "getWakeupSensitivity");
        int sensitivity = 0;
        try (Cursor cursor = context.getContentResolver().query(buildUri("wakeupSensitivity"),
                null, null, null, null)) {
            // Returning inside the try still closes the cursor through try-with-resources.
            if (cursor == null || !cursor.moveToFirst()) {
                LogHelper.error("BasicWakeUpSetting", "cursor is null");
                return 0;
            }
            while (!cursor.isAfterLast()) {
                int iSen = cursor.getColumnIndex("wakeupSensitivity");
                if (iSen >= 0) {
                    sensitivity = cursor.getInt(iSen);
                }
                cursor.moveToNext();
            }
            return sensitivity;
        }
    }

    /**
     * Unlike checkEnrolled, the keyword is used only as the selection; the column read is always
     * isMyVoiceEnrolled, and the last row's value wins.
     */
    @Override
    public boolean isEnrolled(Context context, String keyword) {
        LogHelper.debug("BasicWakeUpSetting", "isEnrolled");
        boolean bEnrolled = false;
        try (Cursor cursor = context.getContentResolver().query(buildUri("isMyVoiceEnrolled"),
                null, keyword, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                LogHelper.error("BasicWakeUpSetting", "cursor is null");
                return false;
            }
            while (!cursor.isAfterLast()) {
                int iMyVoiceEnrolled = cursor.getColumnIndex("isMyVoiceEnrolled");
                if (iMyVoiceEnrolled >= 0) {
                    bEnrolled = Boolean.parseBoolean(cursor.getString(iMyVoiceEnrolled));
                }
                cursor.moveToNext();
            }
            return bEnrolled;
        }
    }

    /**
     * Stores the long under path and column clientLaunchTime; no getter in this class reads it
     * back.
     */
    @Override
    public int setTimestamp(Context context, long timestamp) {
        LogHelper.debug("BasicWakeUpSetting", "setClientLaunchTime: " + timestamp);
        int updateCount = -1;
        ContentValues values = new ContentValues();
        values.put("clientLaunchTime", timestamp);
        try {
            updateCount = context.getContentResolver().update(buildUri("clientLaunchTime"), values, null, null);
        } catch (Exception e) {
            LogHelper.error("BasicWakeUpSetting", "Exception is raised. " + e.toString());
        }
        return updateCount;
    }

    /**
     * Produces one of three status numbers for feature st: the int in column st of the first row,
     * -1 when that column is absent, or the result of WakeUpFeatureSupport.queryFeatureFlag when
     * the cursor is null or has no rows. st is both the selection and the column, and the result
     * is built from st and that number.
     */
    @Override
    public WakeUpStatus getSpeakerModel(Context context, String st) {
        LogHelper.debug("BasicWakeUpSetting", "getWakeupAvailable : " + st);
        int nStatus;
        try (Cursor cursor = context.getContentResolver().query(buildUri("wakeupFeatureAvailable"),
                null, st, null, null)) {
            if ((cursor != null) && cursor.moveToFirst()) {
                int iGetStatus = cursor.getColumnIndex(st);
                if (iGetStatus >= 0) {
                    nStatus = cursor.getInt(iGetStatus);
                } else {
                    // -1 marks a row that lacks column st, which keeps it apart from the fallback
                    // branch below.
                    nStatus = -1;
                }
            } else {
                LogHelper.error("BasicWakeUpSetting", "cursor is null, so getDefaultStatus");
                nStatus = WakeUpFeatureSupport.queryFeatureFlag(context, st);
            }
            LogHelper.info("BasicWakeUpSetting", "getWakeupFeatureStatus: " + st + " , " + nStatus +
                    ", available : " + (nStatus == 0));
            return WakeUpStatusResult.of(st, nStatus);
        }
    }


    /**
     * Queries path isSeamlessEnabled but reads no column: the result is true whenever the provider
     * returns any cursor, even an empty one or one holding "false". isKwdSupported reads the
     * stored value at the same path.
     */
    @Override
    public boolean isWakeUpActive(Context context) {
        boolean isWakeUp;
        try (Cursor cursor = context.getContentResolver().query(buildUri("isSeamlessEnabled"),
                null, null, null, null);) {
            isWakeUp = cursor != null;
        }
        return isWakeUp;
    }

    /**
     * Delegates to the interface's static helper with path and key both "EOSEnable"; the return
     * value is whatever that helper returns.
     */
    @Override
    public int setAlwaysListening(Context context, boolean useAlwaysListening) {
        return WakeUpSetting.updateSettingValue(context, "EOSEnable", "EOSEnable", useAlwaysListening);
    }

    /**
     * Writes path and column isWakeUpEnabled, the value isAlwaysOn reads back.
     */
    @Override
    public int setLockScreenWakeUp(Context context, boolean isVoiceUnlockEnable) {
        LogHelper.debug("BasicWakeUpSetting", "setWakeupEnabled: " + isVoiceUnlockEnable);
        int updateCount = -1;
        ContentValues values = new ContentValues();
        values.put("isWakeUpEnabled", isVoiceUnlockEnable);
        try {
            updateCount = context.getContentResolver().update(buildUri("isWakeUpEnabled"), values, null, null);
        } catch (Exception e) {
            LogHelper.error("BasicWakeUpSetting", "Exception is raised. " + e.toString());
        }
        return updateCount;
    }

    /**
     * Reads column isDSPSupported with the same all-rows loop as isSupported: false for a null
     * cursor or no rows, otherwise the last row's parsed value.
     */
    @Override
    public boolean isLockScreenEnabled(Context context) {
        boolean isDspEnabledAnswer = false;
        try (Cursor cursor = context.getContentResolver().query(buildUri("isDSPSupported"),
                null, null, null, null)) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int iDSPEnabledAnswer = cursor.getColumnIndex("isDSPSupported");
                    if (iDSPEnabledAnswer >= 0) {
                        isDspEnabledAnswer = Boolean.parseBoolean(cursor.getString(iDSPEnabledAnswer));
                    }
                }
            } else {
                LogHelper.error("BasicWakeUpSetting", "cursor is null");
            }
            LogHelper.debug("BasicWakeUpSetting", "isDspSupported: " + isDspEnabledAnswer);
        }
        return isDspEnabledAnswer;
    }

    /**
     * Reads the stored isSeamlessEnabled value that setAccountWakeUp writes; a null or empty
     * cursor returns false and the last row wins.
     */
    @Override
    public boolean isKwdSupported(Context context) {
        LogHelper.debug("BasicWakeUpSetting", "isSeamlessEnabled");
        boolean isSeamlessEnable = false;
        try (Cursor cursor = context.getContentResolver().query(buildUri("isSeamlessEnabled"),
                null, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                LogHelper.error("BasicWakeUpSetting", "cursor is null");
                return false;
            }
            while (!cursor.isAfterLast()) {
                int iSeamless = cursor.getColumnIndex("isSeamlessEnabled");
                if (iSeamless >= 0) {
                    isSeamlessEnable = Boolean.parseBoolean(cursor.getString(iSeamless));
                }
                cursor.moveToNext();
            }
            return isSeamlessEnable;
        }
    }

    /**
     * Same delegation as setAlwaysListening, with path and key both "BOSEnable".
     */
    @Override
    public int setAssistantWake(Context context, boolean asrEnable) {
        return WakeUpSetting.updateSettingValue(context, "BOSEnable", "BOSEnable", asrEnable);
    }

    /**
     * Reads column isTraininglessSupported; a null or empty cursor gives false and the last row's
     * parsed value is returned.
     */
    @Override
    public boolean isTormeVanOn(Context context) {
        LogHelper.debug("BasicWakeUpSetting", "isTraininglessSupported");
        boolean asrEnable = false;
        try (Cursor cursor = context.getContentResolver().query(buildUri("isTraininglessSupported"),
                null, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                LogHelper.error("BasicWakeUpSetting", "cursor is null");
                return false;
            }
            while (!cursor.isAfterLast()) {
                int iIsAsrEnable = cursor.getColumnIndex("isTraininglessSupported");
                if (iIsAsrEnable >= 0) {
                    asrEnable = Boolean.parseBoolean(cursor.getString(iIsAsrEnable));
                }
                cursor.moveToNext();
            }
            return asrEnable;
        }
    }

    /**
     * Reads column isVoiceUnlockEnabled, the value setScreenOffWakeUp writes, using the all-rows
     * moveToNext loop, so a null cursor or no rows gives false.
     */
    @Override
    public boolean isFeatureEnabled(Context context) {
        boolean isDspEnabledAnswer = false;
        try (Cursor cursor = context.getContentResolver().query(buildUri("isVoiceUnlockEnabled"),
                null, null, null, null)) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int iDSPEnabledAnswer = cursor.getColumnIndex("isVoiceUnlockEnabled");
                    if (iDSPEnabledAnswer >= 0) {
                        isDspEnabledAnswer = Boolean.parseBoolean(cursor.getString(iDSPEnabledAnswer));
                    }
                }
            } else {
                LogHelper.error("BasicWakeUpSetting", "cursor is null");
            }
            LogHelper.debug("BasicWakeUpSetting", "isDspSupported: " + isDspEnabledAnswer);
        }
        return isDspEnabledAnswer;
    }

    /**
     * Writes path and column isSeamlessEnabled, which isKwdSupported reads back.
     */
    @Override
    public int setAccountWakeUp(Context context, boolean isAccountWakeUp) {
        LogHelper.debug("BasicWakeUpSetting", "setSeamlessEnabled: " + isAccountWakeUp);
        int updateCount = -1;
        ContentValues values = new ContentValues();
        values.put("isSeamlessEnabled", isAccountWakeUp);
        try {
            updateCount = context.getContentResolver().update(buildUri("isSeamlessEnabled"), values, null, null);
        } catch (Exception e) {
            LogHelper.error("BasicWakeUpSetting", "Exception is raised. " + e.toString());
        }
        return updateCount;
    }

    /**
     * Stores the string under keywordType, which getWakeUpWord reads back; a null string is put
     * into ContentValues as a null value.
     */
    @Override
    public int setWakeUpWord(Context context, String keywordType) {
        LogHelper.debug("BasicWakeUpSetting", "setKeywordType: " + keywordType);
        int updateCount = -1;
        ContentValues values = new ContentValues();
        values.put("keywordType", keywordType);
        try {
            updateCount = context.getContentResolver().update(buildUri("keywordType"), values, null, null);
        } catch (Exception e) {
            LogHelper.error("BasicWakeUpSetting", "Exception is raised. " + e.toString());
        }
        return updateCount;
    }

    /**
     * Writes path and column isVoiceUnlockEnabled, the value isFeatureEnabled reads.
     */
    @Override
    public int setScreenOffWakeUp(Context context, boolean isVoiceUnlockEnable) {
        LogHelper.debug("BasicWakeUpSetting", "setVoiceUnlockEnabled: " + isVoiceUnlockEnable);
        int updateCount = -1;
        ContentValues values = new ContentValues();
        values.put("isVoiceUnlockEnabled", isVoiceUnlockEnable);
        try {
            updateCount = context.getContentResolver().update(buildUri("isVoiceUnlockEnabled"), values, null, null);
        } catch (Exception e) {
            LogHelper.error("BasicWakeUpSetting", "Exception is raised. " + e.toString());
        }
        return updateCount;
    }

    /**
     * Invokes provider method "deleteWakeupData()", parentheses included, on the path-less base
     * URI with no argument or extras, and returns the provider's Bundle. bundle stays null when
     * the call throws.
     */
    @Override
    public Bundle getSettingsBundle(Context context) {
        LogHelper.debug("BasicWakeUpSetting", "deleteEnrolldedData");
        Bundle bundle = null;
        try {
            bundle = context.getContentResolver().call(buildBaseUri(), "deleteWakeupData()", null, null);
        } catch (Exception e) {
            LogHelper.error("BasicWakeUpSetting", "Exception is raised. " + e.toString());
        }
        return bundle;
    }

    /**
     * Reads column isVoiceMatchEnabled, written by setWakeUpEnabled; a null or empty cursor
     * returns false.
     */
    @Override
    public boolean isSpeakerRecognitionOn(Context context) {
        LogHelper.debug("BasicWakeUpSetting", "isVoiceMatchEnabled");
        boolean isVoiceMatchAnswer = false;
        try (Cursor cursor = context.getContentResolver().query(buildUri("isVoiceMatchEnabled"),
                null, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                LogHelper.error("BasicWakeUpSetting", "cursor is null");
                return false;
            }
            while (!cursor.isAfterLast()) {
                int iIsVoiceMatch = cursor.getColumnIndex("isVoiceMatchEnabled");
                if (iIsVoiceMatch >= 0) {
                    isVoiceMatchAnswer = Boolean.parseBoolean(cursor.getString(iIsVoiceMatch));
                }
                cursor.moveToNext();
            }
            return isVoiceMatchAnswer;
        }
    }

    /**
     * Writes path and column isMediaEnabled, which isSpeakerSupported reads back.
     */
    @Override
    public int setSpeakerRecognition(Context context, boolean mediaEnable) {
        LogHelper.debug("BasicWakeUpSetting", "setMediaEnabled: " + mediaEnable);
        int updateCount = -1;
        ContentValues values = new ContentValues();
        values.put("isMediaEnabled", mediaEnable);
        try {
            updateCount = context.getContentResolver().update(buildUri("isMediaEnabled"), values, null, null);
        } catch (Exception e) {
            LogHelper.error("BasicWakeUpSetting", "Exception is raised. " + e.toString());
        }
        return updateCount;
    }


    /**
     * Reads column isWakeUpEnabled, written by setLockScreenWakeUp; a null or empty cursor returns
     * false and the last row wins.
     */
    @Override
    public boolean isAlwaysOn(Context context) {
        LogHelper.debug("BasicWakeUpSetting", "isWakeupEnabled");
        boolean wakeupAnswer = false;
        try (Cursor cursor = context.getContentResolver().query(buildUri("isWakeUpEnabled"),
                null, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                LogHelper.error("BasicWakeUpSetting", "cursor is null");
                return false;
            }
            while (!cursor.isAfterLast()) {
                int iWakeup = cursor.getColumnIndex("isWakeUpEnabled");
                if (iWakeup >= 0) {
                    wakeupAnswer = Boolean.parseBoolean(cursor.getString(iWakeup));
                }
                cursor.moveToNext();
            }
            return wakeupAnswer;
        }
    }

    /**
     * Reads column isCustomWakeupSupported; false for a null or empty cursor, otherwise the last
     * row's parsed value.
     */
    @Override
    public boolean isLanguageSupported(Context context) {
        LogHelper.debug("BasicWakeUpSetting", "isCustomWakeupSupported");
        boolean bAnsCustomWakeup = false;
        try (Cursor cursor = context.getContentResolver().query(buildUri("isCustomWakeupSupported"),
                null, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                LogHelper.error("BasicWakeUpSetting", "cursor is null");
                return false;
            }
            while (!cursor.isAfterLast()) {
                int iCustomWakeup = cursor.getColumnIndex("isCustomWakeupSupported");
                if (iCustomWakeup >= 0) {
                    bAnsCustomWakeup = Boolean.parseBoolean(cursor.getString(iCustomWakeup));
                }
                cursor.moveToNext();
            }
            return bAnsCustomWakeup;
        }
    }

    /**
     * Reads column isMediaEnabled, written by setSpeakerRecognition, with the same
     * first-row-then-loop pattern.
     */
    @Override
    public boolean isSpeakerSupported(Context context) {
        LogHelper.debug("BasicWakeUpSetting", "isMediaEnabled");
        boolean isMediaEanbled = false;
        try (Cursor cursor = context.getContentResolver().query(buildUri("isMediaEnabled"),
                null, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                LogHelper.error("BasicWakeUpSetting", "cursor is null");
                return false;
            }
            while (!cursor.isAfterLast()) {
                int iMedia = cursor.getColumnIndex("isMediaEnabled");
                if (iMedia >= 0) {
                    isMediaEanbled = Boolean.parseBoolean(cursor.getString(iMedia));
                }
                cursor.moveToNext();
            }
            return isMediaEanbled;
        }
    }

    /**
     * Collects every row's supportedKeywords value into a HashSet. A null cursor or one with no
     * rows gives a one-element set holding the default keyword, while rows that lack the column
     * give an empty set.
     */
    @Override
    public Set<String> getEnrolledWords(Context context) {
        LogHelper.debug("BasicWakeUpSetting", "getSupportedKeywords");
        Set<String> keywordSet = new HashSet<>();
        try (Cursor cursor = context.getContentResolver().query(buildUri("supportedKeywords"),
                null, null, null, null)) {
            if ((cursor != null) && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    int supportedKeywords = cursor.getColumnIndex("supportedKeywords");
                    if (supportedKeywords >= 0) {
                        // Duplicate rows collapse, so rows "a", "b", "a" give {a, b}; a null cell
                        // adds null, which HashSet accepts.
                        keywordSet.add(cursor.getString(supportedKeywords));
                    }
                    cursor.moveToNext();
                }
            } else {
                LogHelper.error("BasicWakeUpSetting", "cursor is null");
                // fall back to the default keyword
                keywordSet.add("hibixby");
            }
        }
        return keywordSet;
    }

    /**
     * Starts from the same default keyword used by getEnrolledWords. A null or empty cursor
     * returns it, a missing column keeps it, and otherwise the last row's string replaces it, even
     * when that string is null.
     */
    @Override
    public String getWakeUpWord(Context context) {
        String keywordType = "hibixby";
        try (Cursor cursor = context.getContentResolver().query(buildUri("keywordType"),
                null, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                LogHelper.error("BasicWakeUpSetting", "cursor is null");
                return "hibixby";
            }
            while (!cursor.isAfterLast()) {
                int iKeyword = cursor.getColumnIndex("keywordType");
                if (iKeyword >= 0) {
                    keywordType = cursor.getString(iKeyword);
                }
                cursor.moveToNext();
            }
            LogHelper.debug("BasicWakeUpSetting", "getKeywordType : " + keywordType);
            return keywordType;
        }
    }


    /**
     * Writes the int to wakeupSensitivity, which getState reads back; the value goes to the
     * provider without any range check here.
     */
    @Override
    public int setSensitivity(Context context, int sensitivity) {
        LogHelper.debug("BasicWakeUpSetting", "setWakeupSensitivity: " + sensitivity);
        int updateCount = -1;
        ContentValues values = new ContentValues();
        values.put("wakeupSensitivity", sensitivity);
        try {
            updateCount = context.getContentResolver().update(buildUri("wakeupSensitivity"), values, null, null);
        } catch (Exception e) {
            LogHelper.error("BasicWakeUpSetting", "Exception is raised. " + e.toString());
        }
        return updateCount;
    }

    /**
     * Reads column isVoiceUnlockSupported with the all-rows moveToNext loop; a null cursor or no
     * rows leaves false.
     */
    @Override
    public boolean isWakeUpReady(Context context) {
        boolean isVoiceUnlockSupported = false;
        try (Cursor cursor = context.getContentResolver().query(buildUri("isVoiceUnlockSupported"),
                null, null, null, null)) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int iVoiceUnlockSupported = cursor.getColumnIndex("isVoiceUnlockSupported");
                    if (iVoiceUnlockSupported >= 0) {
                        isVoiceUnlockSupported = Boolean.parseBoolean(cursor.getString(iVoiceUnlockSupported));
                    }
                }
            } else {
                LogHelper.error("BasicWakeUpSetting", "cursor is null");
            }
            LogHelper.debug("BasicWakeUpSetting", "isVoiceUnlockSupported: " + isVoiceUnlockSupported);
        }
        return isVoiceUnlockSupported;
    }

    @Override
    public int setWakeUpOption(Context context, boolean useUtterance, String asrText) {
        LogHelper.debug("BasicWakeUpSetting", "setAsrText : " + asrText + ", " + useUtterance);

        int updateCount = -1;
        ContentValues values = new ContentValues();

        // an utterance counts only if something remains after removing the "하이" prefix
        String wakeWord = (asrText != null) ? asrText.replace("하이", "").trim() : "";
        values.put("hasUtterance", !TextUtils.isEmpty(wakeWord));

        try {
            // Only the derived flag is written, under path and column hasUtterance; asrText itself
            // is never stored.
            updateCount = context.getContentResolver().update(buildUri("hasUtterance"), values, null, null);
        } catch (Exception e) {
            LogHelper.error("BasicWakeUpSetting", "Exception is raised. " + e.toString());
        }
        return updateCount;
    }
}
