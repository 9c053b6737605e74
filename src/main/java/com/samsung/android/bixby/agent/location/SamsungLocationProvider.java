/*
 * Supplies locations from a vendor geolocation control and from the platform's last known fixes,
 * and refreshes whenever the set of location providers changes. start creates a handler thread
 * that receives ticks throttled to one per five seconds, posts registration of a provider-change
 * receiver to the main thread, and sends a first tick. Each tick asks the vendor control for a
 * single location and scans the last known fixes. Timed requests subscribe to an availability
 * subject, which a vendor location completes or which times out into the error path. In this class
 * timeoutSubscription holds the tick subscription and locationSubscription holds the pending timed
 * request.
 */
package com.samsung.android.bixby.agent.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.callback.LifecycleCallback;
import com.samsung.android.bixby.agent.location.util.GeoLocationControl;
import com.samsung.android.bixby.agent.location.util.Vendor;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SamsungLocationProvider implements LocationProvider, LifecycleCallback {

    private static final String TAG = "SamsungGeoLocation";

    /**
     * Message codes handled by controlHandler.
     */
    private static final int REGISTER = 0;

    private static final int UNREGISTER = 1;

    /**
     * Length of the throttle window in seconds for ticks.
     */
    private static final long REQUEST_CYCLE = 5L;

    private static final int DEFAULT_TIMEOUT_MSEC = 2000;

    private final Context context;

    private boolean started;

    /**
     * Set both by vendor callbacks and by the last-known scan, which keeps the fix with the newest
     * time.
     */
    private Location lastLocation;

    private HandlerThread handlerThread;

    private BehaviorSubject<Object> tickerSubject;

    private Disposable locationSubscription;

    /**
     * Non-null only while registered, which lets the handler ignore a repeated REGISTER or
     * UNREGISTER.
     */
    private BroadcastReceiver receiver;

    private final Subject<Boolean> availabilitySubject;

    /**
     * Holds the throttled tick subscription, which stop disposes.
     */
    private Disposable timeoutSubscription;

    private final GeoLocationControl.LocationListener locationListener = new GeoLocationControl.LocationListener() {
        @Override
        public void onLocationChanged(final Location location) {
            LogModule.CoreSvc.info(TAG, "onLocationChanged, hasLocation=" + (location != null));
            updateLocation(location);
            // Signals availability only while a timed request, held in locationSubscription, is
            // live.
            if (locationSubscription != null && !locationSubscription.isDisposed()) {
                availabilitySubject.onNext(true);
            }
        }
    };

    // Registers or unregisters the provider-change receiver on the main thread
    Handler controlHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REGISTER:
                    if (receiver != null) {
                        return;
                    }
                    receiver = new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            // Any provider change issues a tick, which the five-second throttle
                            // may drop.
                            sendLocationRequest();
                        }
                    };
                    context.registerReceiver(receiver,
                            new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
                    break;
                case UNREGISTER:
                    if (receiver == null) {
                        return;
                    }
                    context.unregisterReceiver(receiver);
                    receiver = null;
                    break;
                default:
                    // no-op
            }
        }
    };

    public SamsungLocationProvider(Context context) {
        this.context = context;
        availabilitySubject = PublishSubject.create();
    }

    /**
     * Runs when the timed request's timeout passes with no vendor location, then disposes that
     * timed request.
     */
    private void runAfterError(boolean setLocationNull, Runnable errorCallback, Throwable e) {
        LogModule.CoreSvc.error(TAG, "run after error : " + e.getMessage());
        if (setLocationNull) {
            updateLocation(null);
        }
        errorCallback.run();
        locationSubscription.dispose();
    }

    /**
     * Only posts REGISTER; the receiver is created and registered later on the main thread.
     */
    private synchronized void scheduleReceiverUpdate() {
        controlHandler.sendEmptyMessage(REGISTER);
    }


    private void sendLocationRequest() {
        LogModule.CoreSvc.info(TAG, "requestLocation()");

        // Requires the subject created in startTicker; requestLocation checks isStarted first, and
        // start creates the ticker before its first tick.
        tickerSubject.onNext(1);
    }

    private void updateLocation(final Location location) {
        if (location != null) {
            BixbyTracker.trackEvent(TrackingEvent.LATITUDE, location.getLatitude());
            BixbyTracker.trackEvent(TrackingEvent.LONGITUDE, location.getLongitude());
        } else {
            LogModule.CoreSvc.error(TAG, "updated Location is null");
        }
        lastLocation = location;
    }

    /**
     * Posts UNREGISTER to remove the provider-change receiver, then asks the vendor control for
     * continuing updates to the same listener; a NullPointerException or SecurityException from
     * that request is logged and ignored.
     */
    private synchronized void registerProviderReceiver() {
        controlHandler.sendEmptyMessage(UNREGISTER);
        try {
            Vendor.getGeoLocationControl().requestUpdates(context, locationListener);
        } catch (NullPointerException | SecurityException e) {
            LogModule.CoreSvc.warn(TAG, "can be ignored because this is only occurred during running unit test cases");
        }
    }

    private void updateLastKnownLocation() {
        LogModule.CoreSvc.info(TAG, "updateLastKnownLocation()");

        final LocationManager locationManager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        if (null == locationManager) {
            LogModule.CoreSvc.error(TAG, "updateLastKnownLocation(), locationManager is null");
            return;
        }

        // getAllProviders also lists disabled providers, so each one is checked with
        // isProviderEnabled before it is read.
        List<String> enabledProviders = locationManager.getAllProviders();

        // Keep the most recent fix among all enabled providers
        for (String provider : enabledProviders) {
            if (locationManager.isProviderEnabled(provider)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (null != location) {
                    LogModule.CoreSvc.info(TAG, "" + provider + ": " + location.getTime());
                    if (null == lastLocation) {
                        lastLocation = location;
                    } else {
                        // Example: with lastLocation at time 1000 and a fix at 1500, the newer fix
                        // replaces it; an equal time keeps the current one.
                        if (lastLocation.getTime() < location.getTime()) {
                            lastLocation = location;
                        }
                    }
                }
            }
        }

        if (lastLocation == null) {
            LogModule.CoreSvc.info(TAG, "Last Known Location is null");
        }
    }

    private void handleRequestLocationDefault() {
        handleRequestLocation(DEFAULT_TIMEOUT_MSEC);
    }

    private void handleRequestLocation(int timeout) {
        LogModule.CoreSvc.info(TAG, "handleRequestLocation()");
        // With both network and GPS off, a tick clears the stored location and requests nothing.
        if (!isAvailable()) {
            lastLocation = null;
        } else {
            // The vendor result arrives later through locationListener, while the scan below
            // updates lastLocation at once without signalling availability.
            Vendor.getGeoLocationControl().requestLocation(context, 100, timeout, locationListener);
            LogModule.CoreSvc.info(TAG, "requestSingleLocation is called");

            updateLastKnownLocation();
        }
    }

    private void startTicker() {
        handlerThread = new HandlerThread(TAG);
        handlerThread.start();

        tickerSubject = BehaviorSubject.create();

        // Ticks move to the handler thread's looper and are throttled. Example: ticks at 0 s, 2 s
        // and 6 s lead to lookups at 0 s and 6 s.
        timeoutSubscription = tickerSubject.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.from(handlerThread.getLooper()))
                .throttleFirst(REQUEST_CYCLE, TimeUnit.SECONDS).subscribe(o -> {
                            onTick(o);
                        },
                        e -> LogModule.CoreSvc.errorWithThrowable(TAG, "Error during observing event", e));
    }

    private void onTick(Object event) {
        handleRequestLocationDefault();
    }

    /**
     * Runs the callback on the first availability value; disposing the timed request stops later
     * locations from signalling.
     */
    private void runAfterTimeout(Runnable callback, Boolean isLocationAvailable) {
        callback.run();
        locationSubscription.dispose();
    }

    /**
     * Returns true on every path; a repeated call does nothing until stop.
     */
    boolean start() {
        LogModule.CoreSvc.info(TAG, "start()");
        if (isStarted()) {
            return true;
        }

        // The ticker must exist before sendLocationRequest pushes into it, while the receiver is
        // registered asynchronously on the main thread.
        startTicker();
        scheduleReceiverUpdate();
        sendLocationRequest();

        started = true;

        return true;

    }

    void stop() {
        lastLocation = null;

        // Unregisters the provider-change receiver and also requests vendor updates through
        // registerProviderReceiver.
        registerProviderReceiver();

        if (handlerThread != null) {
            handlerThread.quitSafely();
        }

        if (timeoutSubscription != null) {
            timeoutSubscription.dispose();
        }

        if (locationSubscription != null) {
            locationSubscription.dispose();
        }

        started = false;
    }

    @Override
    public void onStart() {
        start();
    }

    @Override
    public void requestLocation() {
        if (isStarted()) {
            sendLocationRequest();
        } else {
            LogModule.CoreSvc.error(TAG, "SamsungGeoLocation is not started.");
        }
    }

    @Override
    public void onStop() {
        stop();
    }

    @Override
    public void requestLocationWithTimeout(final Runnable callback, final int timeoutMSec, final boolean setLocationNull) {

        // isAvailable is false when network and GPS are both off; the callback then runs at once
        // and nothing is requested.
        if (isAvailable()) {
            // A new timed request replaces a pending one without running the replaced request's
            // callback.
            if (locationSubscription != null && !locationSubscription.isDisposed()) {
                locationSubscription.dispose();
            }

            // Example: with 2000 ms and no vendor location by then, the error path runs the
            // callback and clears lastLocation only when setLocationNull is true.
            locationSubscription = availabilitySubject.timeout(timeoutMSec, TimeUnit.MILLISECONDS)
                    .subscribe(value -> {
                        runAfterTimeout(callback, value);
                    }, e -> {
                        runAfterError(setLocationNull, callback, e);
                    });

            // The same timeout is passed to the vendor request, which bypasses the tick throttle.
            handleRequestLocation(timeoutMSec);
        } else {
            callback.run();
        }
    }

    boolean isStarted() {
        return started;
    }

    @Override
    public boolean isAvailable() {
        LocationManager locationManager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        if (null == locationManager) {
            LogModule.CoreSvc.error(TAG, "locationManager is null");
            return false;
        }

        // Available when network or GPS is enabled; other providers are not checked.
        if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            LogModule.CoreSvc.error(TAG, "LocationService is disabled");
            return false;
        }

        return true;
    }

    @Override
    public void dispose() {
        // Cancels only the pending timed request; the tick subscription keeps running until stop.
        if (locationSubscription != null && !locationSubscription.isDisposed()) {
            LogModule.CoreSvc.info(TAG, "disposeLocationUpdate()");
            locationSubscription.dispose();
        }
    }

    @Override
    public void requestLocationWithDefaultTimeout(Runnable callback) {
        requestLocationWithTimeout(callback, DEFAULT_TIMEOUT_MSEC, false);
    }

    @Override
    public Location getLastLocation() {
        return lastLocation;
    }

}
