/*
 * Gets the user to enable location and then hands polling to a LocationHelper. requestLocation
 * stores the callbacks in the helper. In the China region it shows a custom dialog that opens the
 * system location settings. Elsewhere it asks the Play services settings client to check
 * high-accuracy settings and, when the failure can be resolved, launches the system resolution
 * screen. Both screens are started for a result with request codes 1998 and 1999, which the
 * hosting activity must pass to onActivityResult to restart polling. Failures that can't be
 * resolved run onLocationUpdateUnavailable.
 */
package com.samsung.android.bixby.agent.mainui.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.location.LocationProvider;
import com.samsung.android.bixby.agent.mainui.R;
import com.samsung.android.bixby.agent.mainui.ColorResources;
import com.samsung.android.bixby.agent.mainui.MainUiStrings;

import java.util.function.Supplier;

/**
 * This class is to initiate dialogs and intent for enabling location service consent popup
 */
public class LocationPopupManager {

    /**
     * Holds onLocationUpdated as its finish callback and onLocationProviderStarted as its reset
     * callback, as set in requestLocation.
     */
    private final LocationHelper locationHelper;

    public LocationPopupManager(Supplier<LocationProvider> locationProvider) {
        locationHelper = new LocationHelper(locationProvider);
    }

    /**
     * This method builds message to be displayed in the location service consent popup
     */
    private SpannableString buildGpsMessage(Context context) {
        String message = context.getResources().getString(MainUiStrings.gps_message);
        SpannableString spannableString = new SpannableString(message);
        // Colors the whole message, from index 0 to its length, in one color. Exclusive bounds
        // keep text inserted at either edge uncolored.
        spannableString.setSpan(
                new ForegroundColorSpan(context.getResources().getColor(ColorResources.gps_text_body, null)),
                0, spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return spannableString;
    }

    /**
     * Polling still starts at once, with no reset callback, before the unavailable callback runs.
     * A cached location can therefore still fire the finish callback afterwards.
     */
    private void onGpsDialogCancel(Runnable onLocationUpdateUnavailable, DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        requestLocationUpdate(false);
        onLocationUpdateUnavailable.run();
    }

    private void checkLocationSettings(Activity activity, Runnable onLocationUpdateUnavailable) {
        // The high-accuracy request only describes which settings must be on for the check.
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest).setAlwaysShow(true);
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(activity).checkLocationSettings(builder.build());
        // On success getResult returns and polling starts without delay. Any ApiException is
        // sorted by its status code below.
        task.addOnCompleteListener(response -> {
            try {
                // When the settings are already satisfied, getResult returns and polling starts
                // at once.
                response.getResult(ApiException.class);
                requestLocationUpdate(false);
            } catch (ApiException e) {
                switch (e.getStatusCode()) {
                    case com.google.android.gms.location.LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            LogModule.MainUi.info("LocationPopupManager", "/LOCATION/RESOLUTION_REQUIRED");
                            // Location settings are not satisfied, but this can be fixed
                            // by showing the user a dialog.
                            // Show the dialog by calling startResolutionForResult(),
                            // and check the result in onActivityResult().
                            ResolvableApiException resolvable = (ResolvableApiException) e;
                            // Code 1999 must match the case in onActivityResult, where the result
                            // decides whether polling restarts with the reset delay.
                            resolvable.startResolutionForResult(activity, 1999);
                        } catch (IntentSender.SendIntentException | ClassCastException se) {
                            LogModule.MainUi.error("LocationPopupManager", se.getMessage());
                            onLocationUpdateUnavailable.run();
                        }
                        break;
                    case com.google.android.gms.location.LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        LogModule.MainUi.error("LocationPopupManager", "/LOCATION/SETTINGS_CHANGE_UNAVAILABLE");
                        onLocationUpdateUnavailable.run();
                        break;
                    default:
                        LogModule.MainUi.error("LocationPopupManager", "/LOCATION/Unsupported statusCode " + e.getStatusCode());
                        onLocationUpdateUnavailable.run();
                }
            }

        });
    }

    /**
     * The dialog can't be dismissed without a button, so the user must pick one. The positive
     * button opens the system location source settings with code 1998.
     */
    private void showGpsDialog(Activity activity, Runnable onLocationUpdateUnavailable) {
        LogModule.MainUi.info("LocationPopupManager", "showGpsOnDialog");
        new AlertDialog.Builder(activity, R.style.optInDialog)
                .setMessage(buildGpsMessage(activity))
                .setTitle(MainUiStrings.gps_tilte)
                .setCancelable(false)
                .setPositiveButton(MainUiStrings.gps_turn_on, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1998);
                })
                .setNegativeButton(MainUiStrings.gps_cancel, (dialogInterface, i) -> onGpsDialogCancel(onLocationUpdateUnavailable, dialogInterface, i))
                .show();
    }

    public boolean isLocationAvailable() {
        return locationHelper.hasCurrentLocation();
    }

    /**
     * Code 1998 and any unknown code restart with the reset callback and a one-second delay. For
     * 1999 only RESULT_OK does. For example, RESULT_CANCELED passes false, so polling starts at
     * once without the reset callback.
     */
    public void onActivityResult(int requestCode, int resultCode) {
        switch (requestCode) {
            case 1998:
                requestLocationUpdate(true);
                break;
            case 1999:
                requestLocationUpdate(resultCode == Activity.RESULT_OK);
                break;
            default:
                requestLocationUpdate(true);
        }
    }

    /**
     * Callbacks are set first because polling can begin inside the settings-check listener.
     */
    public void requestLocation(Activity activity, Runnable onLocationUpdated, Runnable onLocationProviderStarted, Runnable onLocationUpdateUnavailable) {
        locationHelper.setCallbacks(onLocationUpdated, onLocationProviderStarted);
        if (DeviceInfoUtils.isChinaRegion()) {
            showGpsDialog(activity, onLocationUpdateUnavailable);
        } else {
            checkLocationSettings(activity, onLocationUpdateUnavailable);
        }
    }

    /**
     * Public so the host can restart polling directly; true adds the reset callback and the
     * one-second delay.
     */
    public void requestLocationUpdate(final boolean stopLocationUpdate) {
        LogModule.MainUi.info("LocationPopupManager", "requestLocationUpdate() " + stopLocationUpdate);
        locationHelper.updateLocation(stopLocationUpdate);
    }

}
