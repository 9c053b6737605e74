/*
 * Keeps the latest device location for briefings and refreshes it on its own handler thread.
 * start() creates that thread and an Rx subject with a five-second throttle, registers a receiver
 * for provider changes and fires the first trigger. Each trigger that passes asks the vendor
 * location control for a fix and then reads the cached last known location. Fixes sent to the
 * wrapped listener also overwrite lastLocation, which getCurrentLocation returns. setListener
 * should run before start so that requests carry the wrapper, and stop() clears the location and
 * tears down the receiver, thread and subscription.
 */
package com.samsung.android.bixby.agent.briefing.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.HandlerThread;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.location.util.GeoLocationControl;
import com.samsung.android.bixby.agent.location.util.Vendor;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;

public class SamsungGeoLocation {

    /**
     * getLastKnownLocation checks these in this order, so a GPS fix wins over network, and passive
     * is used only when neither yields one.
     */
    private static final String[] PROVIDERS = {
                LocationManager.GPS_PROVIDER,
                LocationManager.NETWORK_PROVIDER,
                LocationManager.PASSIVE_PROVIDER
        };

    private BroadcastReceiver providerReceiver;
    private final Context context;
    private Location lastLocation;
    private GeoLocationControl.LocationListener listener;
    private HandlerThread handlerThread;
    private Disposable subscription;
    /**
     * Created only in start(), and requestLocation dereferences it, so nothing may trigger a
     * request before start.
     */
    private BehaviorSubject<Object> trigger;

    public SamsungGeoLocation(Context context) {
        this.context = context;
    }

    private Location getLastKnownLocation() {
        Location lastKnownLocation = null;

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        if (locationManager == null) {
            LogModule.BriefingService.error("SamsungGeoLocation", "getLastKnownLocation(), locationManager is null");
            return null;
        }

        // Disabled providers are skipped, and an enabled provider with no cached fix falls through
        // to the next one.
        for (String provider : PROVIDERS) {
            if (locationManager.isProviderEnabled(provider)) {
                lastKnownLocation = locationManager.getLastKnownLocation(provider);

                if (lastKnownLocation != null) {
                    break;
                }
            }
        }

        if (lastKnownLocation == null) {
            LogModule.BriefingService.error("SamsungGeoLocation", "Last Known Location is null");
        } else {
            LogModule.BriefingService.info("SamsungGeoLocation", "Last Known Location updated");
        }
        return lastKnownLocation;
    }

    private void handleRequestLocation() {
        LogModule.BriefingService.info("SamsungGeoLocation", "handleRequestLocation()");
        // The vendor control gets the wrapped listener, so its fixes reach notifyLocationChanged.
        // The cached fix is stored right away so getCurrentLocation has a value without waiting.
        Vendor.getGeoLocationControl().requestLocation(context,
                100,
                1000,
                listener);

        lastLocation = getLastKnownLocation();
    }

    private void startLocationStream() {
        handlerThread = new HandlerThread("SamsungGeoLocation");
        handlerThread.start();
        trigger = BehaviorSubject.create();

        subscription = trigger
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.from(handlerThread.getLooper()))
                .throttleFirst(5L, TimeUnit.SECONDS)
                .subscribe(this::onTrigger,
                        e -> LogModule.BriefingService.error("SamsungGeoLocation", "Error during observing event", e));
    }

    private void onTrigger(Object op) {
        handleRequestLocation();
    }

    private void notifyLocationChanged(GeoLocationControl.LocationListener appListener, Location location) {
        LogModule.BriefingService.info("SamsungGeoLocation", "onLocationChanged");
        // A null fix is logged and ignored, so the previous location stays, but the app listener
        // still receives the null.
        updateLocation(location);
        if (appListener != null) {
            appListener.onLocationChanged(location);
        }
    }

    /**
     * The null check keeps a repeated start() from registering a second receiver. It shares the
     * instance lock with unregisterProviderReceiver.
     */
    private synchronized void registerProviderReceiver() {
        if (providerReceiver == null) {
            providerReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    requestLocation();
                }
            };
            IntentFilter intent = new IntentFilter("android.location.PROVIDERS_CHANGED");
            context.registerReceiver(providerReceiver, intent);
        }
    }

    private void requestLocation() {
        LogModule.BriefingService.info("SamsungGeoLocation", "requestLocation()");
        trigger.onNext(1);
    }

    private void updateLocation(Location location) {
        if (location != null) {
            lastLocation = location;
        } else {
            LogModule.BriefingService.error("SamsungGeoLocation", "updated Location is null");
        }
    }

    private synchronized void unregisterProviderReceiver() {
        if (providerReceiver != null) {
            context.unregisterReceiver(providerReceiver);
            providerReceiver = null;
        }

        Vendor.getGeoLocationControl().requestUpdates(context, listener);
    }

    public Location getCurrentLocation() {
        LogModule.BriefingService.debug("SamsungGeoLocation", "getCurrentLocation:" + lastLocation);
        return lastLocation;
    }

    public boolean isLocationServiceEnabled() {
        boolean enabled = false;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Passive is not counted here, so only network or GPS makes the service count as enabled.
        if (locationManager != null &&
                (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))) {
            enabled = true;
        }
        LogModule.BriefingService.info("SamsungGeoLocation", "LocationService is : " + enabled);
        return enabled;
    }

    public void setListener(GeoLocationControl.LocationListener listener) {
        // The app listener is captured in a lambda, so each fix first updates lastLocation and is
        // then forwarded. A null argument still installs a wrapper that only updates the cache.
        this.listener = location -> notifyLocationChanged(listener, location);
    }

    public boolean start() {
        LogModule.BriefingService.info("SamsungGeoLocation", "start()");
        startLocationStream();
        registerProviderReceiver();
        requestLocation();
        return true;
    }

    public void stop() {
        // Cleared first so that getCurrentLocation returns null as soon as stopping begins.
        lastLocation = null;
        unregisterProviderReceiver();
        if(handlerThread != null) {
            // quitSafely lets triggers already queued on the looper finish before it stops. The
            // subscription is disposed afterwards.
            handlerThread.quitSafely();
        }
        if(subscription != null) {
            subscription.dispose();
        }
    }
}
