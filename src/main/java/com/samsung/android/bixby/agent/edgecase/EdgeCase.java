/*
 * Enumerates edge cases, each carrying a display type, a string resource id (-1 when there is no
 * message) and an optional event id. NO_NETWORK also carries an error code. getString returns null
 * for constants without a message and otherwise delegates to getMessage. getMessage resolves
 * display type 0 in the system's first locale and every other display type in the passed context's
 * locale.
 */
package com.samsung.android.bixby.agent.edgecase;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.samsung.android.bixby.agent.R;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.ui.notification.BixbyError;

public enum EdgeCase {
    /**
     * Because of the -1 resource id, getString returns null for this constant.
     */
    NO_EDGE_CASE(
            0,
            -1,
            null),

    POWER_SAVING_MODE(
            0,
            R.string.edgecase_powersaving_mode,
            "2301"
    ),

    MEDIA_RECORDING(
            0,
            R.string.edgecase_media_recording,
            "2314"
    ),

    DURING_CALL(
            0,
            R.string.edgecase_during_call,
            "2307"
    ),

    DOMESTIC_OTA_START(
            0,
            R.string.edgecase_general,
            "2309"
    ),

    /**
     * This is the only constant built with the four-argument constructor, and it takes its error
     * code from BixbyError. Every other constant leaves mErrorCode at 0.
     */
    NO_NETWORK(
            1,
            R.string.error_message_network_error,
            null,
            BixbyError.NO_NETWORK_EDGE_CASE.getErrorCode()
    ),

    /**
     * getString returns null here as well because of the -1 resource id, but the constant still
     * carries an event id.
     */
    GAME_NO_INTERRUPTION(
            3,
            -1,
            "2313"
    ),

    /**
     * getMessage never reads this resource id and instead joins two other strings for this
     * constant.
     */
    TNC_UPDATE(
            4,
            R.string.common_unlock_phone_tnc,
            null
    ),

    MANDATORY_UPDATE(
            4,
            R.string.common_appupdate_mandatory_description,
            null
    );

    public static final String CSC_FEATURE_TAG = "CscFeature_Common_ReplaceSecBrandAsGalaxy";
    public static final String REPLACE_TRUE = "TRUE";

    /**
     * A value of 0 makes getMessage look text up in the system locale. The values 1, 3 and 4 use
     * the passed context's locale.
     */
    public final int mDisplayType;
    public int mResStringId;
    public String mEventId;
    public int mErrorCode;
    public String mIntentFilter;

    EdgeCase(int displayType, int resStringId, String eventId) {
        mDisplayType = displayType;
        mResStringId = resStringId;
        mEventId = eventId;
    }

    EdgeCase(int displayType, int resStringId, String eventId, int errorCode) {
        mDisplayType = displayType;
        mResStringId = resStringId;
        mEventId = eventId;
        mErrorCode = errorCode;
    }

    /**
     * Copies the context's configuration, swaps only its locale for the first system locale, and
     * looks up resId through a context created from that copy. The passed context's configuration
     * is left unchanged.
     */
    public static String getStringByDeviceLanguage(Context context, int resId) {
        Log.CoreSvc.i("Edgecase", "device language : " + Resources.getSystem().getConfiguration().getLocales().get(0).toString());

        Configuration configurationExceptSystemLocale = new Configuration(context.getResources().getConfiguration());
        configurationExceptSystemLocale.setLocale(Resources.getSystem().getConfiguration().getLocales().get(0));

        Context contextExceptSystemLocale = context.createConfigurationContext(configurationExceptSystemLocale);

        return contextExceptSystemLocale.getResources().getString(resId);
    }

    public int getDisplayType() {
        return mDisplayType;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getString(Context context) {
        // Negative ids, the -1 of NO_EDGE_CASE and GAME_NO_INTERRUPTION, return null before
        // reaching getMessage, which does not check the id itself.
        if (mResStringId < 0) {
            return null;
        } else {
            return getMessage(context);
        }
    }

    public final String getMessage(Context context) {
        // toast messages follow the device language
        if (mDisplayType == 0) {
            return getStringByDeviceLanguage(context, mResStringId);
        }

        // The two strings are joined with a single space.
        if (this == TNC_UPDATE) {
            return String.format("%s %s", context.getString(R.string.common_privacy_contents_updated), context.getString(R.string.common_review_updated_items));
        } else {
            return context.getString(mResStringId);
        }
    }

    public String getIntentFilter() {
        return mIntentFilter;
    }
}
