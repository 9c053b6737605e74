/*
 * Reads and writes settings through a content provider. isMicAccessAllowed queries one path and
 * parses a boolean column from the result. changeBixbyLanguage writes a language tag to another
 * path. Both methods catch every Exception and NoSuchMethodError, so a failure yields the mic
 * default of true or a language result of false.
 */
package app.pelvalin.client;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.samsung.phoebus.utils.LogHelper;

import java.util.Locale;

public class BixbySettings {

    /**
     * Get isMicAccess allowed status
     */
    public static boolean isMicAccessAllowed(Context context, Boolean systemMicAllowed) {
        boolean isAllowed = true;

        try {
            Uri uri = new Uri.Builder()
                    .scheme(ContentResolver.SCHEME_CONTENT)
                    .authority("com.samsung.android.tormevan.setting.provider")
                    .path("isMicAccessAllowed")
                    .build();
            // The system flag is sent as the selection string, so a null Boolean becomes the text
            // "null".
            try (Cursor cursor = context.getContentResolver().query(uri, null, String.valueOf(systemMicAllowed), null, null)) {
                // A null or empty cursor keeps the default of true.
                if (cursor == null || !cursor.moveToFirst()) {
                    LogHelper.error("Client", "cursor is null");
                    return isAllowed;
                }
                // Every row is read, and the last row that has the column decides the result.
                // parseBoolean gives true only for "true" in any case, so a null cell gives false.
                while (!cursor.isAfterLast()) {
                    final int isMicAccessAllowedIndex = cursor.getColumnIndex("isMicAccessAllowed");
                    if (isMicAccessAllowedIndex >= 0) {
                        isAllowed = Boolean.parseBoolean(
                                cursor.getString(isMicAccessAllowedIndex));
                    }
                    cursor.moveToNext();
                }
            }

        } catch (Exception | NoSuchMethodError e) {
            // keep the default value
        }
        return isAllowed;
    }

    public static boolean changeBixbyLanguage(Context context, Locale locale) {
        LogHelper.debug("Client", "changeBixbyLanguage: " + locale);
        int result = -1;
        ContentValues contentValues = new ContentValues();
        // toLanguageTag turns Locale.US into "en-US".
        contentValues.put("language", locale.toLanguageTag());

        try {
            Uri uri = new Uri.Builder()
                    .scheme(ContentResolver.SCHEME_CONTENT)
                    .authority("com.samsung.android.tormevan.setting.provider")
                    .path("language")
                    .build();
            result = context.getContentResolver().update(uri, contentValues, null, null);

        } catch (Exception | NoSuchMethodError e) {
            LogHelper.error("Client", "Exception is raised. " + e.toString());
            return false;
        }
        // update returns a count of rows, so zero rows updated still counts as success; only a
        // caught exception gives false.
        return result >= 0;
    }
}
