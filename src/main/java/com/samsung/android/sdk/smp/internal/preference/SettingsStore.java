/*
 * Typed key-value settings access in which every put, get and remove first rejects an empty or
 * null key, then reads SmpSettings' multi-process flag on that call. With the flag set, it builds
 * a content URI from a per-type prefix supplied by the subclass plus the key, and goes through the
 * app's ContentResolver. With the flag clear, it delegates to the abstract read/write hooks.
 * Subclasses therefore supply both the local storage hooks and the URI prefixes, which can be
 * built on getProviderUri(). Rejected keys, a disabled app package in multi-process mode, and
 * provider query failures make writes do nothing and reads return the default or an empty set.
 */
package com.samsung.android.sdk.smp.internal.preference;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.prefs.SmpSettings;
import com.samsung.android.sdk.smp.util.DeviceUtils;
import com.samsung.android.sdk.smp.util.SmpLog;

import java.util.HashSet;
import java.util.Set;

// Stores settings locally, or through the app's content provider in multi-process mode.
public abstract class SettingsStore {

    private static final String TAG = "a";
    /**
     * Holds the application context rather than the caller's, so the store's lifetime is not tied
     * to an Activity or Service.
     */
    private final Context context;
    private final String providerUri;

    /**
     * Local-mode hook: getString calls it only when multi-process mode is off and returns its
     * result unchanged.
     */
    protected abstract String readString(Context context, String key, String def);

    protected abstract void writeString(Context context, String key, String value);

    protected abstract int readInteger(Context context, String key, int def);

    protected abstract void writeInteger(Context context, String key, int value);

    protected abstract long readLong(Context context, String key, long def);

    protected abstract void writeLong(Context context, String key, long value);

    protected abstract boolean readBoolean(Context context, String key, boolean def);

    protected abstract void writeBoolean(Context context, String key, boolean value);

    /**
     * Has no default parameter; getStringSet returns whatever this gives in local mode, so a null
     * from here reaches the caller.
     */
    protected abstract Set<String> readStringSet(Context context, String key);

    /**
     * Takes one String, not a set; putStringSet passes a single value per call, with null already
     * turned into "".
     */
    protected abstract void writeStringSet(Context context, String key, String value);

    /**
     * Receives the key and one value, as removeStringSet passes them, and is used only outside
     * multi-process mode.
     */
    protected abstract void removeStringSetValue(Context context, String key, String value);

    protected abstract void removeValue(Context context, String key);

    /**
     * Calls getApplicationContext on the argument, so a null context fails here with a
     * NullPointerException.
     */
    protected SettingsStore(Context context) {
        Context appContext = context.getApplicationContext();
        this.context = appContext;
        // The authority is derived from the package name, so each app embedding this code
        // addresses a provider under its own package.
        String authority = this.context.getPackageName() + ".smp.provider";
        this.providerUri = "content://" + authority + "/";
    }

    protected String getProviderUri() {
        return providerUri;
    }

    /**
     * Each URI prefix below has the key concatenated straight onto it, so it should end with '/'
     * or the key merges into its last path segment.
     */
    protected abstract String getRemoveUri();

    protected abstract String getRemoveStringSetUri();

    protected abstract String getBooleanUri();

    protected abstract String getIntegerUri();

    protected abstract String getLongUri();

    protected abstract String getStringSetUri();

    protected abstract String getStringUri();

    protected void putString(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            SmpLog.error(TAG, "putString error. key null");
            return;
        }

        // Null is stored as "", so null never reaches writeString or the provider.
        if (value == null) {
            value = "";
        }

