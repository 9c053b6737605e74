/*
 * Binds to the Bixby core service and, once connected, acts on the requested notification type.
 * For the normal and punch-out types it asks the reminder app for its parking reminder through
 * resolveUri. It parses the JSON, pulls coordinates and address lines from the memo's map link,
 * posts a reminder notification, saves its id and unbinds. The punch-out type retries every 10
 * seconds when no usable reminder comes back. The CARD type only calls the callback. The service
 * reference, bound flag, pending Rx tasks and retry count are shared across calls, and reset
 * clears them all except the count.
 */
package com.samsung.android.bixby.assistanthome.parking;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CoreServiceLoader;
import com.samsung.android.bixby.agent.api.VoiceServiceController;
import com.samsung.android.bixby.assistanthome.base.AppContextHolder;
import com.samsung.android.bixby.assistanthome.parking.data.ParkingSpot;
import com.samsung.android.bixby.assistanthome.parking.data.ReminderContent;
import com.samsung.android.bixby.assistanthome.parking.notification.ParkingNotificationHelper;
import com.samsung.android.bixby.assistanthome.parking.util.ParkingConfig;
import com.samsung.android.bixby.assistanthome.parking.util.ParkingUtil;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class ParkingServiceConnection implements ServiceConnection {
    /**
     * Wait between punch-out retries when no usable reminder is returned.
     */
    private static final long retryDelayMillis = TimeUnit.SECONDS.toMillis(10);
    /**
     * Slack allowed when a reminder's time is slightly earlier than the saved reminder time.
     */
    private static final long staleToleranceMillis = TimeUnit.SECONDS.toMillis(10);

    private VoiceServiceController bixbyCoreService;
    private ParkingCallback callback;
    private ParkingConfig.NotificationType notificationType;
    /**
     * Set only after a successful onServiceConnected. unbind calls unbindService only while this
     * is true.
     */
    private boolean bound = false;

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Counts failed punch-out attempts. It goes back to 0 on success or after the tenth retry.
     */
    private int retryCount = 0;

    /**
     * Clearing the CompositeDisposable disposes every pending timer or background task, so a
     * scheduled retry is cancelled.
     */
    private void reset() {
        bixbyCoreService = null;
        bound = false;
        disposables.clear();
    }

    private void notifyCardCallback() {
        if (callback != null) {
            callback.onComplete();
        }
    }

    /**
     * Makes a single attempt with no retry, unlike the punch-out path.
     */
    private void notifyNormalReminder() {
        LogModule.AssiHome.info("ParkingServiceConnection", "notifyParkingReminderForNormal");
        Context context = AppContextHolder.getContext();

        ParkingSpot parkingSpot = loadParkingReminder();

        if (parkingSpot == null) {
            LogModule.AssiHome.e("ParkingServiceConnection", "parkingReminder is null");
            return;
        }
        showReminder(context, parkingSpot);
    }

    private void notifyPunchOutReminder() {
        LogModule.AssiHome.info("ParkingServiceConnection", "notifyParkingReminderForPunchOut");

        // Trace: each failure increments the count and schedules another call. After the tenth
        // retry is scheduled the count is 10, so that call stops. This gives 11 load attempts
        // spread over about 100 seconds.
        if (retryCount == 10) {
            LogModule.AssiHome.e("ParkingServiceConnection", "Reminder data is not refreshed");
            retryCount = 0;
            return;
        }

        Context context = AppContextHolder.getContext();
        ParkingSpot parkingSpot = loadParkingReminder();

        if (parkingSpot == null) {
            LogModule.AssiHome.e("ParkingServiceConnection", "parkingReminder is null");
            // The retry is added to disposables, so unbind or disconnect cancels it before it
            // fires.
            disposables.add(io.reactivex.Completable.timer(retryDelayMillis, TimeUnit.MILLISECONDS).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(this::notifyPunchOutReminder));
            retryCount++;
            return;
        }

        showReminder(context, parkingSpot);
        retryCount = 0;
    }

    /**
     * Any other type, including null, does nothing.
     */
    private void notifyByType() {
        if (notificationType == ParkingConfig.NotificationType.NOTI_PUNCH_OUT) {
            notifyPunchOutReminder();
        } else if (notificationType == ParkingConfig.NotificationType.NOTI_NORMAL) {
            notifyNormalReminder();
        } else if (notificationType == ParkingConfig.NotificationType.CARD) {
            notifyCardCallback();
        }
    }

    private void dispatchNotification() {
        // On the main thread the work moves to the io scheduler, so the synchronous resolveUri
        // call and JSON parsing stay off it. Other threads run it inline.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            disposables.add(io.reactivex.Completable.fromAction(this::notifyByType).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe());
        } else {
            notifyByType();
        }
    }

    private void showReminder(Context context, ParkingSpot parkingSpot) {
        ParkingNotificationHelper.notifyReminder(context, parkingSpot);
        ParkingUtil.saveParkingReminderId(context, parkingSpot.getId());
        // Each shown reminder ends the connection, and reset cancels any pending work.
        unbind(context);
    }

    /**
     * If the service is already connected it dispatches at once. Otherwise binding with
     * auto-create defers dispatch to onServiceConnected. A null context with no service does
     * nothing.
     */
    public void bind(Context context, ParkingConfig.NotificationType notificationType) {
        LogModule.AssiHome.info("ParkingServiceConnection", "bind : " + notificationType);

        this.notificationType = notificationType;

        if (bixbyCoreService != null) {
            dispatchNotification();
        } else if (context != null) {
            Intent intent = new Intent(context, CoreServiceLoader.getCoreServiceClass());

            context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Returns null on any failure: no service, empty response, bad JSON, missing fields,
     * unparsable memo, no timezone or a stale time.
     */
    public ParkingSpot loadParkingReminder() {
        if (bixbyCoreService == null) {
            LogModule.AssiHome.e("ParkingServiceConnection", "mBixbyCoreService is null");
            return null;
        }

        String stateString = bixbyCoreService.resolveUri(Uri.parse("bixby://com.samsung.android.app.reminder/viv.reminderApp.ViewParkingReminder/background?MR=201809"));
        if (TextUtils.isEmpty(stateString)) {
            return null;
        } else {
            // Gson cannot map the string "None" to an image object, so that array is rewritten as
            // empty before parsing.
            stateString = stateString.replace("\"attachedImages\":[\"None\"]", "\"attachedImages\":[]");
        }

        Gson jsonResultSerializer = new Gson();

        ReminderContent reminderContents = null;
        try {
            reminderContents = jsonResultSerializer.fromJson(stateString, ReminderContent.class);
        } catch (JsonSyntaxException e) {
            LogModule.AssiHome.e("ParkingServiceConnection", "loadParkingReminderData() : " + e.toString());
            return null;
        }

        if (reminderContents == null || !reminderContents.isResultValid() || TextUtils.isEmpty(reminderContents.getId()) || TextUtils.isEmpty(reminderContents.getMemo())) {
            LogModule.AssiHome.e("ParkingServiceConnection", "reminderContents null");
            return null;
        }

        String memo = reminderContents.getMemo();
        // Prefixes are tried in order, and the first one found in the memo is used.
        String[] locationUrls = {"https://maps.google.com/maps?q=", "https://mo.amap.com/?q="};
        String locationUrl = null;

        for (String url : locationUrls) {
            if (memo.contains(url)) {
                locationUrl = url;
                break;
            }
        }

        if (locationUrl == null) {
            LogModule.AssiHome.e("ParkingServiceConnection", "memo's location url is null");
            return null;
        }

        // The memo contains the prefix, and the prefix has no newline, so some line matches and
        // locationLine stays within the array.
        String[] memoSplit = memo.split("\n");
        int locationLine = 0;
        for (String memoLine : memoSplit) {
            if (memoLine.contains(locationUrl)) {
                break;
            }
            locationLine++;
        }

        // The address line must precede the location link line.
        if (locationLine <= 0) {
            LogModule.AssiHome.e("ParkingServiceConnection", "IndexOutOfBoundException ");
            return null;
        }

        // Example: memo "Home\nMain St\n<prefix>37.5,127.0" gives locationLine 2, title "Home" and
        // address "Main St". With locationLine 1 the title is empty.
        String addressTitle = locationLine >= 2 ? memoSplit[locationLine - 2] : "";

        String addressLine = memoSplit[locationLine - 1];

        String locationString = memoSplit[locationLine];
        // Removes the prefix and anything from the first '&'. For example, "37.5,127.0&z=15"
        // becomes "37.5,127.0".
        locationString = locationString.replace(locationUrl, "");
        if (locationString.contains("&")) {
            int index = locationString.indexOf("&");
            locationString = locationString.substring(0, index);
        }

        String[] locationSplit = locationString.split(",");
        // Exactly one comma is required, giving latitude then longitude.
        if (locationSplit.length != 2) {
            LogModule.AssiHome.e("ParkingServiceConnection", "location is null");
            return null;
        }

        double latitude;
        double longitude;
        try {
            latitude = Double.parseDouble(locationSplit[0]);
            longitude = Double.parseDouble(locationSplit[1]);
        } catch (NumberFormatException e) {
            LogModule.AssiHome.e("ParkingServiceConnection", "loadParkingReminderData() : " + e.toString());
            return null;
        }

        String imageUri = "";
        List<ReminderContent.AttachedImage> images = reminderContents.getAttachedImages();
        // Only the first attached image's URI is used. Otherwise it stays empty.
        if (images != null && images.size() > 0) {
            if (!TextUtils.isEmpty(images.get(0).getUri())) {
                imageUri = images.get(0).getUri();
            }
        }

        Calendar cal;
        ReminderContent.Date2 date;
        ReminderContent.Time time;
        ReminderContent.DateTime dateTime;

        dateTime = reminderContents.getWhen().getDateTime();
        date = dateTime.getDate();
        time = dateTime.getTime();

        String tz = time.getTimezone();
        if (TextUtils.isEmpty(tz)) {
            LogModule.AssiHome.e("ParkingServiceConnection", "timezone is null");
            return null;
        }
        cal = Calendar.getInstance(TimeZone.getTimeZone(tz));
        // Calendar months are zero-based, so the reminder's month is reduced by 1.
        cal.set(date.getYear(), date.getMonth() - 1, date.getDay(), time.getHour(), time.getMinute(), time.getSecond());

        long timestamp = cal.getTimeInMillis();
        // Example: with a saved time of 100000 ms, any reminder timestamp below 90000 is rejected.
        // On the punch-out path that null leads to a retry.
        if (ParkingUtil.getReminderSaveTime() - staleToleranceMillis > timestamp) {
            LogModule.AssiHome.e("ParkingServiceConnection", "received reminder isn't latest one");
            return null;
        }

        return new ParkingSpot(reminderContents.getId(), timestamp, latitude, longitude, addressLine, imageUri, addressTitle);
    }

    public void unbind(Context context) {
        LogModule.AssiHome.info("ParkingServiceConnection", "unbind");
        // reset runs even when unbindService is skipped, so state is always cleared.
        if (bixbyCoreService != null && context != null && bound) {
            context.unbindService(this);
        }
        reset();
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        LogModule.AssiHome.info("ParkingServiceConnection", "onServiceConnected");
        // Only a binder implementing VoiceServiceController is accepted. Anything else leaves the
        // connection unused.
        if (service instanceof VoiceServiceController) {
            bixbyCoreService = (VoiceServiceController) service;
            dispatchNotification();
            bound = true;
        } else {
            LogModule.AssiHome.e("ParkingServiceConnection", "Connected service is not an IBixbyCoreService");
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName arg0) {
        LogModule.AssiHome.info("ParkingServiceConnection", "onServiceDisconnected");
        // On disconnect the service reference is dropped and any pending retry is cancelled.
        reset();
    }
}
