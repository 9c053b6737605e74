/*
 * Builds trace ids for sync operations and the log lines around them. describe and describeDomain
 * choose a short code, from an Operation or from the SyncAction whose key matches a domain name.
 * build then joins P, the current GMT time as MMddHHmmss, a seven-character device part and that
 * code, and upper-cases the result.
 */
package app.sync.device.trace;

import android.text.TextUtils;

import app.prefs3.PlmInfo;
import app.sync.PLMSyncManager;
import app.sync.SyncDomainRegistry;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Tags each sync operation with a trace id of the form P + GMT timestamp + device part + code,
 * e.g. P0217121702-0000250-CAS, and formats the start and end lines logged around it.
 */
public class SyncTrace {

    private static final String PREFIX = "P";
    private static final int DEVICE_LENGTH = 7;

    public enum Phase {
        START("Start"), END("End");

        private final String label;

        Phase(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            return label;
        }
    }

    public enum Operation {
        COMPOSE_AND_SYNC("composeAndSync", "CAS"),
        RESET_SERVER("wipePds", "WPE");

        private final String label;
        private final String code;

        Operation(String label, String code) {
            this.label = label;
            this.code = code;
        }

        @Override
        public String toString() {
            return label;
        }
    }

    /**
     * The line uses labels, not codes: START and COMPOSE_AND_SYNC give "Start composeAndSync with
     * trackId - " followed by the id.
     */
    public static String format(Phase phase, Operation operation, String traceId) {
        return phase + " " + operation + " with trackId - " + traceId;
    }

    public static String describe(Operation operation) {
        return build(operation.code);
    }

    /** domainName is a domain's key, as SyncDomainRegistry.getDomainName gives it. */
    public static String describeDomain(String domainName) {
        // A name that matches no action becomes the code itself, upper-cased by build; a null name
        // gives "NULL".
        String code = domainName;
        for (SyncDomainRegistry.SyncAction action : SyncDomainRegistry.SyncAction.values()) {
            if (domainName != null && domainName.equals(action.getKey())) {
                code = action.getShortCode();
                break;
            }
        }
        return build(code);
    }

    private static String build(String code) {
        // A new formatter is made on each call, so concurrent callers share no formatter state;
        // GMT keeps ids independent of the device's time zone.
        DateFormat format = new SimpleDateFormat("MMddHHmmss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String id = PREFIX + format.format(new Date()) + "-" + devicePart() + "-" + code;
        return id.toUpperCase();
    }

    private static String devicePart() {
        PlmInfo info = PLMSyncManager.uploadState;
        String deviceId = info == null ? null : info.getDeviceKey();
        // With no upload state, or an empty device key, the device part is UNKNOWN.
        if (TextUtils.isEmpty(deviceId)) {
            return "UNKNOWN";
        }
        if (deviceId.length() >= DEVICE_LENGTH) {
            return deviceId.substring(0, DEVICE_LENGTH);
        }
        StringBuilder sb = new StringBuilder();
        // Keys shorter than seven characters are left-padded with zeros, e.g. "ab12" becomes
        // "000ab12" and then "000AB12" after build; longer keys keep only their first seven
        // characters.
        while (sb.length() < DEVICE_LENGTH - deviceId.length()) {
            sb.append('0');
        }
        return sb.append(deviceId).toString();
    }
}
