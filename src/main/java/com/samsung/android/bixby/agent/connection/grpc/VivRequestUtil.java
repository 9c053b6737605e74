/*
 * Supplies shared pieces of request metadata: strictly increasing request IDs, a descriptor
 * holding language and revision, and geo positions. Request IDs come from one synchronized counter
 * seeded by the wall clock, so every creator holding the same instance draws from a single
 * sequence. The revision comes from the on-device testing preference when that is enabled, and
 * from the config preferences otherwise. Location is read from the injected provider and turned
 * into a non-null GeoPosition, with the disabled flag used only when no coordinates are available.
 */
package com.samsung.android.bixby.agent.connection.grpc;

import android.content.Context;
import android.location.Location;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.location.IBixbyGeoLocationProvider;
import com.samsung.android.bixby.agent.odt.OnDeviceTestingPreference;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;
import com.tellerix.protos.shared.GeoPosition;
import com.tellerix.protos.viv.VivRequest;

public class VivRequestUtil {
    private static final String TAG = "VivRequestUtil";

    /**
     * IBixbyGeoLocationProvider responsible for loading some of {@link GeoPosition} data.
     */
    public final IBixbyGeoLocationProvider mGeoLocationProvider;
    /**
     * Last ID handed out; -1 means none yet. In the shown code only the synchronized generator
     * writes it.
     */
    public long mPreviousTimeMillis = -1L;

    public VivRequestUtil(final IBixbyGeoLocationProvider geoLocationProvider) {
        mGeoLocationProvider = geoLocationProvider;
    }

    /**
     * Generate a new Request ID.
     */
    public synchronized long generateNewRequestId() {
        long currentTimeMillis = System.currentTimeMillis();
        // If the clock has not passed the last ID, or has gone backwards, the last ID plus one is
        // used. Example: last 1000 and clock 1000 gives 1001; a later call at clock 999 gives
        // 1002; a call at 1005 gives 1005.
        if (mPreviousTimeMillis != -1L && mPreviousTimeMillis >= currentTimeMillis) {
            ++mPreviousTimeMillis;
        } else {
            mPreviousTimeMillis = currentTimeMillis;
        }
        return mPreviousTimeMillis;
    }

    /**
     * Loads current CAN data: the default language and the current revision ID.
     *
     * @param context - Application context
     * @return current CanDescriptor object
     */
     public VivRequest.CanDescriptor getCurrentCan(final Context context) {
        Log.CoreSvc.i(TAG, "getCurrentCan");
        final VivRequest.CanDescriptor.Builder canBuilder = VivRequest.CanDescriptor.newBuilder();
        BixbyConfigPreferences prefs = new BixbyConfigPreferences();
        canBuilder.setLanguage(prefs.getLocaleOrDefault());

        String canRevision = getCurrentRevision(context);
        // Generated protobuf setters throw on null, so the revision is set only when one is known
        // and otherwise stays unset.
        if (canRevision != null) {
            canBuilder.setRevision(canRevision);
        }
        return canBuilder.build();
    }

    public final String getCurrentRevision(final Context context) {
        OnDeviceTestingPreference onDeviceTestingPreference = new OnDeviceTestingPreference(context);
        // When on-device testing is enabled, its revision wins even if it is null.
        if(onDeviceTestingPreference.isOnDeviceTestingEnabled()) {
            String canV2Revision = onDeviceTestingPreference.getRevisionId();
            Log.CoreSvc.i(TAG, "ODT v2.0 is on, replace revision to : " + canV2Revision);
            return canV2Revision;
        }
        return new BixbyConfigPreferences().getCanRevision();
    }

    /**
     * Loads current {@link GeoPosition} data.
     *
     * @return current GeoPosition object
     */
    public GeoPosition getCurrentUserGeo() {
        Location geoLocation = null;
        boolean locationDisabled = false;
        try {
            geoLocation = mGeoLocationProvider.getCurrentLocation();
            // A SecurityException from either call leaves no location and a false disabled flag.
            locationDisabled = !mGeoLocationProvider.isLocationEnabled();
        } catch (SecurityException e) {
            Log.CoreSvc.w(TAG, "No location permission!", e);
            geoLocation = null;
            locationDisabled = false;
        }
        return createGeoData(geoLocation, locationDisabled);
    }

    public GeoPosition createGeoData (Location geoLocation, boolean locationDisabled) {
        GeoPosition geoData = null;

        try {
            if (geoLocation != null) {
                GeoPosition.Builder geoBuilder = GeoPosition.newBuilder();

                geoBuilder.setLatitude(geoLocation.getLatitude());
                geoBuilder.setLongitude(geoLocation.getLongitude());
                geoBuilder.setAccuracy(geoLocation.getAccuracy());
                // With real coordinates the flag is forced to false, whatever locationDisabled
                // says.
                geoBuilder.setLocationDisabled(false);
                geoData = geoBuilder.build();
            }
            else {
                Log.CoreSvc.w(TAG, "Location is null");
            }
        }
        catch (Exception exception) {
            // Any exception while reading coordinates or building is logged here and falls through
            // to the fallback below instead of propagating.
            Log.CoreSvc.e(TAG, "GeoPosition build is failed", exception);
        }

        // Fallback for a null location or a failed build: a position with only the disabled flag,
        // so callers never get null.
        if (geoData == null) {
            GeoPosition.Builder geoBuilder = GeoPosition.newBuilder();
            geoBuilder.setLocationDisabled(locationDisabled);
            geoData = geoBuilder.build();
        }
        return geoData;
    }
}
