/*
 * Builds the intents behind parking notifications. Three builders produce a conversation-view
 * action intent whose action_request_value extra is a structured goal string: create a parking
 * reminder from a gallery image's EXIF data, create one from coordinates, or view the saved
 * parking reminder. The remaining factories wrap service intents for ParkingIntentService, each
 * with an action string that its onHandleIntent switch dispatches on and the extras for that
 * handler. Every conversation intent is finished by addFlagsAndPackage, which limits it to this
 * app's package.
 */
package com.samsung.android.bixby.assistanthome.parking.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.NewApiWrapper;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.parking.data.ParkingRecord;
import com.samsung.android.bixby.assistanthome.parking.util.ParkingUtil;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

class ParkingIntentBuilder {

    private static final String TAG = "ParkingIntentBuilder";

    /**
     * Reads the image at the given file path in two ways: MediaStore supplies its content URI, and
     * ExifInterface supplies location, capture time and orientation. An EXIF read failure is only
     * logged and leaves no location, a zero timestamp and no rotation, so an intent is still
     * returned.
     */
    static Intent buildIntentFromImage(Context context, final String imageUrl) {
        final float[] latlng = new float[2];
        final Uri imageUri = findImageUri(context, imageUrl);
        // An image not found in MediaStore yields an empty uri value in the goal string.
        final String path = imageUri == null ? "" : imageUri.toString();
        boolean hasLatLong = false;
        long timeStamp = 0;
        int rotation = 0;

        String intentString;

        try {
            final ExifInterface exif = new ExifInterface(imageUrl);
            hasLatLong = exif.getLatLong(latlng);
            // A result of zero or less is replaced below with the current time.
            timeStamp = ParkingUtil.getExifDateTime(exif);

            final int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, -1);
            // Only the three pure rotations map to degrees; flips, transposes, undefined or
            // missing orientation (default -1) keep rotation at 0.
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotation = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotation = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotation = 270;
            }
        } catch (IOException e) {
            LogModule.AssiHome.error(TAG, e.getMessage());
        }

        LogModule.AssiHome.info(TAG, "Longitude " + latlng[0]);
        LogModule.AssiHome.info(TAG, "Latitude " + latlng[1]);
        LogModule.AssiHome.info(TAG, "timeStamp " + timeStamp);

        // Example: a photo without an EXIF date gets the moment this method runs as its created
        // time.
        final Date parsedate = (timeStamp > 0)
                ? new Date(timeStamp)
                : new Date(System.currentTimeMillis());

        String bixbyUri = path;
        // The rotation travels as a query on the URI; for example, 90 degrees turns .../123 into
        // .../123?image-rotation=90, while upright images keep the bare URI.
        if (rotation != 0) {
            bixbyUri = bixbyUri + "?image-rotation=" + rotation;
        }

        // The two templates differ only in the geoLocation block, which is included only when EXIF
        // held coordinates; latlng[0] fills latitude and latlng[1] longitude, in the order
        // getLatLong fills them.
        if (hasLatLong) {
            // Date getters count the year from 1900 and the month from 0, hence the +1900 and +1;
            // the time zone sent is the device default, so the hour, minute and second read here
            // are local time.
            intentString = String.format("intent {goal {viv.reminderApp.CreateParkingLocationReminder }   value {viv.reminderApp.GalleryImage {status {viv.reminderApp.Result(SUCCESS) }   statusCode {viv.reminderApp.statusCode(0) }   uri {viv.reminderApp.Url(%s) }   filepath {viv.reminderApp.ResultDescription(%s)}  dateTime{viv.reminderApp.CreatedTime{ date{viv.time.Date{year{viv.time.Year(%d)} month{viv.time.Month(%d)} day{viv.time.Day(%d)}}} time{viv.time.Time{hour{viv.time.Hour(%d)} minute{viv.time.Minute(%d)} second{viv.time.Second(%d)} timezone{viv.time.TimeZoneId(%s)}}}}} geoLocation{viv.geo.GeoPoint{latitude{viv.geo.Latitude(%s)}longitude{viv.geo.Longitude(%s)}}}} }} ",
                    bixbyUri,
                    imageUrl,
                    parsedate.getYear() + 1900,
                    parsedate.getMonth() + 1,
                    parsedate.getDate(),
                    parsedate.getHours(),
                    parsedate.getMinutes(),
                    parsedate.getSeconds(),
                    Calendar.getInstance().getTimeZone().getID(),
                    latlng[0],
                    latlng[1]);
        } else {
            intentString = String.format("intent {goal {viv.reminderApp.CreateParkingLocationReminder }   value {viv.reminderApp.GalleryImage {status {viv.reminderApp.Result(SUCCESS) }   statusCode {viv.reminderApp.statusCode(0) }   uri {viv.reminderApp.Url(%s) }   filepath {viv.reminderApp.ResultDescription(%s)}  dateTime{viv.reminderApp.CreatedTime{ date{viv.time.Date{year{viv.time.Year(%d)} month{viv.time.Month(%d)} day{viv.time.Day(%d)}}} time{viv.time.Time{hour{viv.time.Hour(%d)} minute{viv.time.Minute(%d)} second{viv.time.Second(%d)} timezone{viv.time.TimeZoneId(%s)}}}}} } }} ",
                    bixbyUri,
                    imageUrl,
                    parsedate.getYear() + 1900,
                    parsedate.getMonth() + 1,
                    parsedate.getDate(),
                    parsedate.getHours(),
                    parsedate.getMinutes(),
                    parsedate.getSeconds(),
                    Calendar.getInstance().getTimeZone().getID());
        }

        LogModule.AssiHome.debug(TAG, "Intent string : " + intentString.replace("\n", " "));

        Intent intent = createConversationIntent(intentString);
        addFlagsAndPackage(context, intent);

        return intent;
    }

    static Intent buildIntentFromLocation(Context context, final double latitude,
                                          final double longitude) {
        // The map image URL is built from the same coordinates and sent as a separate MapUrl
        // value.
        final String urlString = ParkingUtil.getMapImageUrl(latitude, longitude);

        // Positional %1$s to %3$s fill latitude, longitude and URL in that order; %s renders the
        // doubles with Double.toString.
        String intentString = String.format("intent {goal {viv.reminderApp.CreateParkingLocationReminder} value {viv.reminderApp.GeoPoint{latitude{viv.geo.Latitude(%1$s)} longitude{viv.geo.Longitude(%2$s)}}} value {viv.reminderApp.MapUrl(%3$s)}}",
                latitude,
                longitude,
                urlString);

        final Intent intent = createConversationIntent(intentString);
        addFlagsAndPackage(context, intent);

        return intent;
    }

    static Intent buildViewParkingIntent(Context context) {
        final String intentString = "intent{   goal {viv.reminderApp.ViewParkingReminder} } ";

        final Intent intent = createConversationIntent(intentString);
        // Replaces the empty nl extra set by createConversationIntent with the localized
        // view-location phrase.
        final String nl = context.getResources().getString(
                StringResources.suggestion_parking_card_view_parking_location);
        intent.putExtra("nl", nl);
        addFlagsAndPackage(context, intent);

        return intent;
    }

    /**
     * Every factory below uses request code 0 with FLAG_UPDATE_CURRENT, so two pending intents
     * with the same action resolve to one, and creating it again swaps in the newest extras;
     * different actions keep them separate.
     */
    static PendingIntent createGoToConfigurePendingIntent(Context context, String key) {
        Intent intent = new Intent(context, ParkingIntentService.class);
        intent.setAction("com.samsung.android.bixby.intent.action.GO_TO_CONFIGURE");
        // The service reads event_id back as the analytics key and maps it to a type code by its
        // prefix.
        intent.putExtra("event_id", key);
        return PendingIntent.getService(context, 0, intent,
                NewApiWrapper.getPendingIntentFlags(false)
                        | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    static PendingIntent createShowReminderPendingIntent(Context context) {
        Intent intent = new Intent(context, ParkingIntentService.class);
        intent.setAction("com.samsung.android.bixby.intent.action.SHOW_PARKING_REMINDER");
        return PendingIntent.getService(context, 0, intent,
                NewApiWrapper.getPendingIntentFlags(false)
                        | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    static PendingIntent createSaveByDrivingPendingIntent(Context context,
                                                          ParkingRecord record) {
        Intent intent = new Intent(context, ParkingIntentService.class);
        intent.setAction(
                "com.samsung.android.bixby.intent.action.SAVE_PARKING_BY_DRIVING");
        // Latitude and longitude travel as doubles; the service defaults either one to 0 when it
        // is absent.
        intent.putExtra("parking_place", record.getPlaceName());
        intent.putExtra("latitude", record.getLatitude());
        intent.putExtra("longitude", record.getLongitude());
        return PendingIntent.getService(context, 0, intent,
                NewApiWrapper.getPendingIntentFlags(false)
                        | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    static PendingIntent createSaveByImageTagPendingIntent(Context context,
                                                           final String parkImage) {
        Intent intent = new Intent(context, ParkingIntentService.class);
        intent.setAction(
                "com.samsung.android.bixby.intent.action.SAVE_PARKING_BY_IMAGE_TAG");
        // The value is a file path; the service passes it to buildIntentFromImage, which looks it
        // up in MediaStore and reads it with ExifInterface.
        intent.putExtra("image_uri", parkImage);
        return PendingIntent.getService(context, 0, intent,
                NewApiWrapper.getPendingIntentFlags(false)
                        | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    static PendingIntent createDismissFeatureIntroductionPendingIntent(Context context) {
        Intent intent = new Intent(context, ParkingIntentService.class);
        intent.setAction(
                "com.samsung.android.bixby.intent.action.DISMISS_FEATURE_INTRODUCTION_NOTI");
        return PendingIntent.getService(context, 0, intent,
                NewApiWrapper.getPendingIntentFlags(false)
                        | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    static PendingIntent createDismissSuggestionPendingIntent(Context context,
                                                              boolean isFeatureIntroduction) {
        Intent intent = new Intent(context, ParkingIntentService.class);
        intent.setAction(
                "com.samsung.android.bixby.intent.action.DISMISS_PARKING_SUGGESTION_NOTI");
        // Tells the dismiss handler whether to treat this as the feature introduction, which a
        // user dismissal turns off.
        intent.putExtra("is_feature_introduction", isFeatureIntroduction);
        return PendingIntent.getService(context, 0, intent,
                NewApiWrapper.getPendingIntentFlags(false)
                        | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    static PendingIntent createGoToSettingPendingIntent(Context context, String key) {
        Intent intent = new Intent(context, ParkingIntentService.class);
        intent.setAction("com.samsung.android.bixby.intent.action.GO_TO_SETTING_BY_SUGGESTION_INTRODUCTION");
        intent.putExtra("event_id", key);
        return PendingIntent.getService(context, 0, intent,
                NewApiWrapper.getPendingIntentFlags(false)
                        | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Looks up the MediaStore row whose DATA column equals the path and returns the external
     * images content URI with that row's _ID appended. Returns null when the query gives no cursor
     * or no rows; only the first match is used, and try-with-resources closes the cursor.
     */
    private static Uri findImageUri(final Context context,
                                    final String imageUrl) {
        Uri imageUri = null;
        try (Cursor imageCursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.ImageColumns._ID},
                MediaStore.Images.ImageColumns.DATA + "=? ",
                new String[]{imageUrl}, null)) {
            if (imageCursor != null && imageCursor.moveToFirst()) {
                final int id = imageCursor.getInt(
                        imageCursor.getColumnIndex(MediaStore.MediaColumns._ID));
                imageUri = Uri.withAppendedPath(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
            }
        }
        return imageUri;
    }

    private static Intent createConversationIntent(final String intentString) {
        final Intent intent = new Intent("com.samsung.android.bixby.agent.intent.action.SHOW_CONVERSATION_VIEW");
        intent.putExtra("nl", "");
        intent.putExtra("action_request_value", intentString);
        intent.putExtra("need_tts", false);
        intent.putExtra("LAUNCH_METHOD", "AUTO_GENERATED");
        return intent;
    }

    private static void addFlagsAndPackage(final Context context, final Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Setting the package keeps the intent, which the service sends with sendBroadcast, from
        // reaching other apps.
        intent.setPackage(context.getPackageName());
    }

}
