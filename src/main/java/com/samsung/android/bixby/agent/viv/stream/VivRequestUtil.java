/*
 * Shared helper for request building. It hands out increasing request ids, builds GeoPosition
 * messages from the last known location, and builds the CAN descriptor from the configured locale
 * and a revision. The id counter is its only mutable state and is guarded by the instance lock, so
 * one instance can serve several creators on different threads.
 */
package com.samsung.android.bixby.agent.viv.stream;

import android.content.Context;
import android.location.Location;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.summary.SummaryData;
import com.samsung.android.bixby.agent.location.LocationProvider;
import com.samsung.android.bixby.agent.odt.OnDeviceTestingPreferences;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;
import com.tellerix.protos.shared.GeoPosition;
import com.tellerix.protos.viv.VivRequest;

public class VivRequestUtil {

    /**
     * -1 means no id has been issued yet; after that it holds the last id returned.
     */
    private long lastTimestamp = -1;
    private final LocationProvider locationProvider;

    VivRequestUtil(LocationProvider provider) {
        locationProvider = provider;
    }

    private String getOdtRevision(Context context) {
        OnDeviceTestingPreferences onDeviceTestPref = new OnDeviceTestingPreferences(context);
        String odtRevisionId = null;
        // When on-device testing is enabled, its revision id is used and recorded in the summary
        // data even if null; otherwise the configured CAN revision is returned.
        if (onDeviceTestPref.isEnabled()) {
            odtRevisionId = onDeviceTestPref.getRevisionId();
            LogModule.CoreSvc.info("VivRequestUtil", "ODT v2.0 is on, replace revision to : " + odtRevisionId);
            SummaryData.INSTANCE.putSummaryValue("revision", odtRevisionId);

            return odtRevisionId;
        }
        return new BixbyConfigPreferences().getCanRevision();
    }

    GeoPosition buildGeoPosition(Location location) {
        GeoPosition build = null;
        try {
            // A null location, or any exception while reading one, leads to a position with only
            // locationDisabled set to true, so this never returns null.
            if (location != null) {
                build = GeoPosition.newBuilder()
                        .setLatitude(location.getLatitude())
                        .setLongitude(location.getLongitude())
                        .setAccuracy(location.getAccuracy())
                        .setLocationDisabled(false)
                        .build();
            } else {
                LogModule.CoreSvc.warn("VivRequestUtil", "Location is null");
            }
        } catch (Exception e) {
            LogModule.CoreSvc.errorWithThrowable("VivRequestUtil", "GeoPosition build is failed", e);
        }

        if (build == null) {
            build = GeoPosition.newBuilder().setLocationDisabled(true).build();
        }

        return build;
    }

    // Ids follow the clock but stay strictly increasing when it has not moved on
    synchronized long nextRequestId() {
        long now = System.currentTimeMillis();
        // Example: a first call at 1000 ms returns 1000, and another in the same millisecond
        // returns 1001. A call at 1001 ms then returns 1002, since 1001 is not past the last id. A
        // call at 1005 ms returns 1005.
        if (lastTimestamp == -1
                || lastTimestamp < now) {
            lastTimestamp = now;
        } else {
            lastTimestamp++;
        }
        return lastTimestamp;
    }

    VivRequest.CanDescriptor getCanDescriptor(Context context) {
        LogModule.CoreSvc.info("VivRequestUtil", "getCurrentCan");
        VivRequest.CanDescriptor.Builder b = VivRequest.CanDescriptor.newBuilder();

        b.setLanguage(new BixbyConfigPreferences().getLocaleOrDefault());

        String odtRevision = getOdtRevision(context);

        // A null revision from either source leaves the revision unset in the descriptor.
        if (odtRevision != null) {
            b.setRevision(odtRevision);
        }

        return b.build();
    }

    GeoPosition currentGeoPosition() {
        Location location = null;
        try {
            location = this.locationProvider.getLastLocation();
        } catch (SecurityException e) {
            LogModule.CoreSvc.warnWithThrowable("VivRequestUtil", "No location permission!", e);
        }
        return buildGeoPosition(location);
    }
}
