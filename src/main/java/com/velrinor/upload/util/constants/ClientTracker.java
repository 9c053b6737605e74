/*
 * Builds upper-case tracking IDs for server sync requests, plus log lines that quote them. An ID
 * joins the prefix P, a GMT MMddHHmmss time stamp, a seven-character device string and a short
 * code, with hyphens between the parts. The short code comes from a DomainInfo or an Action. The
 * device string comes from the PlmInfo held by PLMSyncManager, and UNKNOWN takes its place when
 * none is available. All methods are static and share no mutable state.
 */
package com.velrinor.upload.util.constants;

import android.text.TextUtils;

import com.velrinor.upload.DomainInfo;
import com.velrinor.upload.PLMSyncManager;
import com.velrinor.upload.service.PlmInfo;
import com.velrinor.upload.util.PlmLog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ClientTracker {

    private static final String TAG = "ClientTracker";
    private static final String PREFIX_CLIENT_TRACK_ID = "P";
    private static final int LENGTH_DEVICE_ID = 7;
    private static final char PAD_STRING = '0';

    public static final String HEADER_CLINET_LOG = "x-device-log-id";

    /**
     * toString gives the capitalised word that log puts first, such as Start.
     */
    public enum Type {
        START("Start"), END("End");

        private String mStr;

        Type(String str) {
            mStr = str;
        }

        @Override
        public String toString() {
            return mStr;
        }
    }

    /**
     * Each action pairs the name that log prints with the code that ends its track ID. For
     * example, COMPOSE_AND_SYNC gives composeAndSync and CAS.
     */
    public enum Action {
        COMPOSE_AND_SYNC("composeAndSync", ENDFIX_ACTION_COMPOSE_AND_SYNC),
        RESET_SERVER("wipePds", ENDFIX_ACTION_RESET_SERVER);

        private String mStr;
        private String mEndPix;

        Action(String str, String endPix) {
            mStr = str;
            mEndPix = endPix;
        }

        public String getTrackEndfix() {
            return mEndPix;
        }

        @Override
        public String toString() {
            return mStr;
        }
    }

    private static final String ACTION_COMPOSE_AND_SYNC = "composeAndSync";
    private static final String ENDFIX_ACTION_COMPOSE_AND_SYNC = "CAS";
    private static final String ACTION_RESET_SERVER = "wipePds";
    private static final String ENDFIX_ACTION_RESET_SERVER = "WPE";


    // message sample : Start composeAndSync with trackId - P0217121702-XXXX250-CAS

    public static String log(Type type, Action action, String trackId) {
        // The result is the type word, the action name, then the track ID exactly as given; unlike
        // the ID builders, this applies no case change.
        StringBuilder sb = new StringBuilder();
        sb.append(type.toString())
                .append(" ")
                .append(action.toString())
                .append(" with trackId")
                .append(" - ")
                .append(trackId);

        return sb.toString();
    }

    /**
     * Same layout as createTrackIdByAction, but the trailing code comes from the DomainInfo, so
     * info must not be null.
     */
    public static String createTrackIdByDomain(DomainInfo info) {
        StringBuilder str = new StringBuilder();
        String domainCode = info.getTrackEndfix();
        str.append(PREFIX_CLIENT_TRACK_ID)
                .append(getTimeStamp())
                .append("-")
                .append(getDeviceStr())
                .append("-")
                .append(domainCode);

        // Upper-casing covers the whole ID, so a device ID such as ab12 ends up as 000AB12.
        return str.toString().toUpperCase();
    }

    /**
     * For COMPOSE_AND_SYNC at 02-17 12:17:02 GMT with device ID 250, this yields
     * P0217121702-0000250-CAS.
     */
    public static String createTrackIdByAction(Action action) {
        StringBuilder str = new StringBuilder();
        String domainCode = action.getTrackEndfix();
        str.append(PREFIX_CLIENT_TRACK_ID)
                .append(getTimeStamp())
                .append("-")
                .append(getDeviceStr())
                .append("-")
                .append(domainCode);

        return str.toString().toUpperCase();
    }

    /**
     * Only month, day and time are kept, so the stamp repeats every year, and two calls within the
     * same second give the same value.
     */
    public static String getTimeStamp() {
        String ret = "";
        // ex) 0217121702
        // MMddHHmmss - date((0 or 1)(1~2)(0~9) ) - time((0~9)(0~9) (0~9)(0~9) (0~9)(0~9)
        final DateFormat format = new SimpleDateFormat("MMddHHmmss", Locale.US);
        // The formatter is built on each call, so concurrent callers never share a
        // SimpleDateFormat, which is not thread-safe. Forcing GMT makes the stamp independent of
        // the device time zone.
        format.setTimeZone(TimeZone.getTimeZone("GMT"));

        final long current = System.currentTimeMillis();
        final Date date = new Date(current);
        final String formatDate = format.format(date);
        ret = formatDate;

        return ret;
    }

    /**
     * Returns the device ID cut or zero-padded to seven characters. It returns UNKNOWN when
     * PLMSyncManager has no PlmInfo or the ID is null or empty. UNKNOWN is also seven characters
     * long, so every ID keeps the same layout.
     */
    public static String getDeviceStr() {
        // ex ) XXXX250
        String ret = "UNKNOWN";
        final PlmInfo plmInfo = PLMSyncManager.getPLMInfo();
        if (plmInfo == null) {
            PlmLog.error("ClientTracker", "Service is DEAD. Just return");
            return ret;
        }
        String deviceId = plmInfo.getDeviceId();
        if (deviceId == null || TextUtils.isEmpty(deviceId)) {
            return ret;
        }
        return padLeftZeros(deviceId, LENGTH_DEVICE_ID);
    }

    /**
     * A string at least length characters long is cut to its first length characters, so
     * abcdefghij becomes abcdefg. A shorter string gets zeros on the left until it reaches length,
     * so 250 becomes 0000250.
     */
    private static String padLeftZeros(String inputString, int length) {
        if (TextUtils.isEmpty(inputString)) {
            inputString = "";
        } else if (inputString.length() >= length) {
            return inputString.substring(0, length);
        }

        StringBuilder sb = new StringBuilder();
        // The loop adds length minus the input length zeros, so an empty or null input yields a
        // string of zeros only.
        while (sb.length() < length - inputString.length()) {
            sb.append(PAD_STRING);
        }
        sb.append(inputString);

        return sb.toString();
    }
}