        final SmpSettings smpSettings = SmpSettings.getInstance();
        // The mode is read on every call rather than cached, so a change to SmpSettings applies
        // from the next read or write.
        if (smpSettings.isMultiProcessMode()) {
            // When the package is disabled the write is dropped, leaving only a log line; the
            // caller is not told.
            if (DeviceUtils.isAppDisabled(context)) {
                SmpLog.errorSmp(TAG, context.getPackageName() + " is disabled. finish...");
                return;
            }
            // The key travels twice, in the URI path and in the "key" column, with the data in
            // "value"; this column layout is what the provider side receives.
            Uri uri = Uri.parse(getStringUri() + key);
            ContentValues values = new ContentValues();
            values.put("key", key);
            values.put("value", value);
            // The row count returned by update is ignored, so a write the provider does not apply
            // goes unnoticed here.
            context.getContentResolver().update(uri, values, null, null);
        } else {
            writeString(context, key, value);
        }
    }

    /**
     * Same flow as putString; no null check is needed for a primitive value, and ContentValues
     * carries it as an Integer.
     */
    protected void putInteger(String key, int value) {
        if (TextUtils.isEmpty(key)) {
            SmpLog.error(TAG, "putInteger error. key null");
            return;
        }

        final SmpSettings smpSettings = SmpSettings.getInstance();
        if (smpSettings.isMultiProcessMode()) {
            if (DeviceUtils.isAppDisabled(context)) {
                SmpLog.errorSmp(TAG, context.getPackageName() + " is disabled. finish...");
                return;
            }
            Uri uri = Uri.parse(getIntegerUri() + key);
            ContentValues values = new ContentValues();
            values.put("key", key);
            values.put("value", value);
            context.getContentResolver().update(uri, values, null, null);
        } else {
            writeInteger(context, key, value);
        }
    }

    /**
     * Same flow as putString, with the value carried as a Long in ContentValues.
     */
    protected void putLong(String key, long value) {
        if (TextUtils.isEmpty(key)) {
            SmpLog.error(TAG, "putLong error. key null");
            return;
        }

        final SmpSettings smpSettings = SmpSettings.getInstance();
        if (smpSettings.isMultiProcessMode()) {
            if (DeviceUtils.isAppDisabled(context)) {
                SmpLog.errorSmp(TAG, context.getPackageName() + " is disabled. finish...");
                return;
            }
            Uri uri = Uri.parse(getLongUri() + key);
            ContentValues values = new ContentValues();
            values.put("key", key);
            values.put("value", value);
            context.getContentResolver().update(uri, values, null, null);
        } else {
            writeLong(context, key, value);
        }
    }

    protected void putBoolean(String key, boolean b) {
        if (TextUtils.isEmpty(key)) {
            SmpLog.error(TAG, "putBoolean error. key null");
            return;
        }

        final SmpSettings smpSettings = SmpSettings.getInstance();
        if (smpSettings.isMultiProcessMode()) {
            if (DeviceUtils.isAppDisabled(context)) {
                SmpLog.errorSmp(TAG, context.getPackageName() + " is disabled. finish...");
                return;
            }
            Uri uri = Uri.parse(getBooleanUri() + key);
            ContentValues values = new ContentValues();
            values.put("key", key);
            // Sent as a Boolean, while getBoolean reads the provider's answer back as text and
            // compares it with "true".
            values.put("value", b);
            context.getContentResolver().update(uri, values, null, null);
        } else {
            writeBoolean(context, key, b);
        }
    }

    /**
     * Sends one element per call, not a whole set; a null element becomes "" before either branch.
     */
    protected void putStringSet(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            SmpLog.error(TAG, "putStringSet error. key null");
            return;
        }

        if (value == null) {
            value = "";
        }

        final SmpSettings smpSettings = SmpSettings.getInstance();
        if (smpSettings.isMultiProcessMode()) {
            if (DeviceUtils.isAppDisabled(context)) {
                SmpLog.errorSmp(TAG, context.getPackageName() + " is disabled. finish...");
                return;
            }

            Uri uri = Uri.parse(getStringSetUri() + key);
            ContentValues values = new ContentValues();
            values.put("key", key);
            values.put("value", value);
            context.getContentResolver().update(uri, values, null, null);
        } else {
            writeStringSet(context, key, value);
        }
    }

    /**
     * Deletes by URI alone, with no ContentValues, so the provider must take the key from the last
     * path segment.
     */
    protected void remove(String key) {
        if (TextUtils.isEmpty(key)) {
            SmpLog.error(TAG, "remove error. key null");
            return;
        }

        final SmpSettings smpSettings = SmpSettings.getInstance();
        if (smpSettings.isMultiProcessMode()) {
            if (DeviceUtils.isAppDisabled(context)) {
                SmpLog.errorSmp(TAG, context.getPackageName() + " is disabled. finish...");
                return;
            }

            Uri uri = Uri.parse(getRemoveUri() + key);
            context.getContentResolver().delete(uri, null, null);
        } else {
            removeValue(context, key);
        }
    }

    protected void removeStringSet(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            SmpLog.error(TAG, "removeStringSet error. key null");
            return;
        }

        final SmpSettings smpSettings = SmpSettings.getInstance();
        if (smpSettings.isMultiProcessMode()) {
            if (DeviceUtils.isAppDisabled(context)) {
                SmpLog.errorSmp(TAG, context.getPackageName() + " is disabled. finish...");
                return;
            }

            // The value is appended raw as another path segment, e.g. key tags and value a give
            // prefix + "tags/a"; a null value becomes the text "null" through string
            // concatenation.
            Uri uri = Uri.parse(getRemoveStringSetUri() + key + "/" + value);
            context.getContentResolver().delete(uri, null, null);
        } else {
            removeStringSetValue(context, key, value);
        }
    }

    /**
     * Every failure path yields def: empty key, disabled app, null cursor, no rows, or an
     * exception during the query.
     */
    protected String getString(String key, String def) {
        if (TextUtils.isEmpty(key)) {
            SmpLog.error(TAG, "getString error. key null");
            return def;
        }

        // Starting from def means an empty cursor or a caught exception leaves the default as the
        // answer.
        String result = def;
        final SmpSettings smpSettings = SmpSettings.getInstance();
        if (smpSettings.isMultiProcessMode()) {
            if (DeviceUtils.isAppDisabled(context)) {
                SmpLog.errorSmp(TAG, context.getPackageName() + " is disabled. finish...");
                return def;
            }
            Uri uri = Uri.parse(getStringUri() + key);
            Cursor cursor = null;
            try {
                // No projection, selection or sort is sent; the provider selects the setting by
                // URI alone.
                cursor = context.getContentResolver().query(uri, null, null, null, null);
                if (cursor == null) {
                    return def;
                }

                // Only the first row is read; a cursor with no rows leaves result at def.
                if (cursor.moveToFirst()) {
                    // If the "value" column is missing or cannot be read, the exception is caught
                    // below and result stays def.
                    result = cursor.getString(cursor.getColumnIndex("value"));
                }
            } catch (Exception e) {
                SmpLog.warn(TAG, "error:" + e.toString());
            } finally {
                // The cursor is closed on every exit from the try, including the early return of
                // def.
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else {
            result = readString(context, key, def);
        }
        return result;
    }

    /**
     * Same flow as getString, reading the first row's "value" column as an int.
     */
    protected int getInteger(String key, int def) {
        if (TextUtils.isEmpty(key)) {
            SmpLog.error(TAG, "getInteger error. key null");
            return def;
        }

        int result = def;
        final SmpSettings smpSettings = SmpSettings.getInstance();
        if (smpSettings.isMultiProcessMode()) {
            if (DeviceUtils.isAppDisabled(context)) {
                SmpLog.errorSmp(TAG, context.getPackageName() + " is disabled. finish...");
                return def;
            }
            Uri uri = Uri.parse(getIntegerUri() + key);
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, null, null, null, null);
                if (cursor == null) {
                    return def;
                }

                if (cursor.moveToFirst()) {
                    result = cursor.getInt(cursor.getColumnIndex("value"));
                }
            } catch (Exception e) {
                SmpLog.warn(TAG, "error:" + e.toString());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else {
            result = readInteger(context, key, def);
        }
        return result;
    }

    /**
     * Returns a boxed Long, but every path fills it from the primitive def, a cursor long or
     * readLong's long, so it is never null.
     */
    protected Long getLong(String key, long def) {
        if (TextUtils.isEmpty(key)) {
            SmpLog.error(TAG, "getLong error. key null");
            return def;
        }

        Long result = def;
        final SmpSettings smpSettings = SmpSettings.getInstance();
        if (smpSettings.isMultiProcessMode()) {
            if (DeviceUtils.isAppDisabled(context)) {
                SmpLog.errorSmp(TAG, context.getPackageName() + " is disabled. finish...");
                return def;
            }
            Uri uri = Uri.parse(getLongUri() + key);
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, null, null, null, null);
                if (cursor == null) {
                    return def;
                }

                if (cursor.moveToFirst()) {
                    result = cursor.getLong(cursor.getColumnIndex("value"));
                }
            } catch (Exception e) {
                SmpLog.warn(TAG, "error:" + e.toString());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else {
            result = readLong(context, key, def);
        }
        return result;
    }

    protected boolean getBoolean(String key, boolean def) {
        if (TextUtils.isEmpty(key)) {
            SmpLog.error(TAG, "getBoolean error. key null");
            return def;
        }

        boolean result = def;
        final SmpSettings smpSettings = SmpSettings.getInstance();
        if (smpSettings.isMultiProcessMode()) {
            if (DeviceUtils.isAppDisabled(context)) {
                SmpLog.errorSmp(TAG, context.getPackageName() + " is disabled. finish...");
                return def;
            }
            // The default value is passed to the provider as the last path segment.
            Uri uri = Uri.parse(getBooleanUri() + key + "/" + def);
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, null, null, null, null);
                if (cursor == null) {
                    return def;
                }

                if (cursor.moveToFirst()) {
                    // Only the exact text "true" counts as true: a stored "TRUE", "1" or null
                    // gives false, not def, whereas a missing row gives def.
                    result = "true".equals(cursor.getString(cursor.getColumnIndex("value")));
                }
            } catch (Exception e) {
                SmpLog.warn(TAG, "error:" + e.toString());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else {
            result = readBoolean(context, key, def);
        }
        return result;
    }

    /**
     * Takes no default; every failure path returns a new empty HashSet, so the caller never gets
     * null from the provider branch.
     */
    protected Set<String> getStringSet(String key) {
        if (TextUtils.isEmpty(key)) {
            SmpLog.error(TAG, "getStringSet error. key null");
            return new HashSet<>();
        }

        Set<String> result = new HashSet<>();
        final SmpSettings smpSettings = SmpSettings.getInstance();
        if (smpSettings.isMultiProcessMode()) {
            if (DeviceUtils.isAppDisabled(context)) {
                SmpLog.errorSmp(TAG, context.getPackageName() + " is disabled. finish...");
                return new HashSet<>();
            }
            Uri uri = Uri.parse(getStringSetUri() + key);
            Cursor cursor = null;
            String value = null;
            try {
                cursor = context.getContentResolver().query(uri, null, null, null, null);
                if (cursor == null) {
                    SmpLog.error(TAG, "getStringSet error. cursor null");
                    return new HashSet<>();
                }

                // Unlike the scalar getters, every row is read, and equal values collapse to one
                // entry in the set.
                while (cursor.moveToNext()) {
                    // A null in the column is added as a null element, which HashSet allows.
                    value = cursor.getString(cursor.getColumnIndex("value"));
                    result.add(value);
                }
            } catch (Exception e) {
                SmpLog.warn(TAG, "error:" + e.toString());
                // Any exception discards the rows collected so far, so a partial read comes back
                // as an empty set, not as a truncated one.
                result = new HashSet<>();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else {
            // The set comes straight from the subclass, so its type, mutability and nullness
            // depend on readStringSet.
            result = readStringSet(context, key);
        }
        return result;
    }
}
