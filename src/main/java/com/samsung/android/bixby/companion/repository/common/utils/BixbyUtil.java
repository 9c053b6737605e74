/*
 * Static helpers that gather values for request parameters: a conversation id, a client id joined
 * with the locale, the time zone, the viewport id and a revision from the on-device testing
 * provider. The time helpers read the default-bixby-prefs file through PrefUtils, so a stored fake
 * time can replace the system clock. No value is cached; each call reads the companion, the
 * provider or the preferences again.
 */
package com.samsung.android.bixby.companion.repository.common.utils;

import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;
import android.text.TextUtils;

import com.samsung.android.bixby.bridge.LogBridge;
import com.samsung.android.bixby.bridge.OdtState;
import com.samsung.android.bixby.companion.BixbyCompanion;

import org.apache.commons.lang3.time.FastDateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

public class BixbyUtil {
    private static final String TAG = "BixbyUtil";

    /**
     * Result is "tr-", the current date as yyyyMMdd'T'HHmmss.SSS'Z', "-", then the first 8
     * hex digits of a random UUID, for example tr-<date>-1a2b3c4d.
     */
    public static String createConversationId() {
        StringBuilder builder = new StringBuilder("tr-");
        // The trailing Z is quoted literal text and the date is formatted in the default time
        // zone, so the digits show local time.
        FastDateFormat dateFormat = FastDateFormat.getInstance("yyyyMMdd'T'HHmmss.SSS'Z'", TimeZone.getDefault(), Locale.getDefault());
        Date date = new Date();
        // Only the first 8 of the UUID's 32 hex digits are kept, which leaves 32 random bits.
        return builder.append(dateFormat.format(date)).append("-").append(UUID.randomUUID().toString().substring(0, 8))
                .toString();
    }

    public static String getBixbyLocale() {
        String locale = BixbyCompanion.getLocale();
        LogBridge.info(TAG, "getBixbyLocale : ".concat(locale));
        return locale;
    }

    /**
     * The method is synchronized on the BixbyUtil class, so concurrent calls run one at a time. A
     * client name abc with locale en-US gives abc-en-US.
     */
    public static synchronized String getCanId() {
        StringBuilder sb = new StringBuilder();
        String canId = "";
        // The CAN id is the client name. Reading it throws IllegalStateException while the
        // companion is not initialized; a null CAN id, or any exception while reading it, leaves
        // canId empty and the result becomes "-<locale>".
        String companionCanId = BixbyCompanion.getBixbyClientName();
        if (companionCanId != null) {
            canId = companionCanId;
        }
        sb.append(canId);
        sb.append("-");
        sb.append(getBixbyLocale());
        return sb.toString();
    }

    /**
     * Returns the revisionId from the on-device testing provider only while its state is
     * ACTIVATING or ENABLED. Returns null for a null context, a null provider
     * result or any other state. A missing revisionId gives an empty string, not null.
     */
    public static String getCanRevision(Context context) {
        OdtState odtState = null;
        LogBridge.debug(TAG, "getCanRevision(), context :: " + context);
        String revision = null;
        if (context == null) {
            return null;
        }
        BaseBundle result = context.getContentResolver()
                .call(Uri.parse("content://com.samsung.android.bixby.agent.odt.OnDeviceTestingProvider"),
                        "getState", null, null);
        if (result != null) {
            // Each missing key becomes an empty string, so OdtState never receives null. cesHost
            // is read but does not affect the result.
            String state = result.getString("state");
            if (state == null) {
                state = "";
            }
            String revisionId = result.getString("revisionId");
            if (revisionId == null) {
                revisionId = "";
            }
            String cesHost = result.getString("cesHost");
            if (cesHost == null) {
                cesHost = "";
            }
            odtState = new OdtState(state, revisionId, cesHost);
        }
        if (odtState == null) {
            LogBridge.debug(TAG, "Odt state is null");
            return null;
        }
        String odtStateValue = odtState.getState();
        if (BixbyContract.PushOdtState.ACTIVATING.equals(odtStateValue) || BixbyContract.PushOdtState.ENABLED.equals(odtStateValue)) {
            revision = odtState.getRevisionId();
        }
        return revision;
    }

    public static String getCountryCodeFromHiddenMenu() {
        return PrefUtils.getString(BixbyContract.DebugSettings.DEFAULT_BIXBY_PREF_FILENAME, BixbyContract.DebugSettings.KEY_ASSI_HOME_COUNTRY_CODE);
    }

    /**
     * Returns the real epoch milliseconds unless fake time is active and its stored text parses.
     * Stored text that fails to parse falls back to the system clock.
     */
    public static long getCurrentTimeMillis() {
        long currentTimeMillis = System.currentTimeMillis();
        if (isFakeTimeActivated()) {
            Date parsedFakeDate = getParsedFakeDate();
            if (parsedFakeDate != null) {
                currentTimeMillis = parsedFakeDate.getTime();
                LogBridge.debug(TAG, "FakeTime is " + currentTimeMillis);
            }
        }
        return currentTimeMillis;
    }

    public static String getFakeTimeFromHiddenMenu() {
        return PrefUtils.getString(BixbyContract.DebugSettings.DEFAULT_BIXBY_PREF_FILENAME, BixbyContract.DebugSettings.KEY_FAKE_TIME);
    }

    /**
     * Parsing uses the default time zone and locale. Text that does not parse, including the empty
     * default, gives null after a debug log. DateFormat.parse need not consume the whole string,
     * so any text after the seconds is ignored.
     */
    public static Date getParsedFakeDate() {
        Date date = null;
        String fakeTimeFromHiddenMenu = getFakeTimeFromHiddenMenu();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            date = simpleDateFormat.parse(fakeTimeFromHiddenMenu);
        } catch (ParseException e) {
            LogBridge.debug(TAG, "Error parsing fake time: " + e);
        }
        return date;
    }

    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    /**
     * Any exception from the companion yields the literal text viewportId instead of a real id.
     */
    public static String getViewPortId() {
        try {
            return BixbyCompanion.getViewportId();
        } catch (Exception e) {
            LogBridge.debug(TAG, e.getMessage());
            return "viewportId";
        }
    }

    /**
     * An enabled flag with no stored fake time, which reads as the empty string, counts as off.
     */
    public static boolean isFakeTimeActivated() {
        return isFakeTimeEnabledFromHiddenMenu() && !TextUtils.isEmpty(getFakeTimeFromHiddenMenu());
    }

    public static boolean isFakeTimeEnabledFromHiddenMenu() {
        return PrefUtils.getBoolean("default-bixby-prefs", "fakeTimeEnable");
    }
}
