/*
 * Delivers network-provider location updates to caller listeners through an RxJava Observable with
 * a timeout. requestLocation disposes any earlier request for the same listener. It then creates
 * an Observable whose subscription registers a platform listener, and stores the Disposable.
 * requestUpdates disposes that subscription and unregisters the platform listener. Both maps are
 * keyed by the caller's listener, so a new request for the same caller replaces the old one. A
 * timeout or any other stream error is logged and passed to requestUpdates, which tears the
 * request down.
 */
package com.samsung.android.bixby.agent.vendor.aosp;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.samsung.android.bixby.agent.location.util.GeoLocationControl;
import com.samsung.android.bixby.agent.location.util.VendorLog;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class AospGeoLocationService implements GeoLocationControl {
    /**
     * Maps each caller listener to the platform listener registered for it; removeUpdates needs
     * that same object later.
     */
    private final ConcurrentHashMap<LocationListener, android.location.LocationListener> locationListeners =
            new ConcurrentHashMap<>();
    /**
     * Maps each caller listener to its Rx subscription, so a repeated request or requestUpdates
     * can dispose it.
     */
    private final ConcurrentHashMap<LocationListener, Disposable>
            locationRequests = new ConcurrentHashMap<>();

    private void requestNetworkUpdates(LocationListener locationListener2,
                                       LocationManager locationManager, int interval,
                                       ObservableEmitter emitter) {
        // The isDisposed check drops updates that arrive after disposal or a timeout instead of
        // emitting them into a finished stream.
        android.location.LocationListener listener = location -> {
            if (!emitter.isDisposed()) {
                emitter.onNext(location);
            }
        };
        // put returns any platform listener already stored for this caller; removing its updates
        // first leaves only one registration active.
        android.location.LocationListener previous = locationListeners.put(locationListener2, listener);
        if (previous != null) {
            locationManager.removeUpdates(previous);
        }
        // Registration happens inside Observable.create, so it runs when the stream is subscribed;
        // 100 ms is the minimum time between updates.
        locationManager.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER, 100L,
                interval,
                listener);
    }

    private void onLocationRequestError(Context context, LocationListener listener, Throwable
            throwable) {
        VendorLog.error("AospGeoLocationService", "requestLocationUpdates " +
                "error: " + throwable.toString());
        // Every stream error ends in requestUpdates, which disposes the subscription and
        // unregisters the platform listener; no retry is made.
        requestUpdates(context, listener);
    }

    @Override
    public void requestLocation(Context context, int interval, int updates,
                                LocationListener locationListener2) {
        if (context == null) {
            VendorLog.error("AospGeoLocationService", "Null context");
            return;
        }

        if (locationListener2 == null) {
            VendorLog.error("AospGeoLocationService", "Null listener");
            return;
        }
        LocationManager locationManager =
                (LocationManager) context.getSystemService(
                        Context.LOCATION_SERVICE);

        if (locationManager == null) {
            VendorLog.error("AospGeoLocationService", "Getting " +
                    "LOCATION_SERVICE failed");

            return;
        }

        // Disposing the earlier subscription first keeps two timeouts from running for the same
        // caller.
        Disposable previousRequest = locationRequests.remove(locationListener2);
        if (previousRequest != null && !previousRequest.isDisposed()) {
            previousRequest.dispose();
        }

        // The timeout uses updates as seconds between items. For example, with updates 30 the
        // stream errors if no location arrives within 30 s of subscribing or of the previous one.
        Disposable disposable = Observable.create(emitter -> requestNetworkUpdates
                (locationListener2, locationManager, interval, emitter))
                .timeout(updates, TimeUnit.SECONDS)
                .subscribe(v -> locationListener2.onLocationChanged((Location) v),
                        t -> onLocationRequestError(context, locationListener2, t));

        // create runs synchronously on subscribe, so by this point requestNetworkUpdates has
        // already stored the platform listener for this caller.
        locationRequests.put(locationListener2, disposable);
    }

    @Override
    public void requestUpdates(Context context, LocationListener locationListener2) {

        if (context == null) {
            VendorLog.error("AospGeoLocationService", "Null context");
            return;
        }

        if (locationListener2 == null) {
            VendorLog.error("AospGeoLocationService", "Null listener");
            return;
        }

        // Disposing first stops emissions and cancels the timeout before the platform listener is
        // removed.
        Disposable previousRequest = locationRequests.remove(locationListener2);
        if (previousRequest != null && !previousRequest.isDisposed()) {
            previousRequest.dispose();
        }

        LocationManager locationManager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            VendorLog.error("AospGeoLocationService", "Getting LOCATION_SERVICE failed");
            return;
        }

        // A listener that never had a request finds no entry here, and removeUpdates is skipped.
        android.location.LocationListener listener = locationListeners.remove(locationListener2);
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
    }
}
