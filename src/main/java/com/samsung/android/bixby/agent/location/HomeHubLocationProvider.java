/*
 * Supplies locations from two coordinate values stored in a settings content provider. When both
 * stored values are missing, unreadable or zero, it falls back to the platform network provider. A
 * plain request pushes a tick into a subject that is observed on a dedicated handler thread and
 * throttled to one tick per five seconds; each tick reads the stored coordinates. A timed request
 * subscribes to an availability subject: a location arriving while that subscription is live emits
 * true and runs the callback, while no arrival within the timeout runs the callback through the
 * error path. start must run before requestLocation, because the tick subject is created there.
 */
package com.samsung.android.bixby.agent.location;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.HandlerThread;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.location.util.GeoLocationControl;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.concurrent.TimeUnit;

public class HomeHubLocationProvider implements LocationProvider {

    private static final String TAG = "HomeHubGeoLocation";

    private static final String PROVIDER_DB_SERVER = "com.samsung.android.pluginprovider.db";

    private static final String KEY_LATITUDE_TABLENAME = "setting/key_location_latitude";

    private static final String KEY_LONGITUDE_TABLENAME = "setting/key_location_longitude";

    /**
     * Length of the throttle window in seconds; ticks that arrive within it after a handled tick
     * are dropped.
     */
    private static final long REQUEST_CYCLE = 5L;

    /**
     * Timeout in milliseconds used by requestLocationWithDefaultTimeout.
     */
    private static final int DEFAULT_TIMEOUT_MSEC = 2000;

    private final Context context;

    /**
     * Most recent location delivered, which may be null; stop clears it, and so does a timed
     * request that fails with setLocationNull set.
     */
    private Location lastLocation;

    private HandlerThread handlerThread;

    /**
     * Created in startLocationUpdates, so it stays null until start has run.
     */
    private BehaviorSubject<Object> tickerSubject;

    private Disposable locationSubscription;

    /**
     * A PublishSubject, so it gives no earlier values to a new subscriber; only locations arriving
     * after a timed request subscribes can complete it.
     */
    private final Subject<Boolean> availabilitySubject;

    /**
     * Live only while a timed request waits; its state decides whether an arriving location
     * signals availability.
     */
    private Disposable timeoutSubscription;

    private boolean started;

    private final GeoLocationControl.LocationListener locationListener = location -> {
        onLocationChanged(location);
    };

    /**
     * Fixes from the platform network provider go through the same path as cached reads, so they
     * can also complete a pending timed request.
     */
    private final android.location.LocationListener networkListener = location -> notifyListener(location);

    public HomeHubLocationProvider(Context context) {
        this.context = context;
        availabilitySubject = PublishSubject.create();
    }

    private void sendLocationRequest() {
        LogModule.CoreSvc.info(TAG, "requestLocation()");

        // The pushed value is ignored; only the arrival of a tick matters.
        tickerSubject.onNext(1);
    }

    private void updateLocation(final Location location) {
        if (location != null) {
            BixbyTracker.trackEvent(TrackingEvent.LATITUDE, location.getLatitude());
            BixbyTracker.trackEvent(TrackingEvent.LONGITUDE, location.getLongitude());
        } else {
            LogModule.CoreSvc.error(TAG, "updated Location is null");
        }
        // A null location is stored as well, which clears the last location.
        lastLocation = location;
    }

    private Location readCachedLocation() {

        ContentResolver resolver = ContextHolder.getContentResolver();

        if (resolver == null) {
            LogModule.CoreSvc.info(TAG, "resolver is null");
            return null;
        }

        // Coordinates start at zero, so an axis whose row is absent stays at 0.
        Location cachedLocation = new Location("");

        // The coordinate value is stored in the third column of the first row
        Uri latitudeUri = Uri.parse("content://" + PROVIDER_DB_SERVER + "/" + KEY_LATITUDE_TABLENAME);
        try (Cursor latitudeCursor = resolver.query(latitudeUri, null, null, null, null)) {
            if (latitudeCursor != null) {
                if (latitudeCursor.moveToNext()) {
                    String data = latitudeCursor.getString(2);
                    // The value is parsed as a float before being stored as a double; a
                    // non-numeric or null value throws and is caught below.
                    cachedLocation.setLatitude(Float.parseFloat(data));
                }
            }
        } catch (Exception ex) {
            LogModule.CoreSvc.error(TAG, " failed to get latitude! : " + ex.getMessage());
            // A failure on either axis discards the whole cached location.
            return null;
        }

        Uri longitudeUri = Uri.parse("content://" + PROVIDER_DB_SERVER + "/" + KEY_LONGITUDE_TABLENAME);
        try (Cursor longitudeCursor = resolver.query(longitudeUri, null, null, null, null)) {
            if (longitudeCursor != null) {
                if (longitudeCursor.moveToNext()) {
                    String data = longitudeCursor.getString(2);
                    cachedLocation.setLongitude(Float.parseFloat(data));
                }
            }
        } catch (Exception ex) {
            LogModule.CoreSvc.error(TAG, " failed to get longitude! : " + ex.getMessage());
            return null;
        }

        return cachedLocation;
    }

