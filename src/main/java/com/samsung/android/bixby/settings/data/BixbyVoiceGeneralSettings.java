/*
 * Declares the general voice settings that callers read and change, as boolean, int, String and
 * Locale accessors that mostly come in get/set pairs. BixbyVoiceGeneralSettingsData is the
 * implementation, handed out as a singleton through GeneralSettingsProvider. Five methods take a
 * Context: the dictation language, input locale, both power key methods and voice feedback.
 */
package com.samsung.android.bixby.settings.data;

import android.content.Context;

import com.samsung.android.bixby.agent.common.util.provisiondata.BixbyLanguage;

import java.util.Locale;

public interface BixbyVoiceGeneralSettings {

    boolean isDoubleBixbyKeyEnabled();
    void setOnDeviceShareScreenEnabled(boolean enabled);
    boolean isOnDeviceEnabled();
    void enableDeveloperOption();
    boolean isVoicePrintReviewAllowed();
    boolean isVoiceDataReviewAllowed();
    void setAllowOnLockScreen(boolean enabled);
    boolean isDictationEnabled();
    void setDictationLanguage(Context context, BixbyLanguage language);
    void setSingleBixbyKeyType(int value);
    void setDoubleBixbyKeyType(int value);
    void setSingleBixbyKeyEnabled(boolean enabled);
    int getSingleBixbyKeyType();
    boolean isDeveloperOptionEnabled();
    int getAccessVoiceMain();
    Locale getInputLocale(Context context);
    boolean isChinaSamsungAnalysisEnabled();
    int getDoubleBixbyKeyType();
    boolean isOnDeviceShareScreenEnabled();
    String getSingleKeyAppPress();
    /**
     * Reads by raw preference key, and setSetting is its writer. Together they reach keys that
     * have no named accessor.
     */
    boolean isEnabledFor(String setting);
    void setPowerKeyEnabled(boolean value);
    void setDoubleBixbyKeyEnabled(boolean enabled);
    void setChinaSamsungAnalysisEnabled(boolean enabled);
    String getFeedbackVoiceStyle();
    String getFormattedFeedbackVoiceStyle();
    void setVoiceFeedback(int mode);
    void setBixbyVoiceLocale(Locale loc);
    boolean isSingleBixbyKeyEnabled();
    String getSingleKeyAppName();
    String getDoubleKeyAppName();
    boolean isAllowOnLockScreen();
    void setSetting(String key, boolean value);
    /**
     * In BixbyVoiceGeneralSettingsData this is true only when PowerKeyMappingUtils reports the
     * value 2.
     */
    boolean isPowerKeyMappedToBixby(Context context);
    void setVoiceDataReviewAllowed(boolean enabled);
    void setDictationEnabled(boolean enabled);
    void setTalkWithoutWakeupEnabled(boolean enabled);
    void setVoicePrintReviewAllowed(boolean enabled);
    void setOnDeviceEnabled(boolean enabled);
    Locale getBixbyLocale();
    String getSingleKeyQuickCommand();
    /**
     * In BixbyVoiceGeneralSettingsData, passing false resets the mapping only when it currently
     * points at Bixby.
     */
    void setPowerKeyMapping(Context context, boolean enabled);
    boolean isTalkWithoutWakeupEnabled();
    void setFeedbackVoiceStyle(String type);
    String getDoubleKeyQuickCommand();
    void setPersonalResults(boolean enabled);
    int getVoiceFeedback(Context context);
    boolean isPersonalResults();

}
