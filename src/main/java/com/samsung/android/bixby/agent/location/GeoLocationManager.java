/*
 * Keeps the device's latest location in two slots: a mobile location filled by fused-provider
 * updates and a watch location filled by LocationManager lookups, with getCurrentLocation
 * preferring the mobile one. start, called from onCreate, builds a handler thread and a request
 * stream throttled to one request per five seconds. It also registers a provider-change receiver
 * on the main looper and fires a first request. Each request asks the fused provider for
 * balanced-power updates that expire after a timeout. runAfterLocationUpdated waits on a subject
 * that either callback signals, runs the caller's task on the first fix or on timeout, and then
 * removes the fused listener; stop clears both slots and tears the rest down.
 */
package com.samsung.android.bixby.agent.location;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.UserHandle;
import android.provider.Settings;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.lifecycle.CoreServiceLifeCycleObserver;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

public class GeoLocationManager implements IBixbyGeoLocationProvider, CoreServiceLifeCycleObserver {
    private static final String TAG = "GeoLocationManager";
    /**
     * Order sets precedence: getLastKnownLocation returns the first cached fix in this order, and
     * requestCurrentLocation queries the enabled providers in this order.
     */
    public static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER,
            LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};
    /**
     * Lifetime in milliseconds of a fused request made through the throttled path; it also serves
     * as that request's update interval.
     */
    private static final int REQUEST_TIMEOUT_MILLIS = 2000;

    /**
     * Stays null until the fused provider first reports availability; until then isLocationEnabled
     * returns false and the platform lookups do nothing.
     */
    public LocationManager mLocationManager;
    public Location mCurrentMobileLocation;
    public Location mCurrentWatchLocation;
    public FusedLocationProviderClient mFusedLocationProviderClient;
    public boolean mIsStarted;
    public HandlerThread mLocationHandlerThread;
    /**
     * Each emitted item asks for one fused request; requestLocation must not run before start,
     * since this subject is created there.
     */
    public BehaviorSubject<Object> mRequestSubject;
    public Disposable mDisposable;
    public BroadcastReceiver mProviderChangedReceiver;
    /**
     * Signals that a fix arrived; it emits only while a runAfterLocationUpdated wait is
     * subscribed, so fixes with no waiter are only stored.
     */
    public Subject<Boolean> mLocationUpdateSubject;
    public Disposable mLocationUpdateDisposable;
    public final Context mContext;

    /**
     * Both receiver operations run on the main thread, so the check and assignment of
     * mProviderChangedReceiver happen on one thread and in message order.
     */
    public Handler mMainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            switch (what) {
                case MSG_REG_PROVIDER_RECEIVER:
                    // Skips registration when a receiver is already held, so a duplicate message
                    // adds no second receiver.
                    if (mProviderChangedReceiver == null) {
                        mProviderChangedReceiver = new BroadcastReceiver() {
                            @Override
                            public void onReceive(Context context, Intent intent) {
                                // Any change to enabled providers triggers a new request, subject
                                // to the five-second throttle.
                                requestLocation();
                            }
                        };
                        mContext.registerReceiver(mProviderChangedReceiver,
                                new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
                    }
                    break;
                case MSG_UNREG_PROVIDER_RECEIVER:
                    if (mProviderChangedReceiver != null) {
                        mContext.unregisterReceiver(mProviderChangedReceiver);
                        // Cleared so that a later register message creates a fresh receiver.
                        mProviderChangedReceiver = null;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private final static int MSG_REG_PROVIDER_RECEIVER                       = 0;
    private final static int MSG_UNREG_PROVIDER_RECEIVER                     = 1;

    /**
     * Runs on the location handler thread, whose looper is passed to requestLocationUpdates.
     */
    public LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            Log.CoreSvc.i(TAG, "Mobile Location is updated : ");
            setCurrentMobileLocation(locationResult.getLastLocation());
            if(mLocationUpdateDisposable != null && !mLocationUpdateDisposable.isDisposed()) {
                mLocationUpdateSubject.onNext(true);
            }
        }

        @Override
        public void onLocationAvailability(LocationAvailability locationAvailability) {
            Log.CoreSvc.i(TAG, "onLocationAvailability : " + locationAvailability.isLocationAvailable());
            if(locationAvailability.isLocationAvailable()) {
                // This is the first point where mLocationManager is assigned.
                mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
                // Platform lookups run only while no watch location is held, so once one is
                // stored, later availability reports skip them.
                if(isLocationEnabled() && mCurrentWatchLocation == null) {
                    requestCurrentLocation();
                    // Fills the watch slot at once from a cached fix; the asynchronous
                    // requestCurrentLocation results may overwrite it later.
                    mCurrentWatchLocation = getLastKnownLocation();
                }
            }
        }
    };

    public GeoLocationManager(Context context) {
        mContext = context;
        mLocationUpdateSubject = PublishSubject.create();
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
    }

    @Override
    public Location getCurrentLocation() throws SecurityException {
        // Example: with a mobile fix stored, the watch fix is ignored; after stop both slots are
        // null and this returns null.
        return mCurrentMobileLocation != null ? mCurrentMobileLocation : mCurrentWatchLocation;
    }

    public final void setCurrentMobileLocation(Location location) {
        // Only non-null fixes are tracked; a null still clears the slot below.
        if(location != null) {
            BixbyTracker.trackEvent(TrackingEvent.LATITUDE, location.getLatitude());
            BixbyTracker.trackEvent(TrackingEvent.LONGITUDE, location.getLongitude());
        }
        else
            Log.CoreSvc.e(TAG, "updated Location is null");

        mCurrentMobileLocation = location;
    }

    public final void setCurrentWatchLocation(Location location) {
        mCurrentWatchLocation = location;
    }

    public boolean start() throws SecurityException {
        Log.CoreSvc.i(TAG, "start()");

        // Repeated calls do nothing and still report success.
        if (isStarted()) {
            return true;
        }

        // Must precede requestLocation, which emits on the subject created here.
        initLocationRequest();
        registerProviderChangedReceiver();
        requestLocation();
        mIsStarted = true;
        return true;
    }

    public final void initLocationRequest() {
        mLocationHandlerThread = new HandlerThread(TAG);
        mLocationHandlerThread.start();
        mRequestSubject = BehaviorSubject.create();
        mDisposable = mRequestSubject
                .observeOn(AndroidSchedulers.from(mLocationHandlerThread.getLooper()))
                .throttleFirst(5, TimeUnit.SECONDS)
                .subscribe(o -> {
                    handleRequestLocation();
                }, e -> {
                    // An error ends the subscription, so no further requests are handled until
                    // stop and start rebuild it.
                    Log.CoreSvc.e(TAG, "Error during observing event", e);
                });
    }

    public boolean isStarted() {
        return mIsStarted;
    }

    public void stop() {
        mCurrentMobileLocation = null;
        mCurrentWatchLocation = null;
        // Only posts the unregister message; the receiver is removed later on the main thread.
        unregisterReceiver();

        removeLocationListener();
        // quitSafely lets messages already queued finish before the looper ends.
        if (mLocationHandlerThread != null) mLocationHandlerThread.quitSafely();
        if (mDisposable != null) mDisposable.dispose();
        if (mLocationUpdateDisposable != null) mLocationUpdateDisposable.dispose();
        // Lets a later start rebuild the thread, the subject and the receiver.
        mIsStarted = false;
    }

    @Override
    public void requestUpdate() {
        // Goes through the throttled subject, unlike runAfterLocationUpdated, which requests
        // directly.
        if (isStarted())
            requestLocation();
        else
            Log.CoreSvc.e(TAG, "GeoLocationManager is not started.");
    }

    @Override
    public void runAfterLocationUpdated(Runnable after) {
        runAfterLocationUpdated(after, 2000, false);
    }

    /**
     * Only one wait exists at a time: a new call disposes the previous wait, whose task then never
     * runs.
     */
    public void runAfterLocationUpdated(Runnable after, int timeout, boolean clear) {
        if(mLocationUpdateDisposable != null && !mLocationUpdateDisposable.isDisposed()) {
            mLocationUpdateDisposable.dispose();
        }

        // timeout errors if no signal arrives in the window; both branches run the task once and
        // remove the fused listener, so with timeout 2000 and no fix, the error branch fires after
        // 2 s.
        mLocationUpdateDisposable = mLocationUpdateSubject.timeout(timeout, TimeUnit.MILLISECONDS).subscribe(result -> {
            after.run();
            mLocationUpdateDisposable.dispose();
            removeLocationListener();
        }, e -> {
            Log.CoreSvc.e(TAG, "run after error : " + e.getMessage());
            // With clear set, the stored fixes are dropped, so the task sees null from
            // getCurrentLocation after a timeout.
            if(clear) {
                setCurrentMobileLocation(null);
                setCurrentWatchLocation(null);
            }
            after.run();
            mLocationUpdateDisposable.dispose();
            removeLocationListener();
        });

        // Requests directly with the same timeout, bypassing the five-second throttle.
        handleRequestLocation(timeout);
    }

    public final void requestLocation() {
        Log.CoreSvc.i(TAG, "requestLocation()");
        mRequestSubject.onNext(1);
    }

    public final void handleRequestLocation() {
        handleRequestLocation(REQUEST_TIMEOUT_MILLIS);
    }

    public final void handleRequestLocation(int timeout) {
        Log.CoreSvc.i(TAG, "handleRequestLocation()");
        // Without all three permissions both slots are cleared, so getCurrentLocation returns
        // null.
        if (!hasLocationPermission()) {
            Log.CoreSvc.i(TAG, "denied location permission");
            mCurrentMobileLocation = null;
            mCurrentWatchLocation = null;
            return;
        }

        LocationRequest newLocationRequest = new LocationRequest();
        // Interval and expiration both equal timeout; with 2000 ms, updates are asked for every 2
        // s and the request ends after 2 s.
        newLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        newLocationRequest.setInterval(timeout);
        newLocationRequest.setExpirationDuration(timeout);
        // Results go to the shared mLocationCallback on the location handler thread.
        mFusedLocationProviderClient.requestLocationUpdates(newLocationRequest, mLocationCallback, mLocationHandlerThread.getLooper());
    }

    /**
     * Only posts a message; the work happens in mMainHandler.
     */
    public final synchronized void registerProviderChangedReceiver() {
        mMainHandler.sendEmptyMessage(MSG_REG_PROVIDER_RECEIVER);
    }

    public final synchronized void unregisterReceiver() {
        mMainHandler.sendEmptyMessage(MSG_UNREG_PROVIDER_RECEIVER);
    }

    @Override
    public boolean isLocationEnabled() {
        if (mLocationManager == null) {
            Log.CoreSvc.e(TAG, "locationManager is null");
            return false;
        }
        // The passive provider does not count as enabled location.
        if (mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
            return true;

        Log.CoreSvc.e(TAG, "LocationService is disabled");
        return false;
    }

    @Override
    public void setLocationEnabled(boolean enabled) {
        Log.CoreSvc.i(TAG, "setLocationEnabled : " + enabled);
        // From Android P a per-user setter is found by reflection and called with the SEM_CURRENT
        // handle; any failure is logged and the setting is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                LocationManager locationManager =
                        (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
                Method method = locationManager.getClass().getMethod(
                        "setLocationEnabledForUser", boolean.class, UserHandle.class);
                UserHandle userHandle = (UserHandle) UserHandle.class.getField("SEM_CURRENT").get(null);
                method.invoke(locationManager, enabled, userHandle);
            } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException | NoSuchFieldException e) {
                Log.CoreSvc.e(TAG, e.getMessage());
            }
        } else {
            // Older releases write the secure location mode directly: high accuracy for on, off
            // otherwise.
            Settings.Secure.putInt(mContext.getContentResolver(),
                    Settings.Secure.LOCATION_MODE, enabled ? Settings.Secure.LOCATION_MODE_HIGH_ACCURACY
                            : Settings.Secure.LOCATION_MODE_OFF);
        }
    }

    public final void requestCurrentLocation() {
        if (mLocationManager == null) {
            Log.CoreSvc.e(TAG, "requestCurrentLocation(), locationManager is null");
            return;
        }

        // Each enabled provider is asked separately, so several callbacks may arrive and the last
        // non-null one holds the watch slot.
        for (String provider : PROVIDERS) {
            boolean enabled = mLocationManager.isProviderEnabled(provider);
            if (!enabled) continue;

            // Results arrive on the main executor, not on the location handler thread.
            mLocationManager.getCurrentLocation(provider, null, mContext.getMainExecutor(), location -> {
                Log.CoreSvc.i(TAG, "Watch Location is updated : provider -" + provider);
                if(location == null) {
                    return;
                }

                setCurrentWatchLocation(location);

                if(mLocationUpdateDisposable != null && !mLocationUpdateDisposable.isDisposed()) {
                    mLocationUpdateSubject.onNext(true);
                }
            });
        }
    }

    public final Location getLastKnownLocation() {
        if (mLocationManager == null) {
            Log.CoreSvc.e(TAG, "getLastKnownLocation(), locationManager is null");
            return null;
        }

        Location location = null;
        // Stops at the first enabled provider with a cached fix: if GPS is enabled without one and
        // network has one, the network fix is returned.
        for (String provider : PROVIDERS) {
            boolean enabled = mLocationManager.isProviderEnabled(provider);
            if (!enabled) continue;

            location = mLocationManager.getLastKnownLocation(provider);
            if (location != null) break;
        }

        if (location == null) Log.CoreSvc.i(TAG, "Last Known Location is null");
        return location;
    }

    @Override
    public void onCreate() {
        start();
    }

    @Override
    public void onDestroy() {
        stop();
    }

    public final boolean hasLocationPermission() {
        // All three permissions must be granted.
        return mContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                mContext.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                mContext.checkSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public final void removeLocationListener() {
        // Removes the shared fused callback, which ends updates from every request this class has
        // made.
        if (mFusedLocationProviderClient != null)
            mFusedLocationProviderClient.removeLocationUpdates(mLocationCallback);
    }

    @Override
    public int getThreadType() {
        return 1;
    }
}