    private void handleRequestLocation() {
        LogModule.CoreSvc.info(TAG, "handleRequestLocation()");
        Location location = readCachedLocation();
        // Example: if both rows are absent, latitude and longitude both stay 0, which counts as no
        // cached value and triggers the network lookup; a location with only one zero axis is used
        // as it is.
        if (null == location || (location.getLongitude() == 0 && location.getLatitude() == 0)) {
            requestFromLocationManager();
        } else {
            // Uses the same listener as network fixes, so a pending timed request gets its
            // availability signal from a cached hit.
            locationListener.onLocationChanged(location);
        }
    }

    private void startLocationUpdates() {

        handlerThread = new HandlerThread(TAG);
        handlerThread.start();

        tickerSubject = BehaviorSubject.create();

        // Ticks move to the handler thread's looper, and throttleFirst keeps the first tick of
        // each five-second window. Example: ticks at 0 s, 2 s and 6 s lead to reads at 0 s and 6
        // s.
        locationSubscription = tickerSubject.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.from(handlerThread.getLooper()))
                .throttleFirst(REQUEST_CYCLE, TimeUnit.SECONDS).subscribe(o -> {
                            onTick(o);
                        },
                        e -> LogModule.CoreSvc.errorWithThrowable(TAG, "Error during observing event", e));
    }

    private void onTick(Object event) {
        handleRequestLocation();
    }

    private void onLocationChanged(Location location) {
        LogModule.CoreSvc.info(TAG, "onLocationChanged, hasLocation=" + (location != null));
        updateLocation(location);
        // Signals only while a timed request's subscription is live, so a location arriving after
        // a timeout or cancel emits nothing.
        if (timeoutSubscription != null && !timeoutSubscription.isDisposed()) {
            availabilitySubject.onNext(true);
        }
    }

    private void notifyListener(Location location) {
        locationListener.onLocationChanged(location);
    }

    /**
     * Runs the callback on the first availability value, then disposes the subscription so later
     * locations stop signalling.
     */
    private void runAfterTimeout(Runnable callback, Boolean isLocationAvailable) {
        callback.run();
        timeoutSubscription.dispose();
    }

    /**
     * Reached when no location arrives within the timeout; the callback still runs, optionally
     * after the last location is cleared.
     */
    private void runAfterError(boolean setLocationNull, Runnable errorCallback, Throwable e) {
        LogModule.CoreSvc.error(TAG, "run after error : " + e.getMessage());
        if (setLocationNull) {
            updateLocation(null);
        }
        errorCallback.run();
        timeoutSubscription.dispose();
    }

    /**
     * Asks for network updates with a minimum of 100 ms and 100 m between them, and stores the
     * last known network fix at once; that fix may be null.
     */
    private void requestFromLocationManager() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // When the network provider is disabled, nothing is requested and lastLocation keeps its
        // value.
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            locationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER, 100, 100, networkListener);
            updateLocation(locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER));
        }
    }

    void start() {
        LogModule.CoreSvc.info(TAG, "start()");

        // Repeated calls are ignored until stop resets the started flag.
        if (isStarted()) {
            return;
        }

        startLocationUpdates();
        started = true;
    }

    /**
     * Removes network updates, lets the handler thread quit after its due messages, and disposes
     * the tick subscription; a later start creates new ones.
     */
    void stop() {
        ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(networkListener);
        lastLocation = null;
        if (handlerThread != null) {
            handlerThread.quitSafely();
        }
        if (locationSubscription != null && !locationSubscription.isDisposed()) {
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
        // isAvailable returns true in this class, so the else branch does not run here.
        if (isAvailable()) {
            // A new timed request replaces a pending one, and the replaced request's callback does
            // not run.
            if (timeoutSubscription != null && !timeoutSubscription.isDisposed()) {
                timeoutSubscription.dispose();
            }
            // timeout signals an error when no value arrives within timeoutMSec milliseconds.
            // Example: with 2000 ms and no location by then, runAfterError runs the callback.
            timeoutSubscription = availabilitySubject.timeout(timeoutMSec, TimeUnit.MILLISECONDS)
                    .subscribe(value -> {
                        runAfterTimeout(callback, value);
                    }, e -> {
                        runAfterError(setLocationNull, callback, e);
                    });

            // The subscription is made first, so a location found synchronously in the cache is
            // not missed; this lookup runs directly rather than through the throttled tick.
            handleRequestLocation();
        } else {
            callback.run();
        }
    }

    boolean isStarted() {
        return started;
    }

    @Override
    public void dispose() {
        if (timeoutSubscription != null && !timeoutSubscription.isDisposed()) {
            LogModule.CoreSvc.info(TAG, "disposeLocationUpdate()");
            timeoutSubscription.dispose();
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

    @Override
    public boolean isAvailable() {
        return true;
    }
}
