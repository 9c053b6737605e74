/*
 * Exposes two key-value stores through content URIs: PrefsStore for the pref_ paths and
 * PreferenceCache for the variable_ paths. Each request must use the authority made from the app
 * package plus .smp.provider, and its first path segment picks the operation through getUriType.
 * query answers with a one-column cursor named value, update takes key and value from
 * ContentValues, and delete removes a pref key or one member of a string set. insert and getType
 * return null, and failures return null or 0 instead of throwing.
 */
package com.samsung.android.sdk.smp;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.samsung.android.sdk.smp.cache.PreferenceCache;
import com.samsung.android.sdk.smp.prefs.PrefsStore;
import com.samsung.android.sdk.smp.util.SmpLog;

import java.util.List;
import java.util.Set;

public class SmpPrefProvider extends ContentProvider {
    private static final String TAG = SmpPrefProvider.class.getSimpleName();

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Returns null rather than an empty cursor when there is no value, so a null cursor is how
     * callers learn a key is missing.
     */
    private <T> MatrixCursor valueToCursor(T value) {
        if (value == null) {
            return null;
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{"value"}, 1);
        cursor.newRow().add(value);
        return cursor;
    }

    /**
     * Writes one row per set element; the capacity of 1 is only an initial size, so an empty set
     * gives an empty cursor while a null set gives null.
     */
    private <T> MatrixCursor setToCursor(Set<T> set) {
        if (set == null) {
            return null;
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{"value"}, 1);
        for (T val : set) {
            cursor.newRow().add(val);
        }
        return cursor;
    }

