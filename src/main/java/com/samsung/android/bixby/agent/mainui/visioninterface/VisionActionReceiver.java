/*
 * Receives save-parking-location broadcasts and turns each one into a filled result template that
 * is shown as a conversation. Constructing the receiver binds the core service. When the service
 * connects, its location provider is asked for a fix, and the callback stores the coordinates
 * under the lock, wakes a waiting thread and unbinds. Each broadcast is processed on a new thread,
 * which reads the extras and fills the template. If no location has arrived yet, the thread waits
 * on the same lock for up to 5 seconds, then prunes unfilled nodes and broadcasts the text.
 * locationReady, longitude and latitude are shared between these threads and are only read or
 * written inside the lock.
 */
package com.samsung.android.bixby.agent.mainui.visioninterface;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.os.IBinder;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CoreServiceLoader;
import com.samsung.android.bixby.agent.location.LocationProvider;
import com.samsung.android.bixby.agent.api.VoiceServiceController;

import java.util.Optional;

/**
 * Handles intent to add parking location.
 */
public class VisionActionReceiver extends BroadcastReceiver implements ServiceConnection {
    /**
     * Stays true once a location arrives, so later broadcasts reuse the stored coordinates without
     * waiting.
     */
    private boolean locationReady = false;
    private double longitude = 0.0;
    private double latitude = 0.0;
    private final Object lock = new Object();

    /**
     * Set when the service connects and cleared when it is unbound.
     */
    private VoiceServiceController service;

    public VisionActionReceiver() {
        // Binding happens once per receiver instance, before any broadcast is handled.
        bindVisionService();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        LogModule.MainUi.info("VisionActionReceiver", "Got intent " + action);
        if (action != null && action.equals(
                "com.samsung.android.bixby.agent.intent.action.SAVE_PARKING_LOCATION")) {
            // processParkingIntent can block on the lock for up to 5 seconds, so it runs on its
            // own thread rather than inside onReceive.
            new Thread(() -> processParkingIntent(intent, context)).start();
        }
    }

    private void processParkingIntent(Intent intent, Context context) {
        // Make local copies of all parameters.
        String intentString = "";
        String extractedText = "";
        String imageUri = "";
        String imageFilePath = "";
        // Missing extras keep these defaults. An intent without StatusCode is filled as a success,
        // and one without TimeStamp uses epoch millisecond 0.
        int statusCode = 0;
        long timeStamp = 0;

        if (intent.hasExtra("IntentString")) {
            intentString = intent.getStringExtra("IntentString");
        }
        if (intent.hasExtra("ExtractedText")) {
            extractedText = intent.getStringExtra("ExtractedText");
        }
        if (intent.hasExtra("StatusCode")) {
            statusCode = intent.getIntExtra("StatusCode", -1);
        }
        if (intent.hasExtra("ImageUri")) {
            imageUri = intent.getStringExtra("ImageUri");
        }
        if (intent.hasExtra("TimeStamp")) {
            timeStamp = intent.getLongExtra("TimeStamp", System.currentTimeMillis());
        }
        if (intent.hasExtra("ImageFilePath")) {
            imageFilePath = intent.getStringExtra("ImageFilePath");
        }

        LogModule.MainUi.debug("VisionActionReceiver", "IntentString = " + intentString);
        LogModule.MainUi.debug("VisionActionReceiver", "ExtractedText = " + extractedText);
        LogModule.MainUi.debug("VisionActionReceiver", "StatusCode = " + statusCode);
        LogModule.MainUi.debug("VisionActionReceiver", "ImageUri = " + imageUri);
        LogModule.MainUi.debug("VisionActionReceiver", "ImageFilePath = " + imageFilePath);
        LogModule.MainUi.debug("VisionActionReceiver", "TimeStamp = " + timeStamp);

        // quote " and \ characters in extractedText
        if (!TextUtils.isEmpty(extractedText)) {
            // Backslashes are doubled before quotes are escaped, so the backslashes added for
            // quotes are not doubled again; a"b\c becomes a\"b\\c.
            extractedText = extractedText.replace("\\", "\\\\").replace("\"", "\\\"");
        }

        // Create initial ResultTemplate. The intent string is used to choose the template.
        ResultTemplate template = ResultTemplate.create(intentString);
        template.fillResult(extractedText, statusCode, imageUri, imageFilePath, timeStamp);

        // Attempt to fill in location if it is requested
        synchronized (lock) {
            if (!locationReady) {
                // Wait for location service to return
                try {
                    // The wait ends on notify from onLocationReceived or after 5000 ms. If the
                    // callback found no location, locationReady is still false and the coordinates
                    // stay unfilled.
                    lock.wait(5000);
                } catch (InterruptedException e) {
                    LogModule.MainUi.error("VisionActionReceiver", e.getMessage());
                }
            }
            if (locationReady) {
                // template will be filled with longitude an latitude only if the template requests
                // those values to be substituted.
                template.fillLocation(longitude, latitude);
            }
        }
        // Drop the nodes whose placeholders were left unfilled.
        template.isUnfilled();

        // The rendered tree text becomes the action_request_value of the show-conversation
        // broadcast.
        ConversationLauncher.showConversation(context, template.toString());
    }


    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // A binder of any other type leaves service unchanged.
        if (binder instanceof VoiceServiceController) {
            service = (VoiceServiceController) binder;
        }
        Optional.ofNullable(service)
                .map(VoiceServiceController::getLocationProvider)
                .ifPresent(this::requestLocation);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }

    private void requestLocation(LocationProvider locationProvider) {
        // Asks for a fix with a 5000 ms timeout. The last-known location is read only when the
        // callback runs.
        locationProvider.requestLocationWithTimeout(() -> onLocationReceived(locationProvider),
                5000, true);
    }

    private void onLocationReceived(LocationProvider locationProvider) {

        Location location = locationProvider.getLastLocation();
        synchronized (lock) {
            if (location != null) {
                longitude = location.getLongitude();
                latitude = location.getLatitude();
                locationReady = true;
                LogModule.MainUi.debug("VisionActionReceiver",
                        "Location : " + longitude + ", " + latitude);
            }
            // notify runs even when no location was obtained, so a waiting thread is released
            // early. The service is then unbound because the request has completed.
            lock.notify();
            unbindVisionService();
        }
    }

    private void bindVisionService() {
        Context context = ContextHolder.getContext();
        // Without a context nothing is bound. No location can then arrive, and each broadcast
        // waits the full 5 seconds.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(ContextHolder.getContext(), CoreServiceLoader.getCoreServiceClass());
        context.bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    private void unbindVisionService() {
        // Unbinding happens only while a service is held, and clearing it makes any repeated call
        // do nothing.
        if (service != null) {
            Context context = ContextHolder.getContext();
            if (context == null) {
                return;
            }
            context.unbindService(this);
            service = null;
        }
    }
}