    // Maps the first path segment to an operation type; -1 for a foreign authority or unsupported path.
    private int getUriType(Context context, Uri uri) {
        // Example: in package com.example the authority must be com.example.smp.provider; any
        // other authority is rejected.
        if (!(context.getPackageName() + ".smp.provider").equals(uri.getAuthority())) {
            SmpLog.error(TAG, "Error : invalid authority");
            return -1;
        }
        List<String> segments = uri.getPathSegments();
        // Segment 0 is the operation, segment 1 the key, and an optional segment 2 a default or
        // set member; e.g. /pref_integer/count gives 3, while /pref_integer alone or four segments
        // give -1.
        if (segments.size() == 2 || segments.size() == 3) {
            switch (segments.get(0)) {
                case "pref_string":
                    return 1;
                case "pref_boolean":
                    return 2;
                case "pref_integer":
                    return 3;
                case "pref_long":
                    return 4;
                case "pref_delete":
                    return 5;
                case "variable_string_set":
                    return 6;
                case "variable_delete_string_set":
                    return 7;
                case "variable_boolean":
                    return 8;
                case "variable_integer":
                    return 9;
                default:
                    break;
            }
        }
        return -1;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Context context = getContext();
        if (context == null) {
            SmpLog.error(TAG, "delete error : context is null");
            return 0;
        } else if (uri == null) {
            SmpLog.error(TAG, "delete error : uri is null");
            return 0;
        } else {
            int uriType = getUriType(context, uri);
            if (uriType == 5) {
                // Segment 1 is the key; 1 is returned whether or not the key existed.
                PrefsStore.getInstance(getContext()).remove(uri.getPathSegments().get(1));
                return 1;
            } else if (uriType != 7) {
                SmpLog.error(TAG, "delete error : not supported uri - " + uri.toString());
                return 0;
            } else {
                // Segment 2 names the string to drop from the set stored under segment 1.
                PreferenceCache.getInstance().removeStringSet(uri.getPathSegments().get(1), uri.getPathSegments().get(2));
                return 1;
            }
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Context context = getContext();
        if (context == null) {
            SmpLog.error(TAG, "query error : context is null");
            return null;
        } else if (uri == null) {
            SmpLog.error(TAG, "query error : uri is null");
            return null;
        } else {
            PrefsStore prefsStore = PrefsStore.getInstance(context);
            switch (getUriType(context, uri)) {
                case 1:
                    // A null default makes a missing string come back as a null cursor.
                    return valueToCursor(prefsStore.getString(uri.getPathSegments().get(1), null));
                case 2:
                    // The default is true only when a third segment equals true exactly, so
                    // /pref_boolean/k/true defaults to true while /pref_boolean/k and
                    // /pref_boolean/k/TRUE default to false; a boolean is never reported missing.
                    return valueToCursor(Boolean.valueOf(prefsStore.getBoolean(uri.getPathSegments().get(1), uri.getPathSegments().size() > 2 && "true".equals(uri.getPathSegments().get(2)))));
                case 3:
                    // -99999999 marks a missing int and becomes a null cursor, so a stored value
                    // equal to it also reads as missing.
                    int i = prefsStore.getInt(uri.getPathSegments().get(1), -99999999);
                    if (i == -99999999) {
                        return valueToCursor(null);
                    }
                    return valueToCursor(Integer.valueOf(i));
                case 4:
                    // Same sentinel check as for ints, applied to longs.
                    long j = prefsStore.getLong(uri.getPathSegments().get(1), -99999999L);
                    if (j == -99999999L) {
                        return valueToCursor(null);
                    }
                    return valueToCursor(Long.valueOf(j));
                case 6:
                    return setToCursor(PreferenceCache.getInstance().getStringSet(uri.getPathSegments().get(1)));
                case 8:
                    // Same third-segment default rule as pref_boolean, applied to PreferenceCache.
                    return valueToCursor(Boolean.valueOf(PreferenceCache.getInstance().getBoolean(uri.getPathSegments().get(1), uri.getPathSegments().size() > 2 && "true".equals(uri.getPathSegments().get(2)))));
                case 9:
                    // Unlike pref_integer, a missing value is not turned into null; the -1 default
                    // is returned as a row.
                    return valueToCursor(Integer.valueOf(PreferenceCache.getInstance().getInteger(uri.getPathSegments().get(1), -1)));
                // The delete-only types 5 and 7 also end here.
                default:
                    SmpLog.error(TAG, "query error : not supported uri - " + uri.toString());
                    return null;
            }
        }
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        Context context = getContext();
        if (context == null) {
            SmpLog.error(TAG, "update error : context is null");
            return 0;
        } else if (uri == null) {
            SmpLog.error(TAG, "update error : uri is null");
            return 0;
        } else if (contentValues == null) {
            SmpLog.error(TAG, "update error : values are null");
            return 0;
        } else {
            PrefsStore prefsStore = PrefsStore.getInstance(context);
            // The key comes from ContentValues, not the URI; segment 1 must still exist for
            // getUriType to accept the URI but is ignored here.
            String asString = contentValues.getAsString("key");
            Integer asInteger;
            switch (getUriType(context, uri)) {
                case 1:
                    // No null check here: an absent value reaches putString as null and still
                    // counts as success.
                    prefsStore.putString(asString, contentValues.getAsString("value"));
                    return 1;
                case 2:
                    // getAsBoolean gives null when the value is absent or cannot be converted; the
                    // break then falls through to the not-supported log and a 0 result.
                    Boolean asBoolean = contentValues.getAsBoolean("value");
                    if (asBoolean != null) {
                        prefsStore.putBoolean(asString, asBoolean);
                        return 1;
                    }
                    break;
                case 3:
                    asInteger = contentValues.getAsInteger("value");
                    if (asInteger != null) {
                        prefsStore.putInt(asString, asInteger);
                        return 1;
                    }
                    break;
                case 4:
                    Long asLong = contentValues.getAsLong("value");
                    if (asLong != null) {
                        prefsStore.putLong(asString, asLong);
                        return 1;
                    }
                    break;
                case 6:
                    // One string from value is passed, not a set.
                    PreferenceCache.getInstance().putStringSet(asString, contentValues.getAsString("value"));
                    return 1;
                case 8:
                    Boolean asBoolean2 = contentValues.getAsBoolean("value");
                    if (asBoolean2 != null) {
                        PreferenceCache.getInstance().putBoolean(asString, asBoolean2);
                        return 1;
                    }
                    break;
                case 9:
                    asInteger = contentValues.getAsInteger("value");
                    if (asInteger != null) {
                        PreferenceCache.getInstance().putInteger(asString, asInteger);
                        return 1;
                    }
                    break;
            }
            // Reached for unsupported types, including the delete-only 5 and 7, and for any typed
            // write whose value was null.
            SmpLog.error(TAG, "update error : not supported uri - " + uri.toString());
            return 0;
        }
    }
}
