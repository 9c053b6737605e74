// Stand-in for the maker's settings-app menu provider base, which no registry serves: only the
// members this app calls (R8 names in the release build: f, e, b, c, g).
package com.samsung.android.settings.external;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Provider through which an app publishes menu entries for the system settings screen. Entries are
 * kept by key; the settings screen that would read them is not part of this build.
 */
public abstract class DynamicMenuProvider extends ContentProvider {
    private final Map<String, DynamicMenuData> menus = new LinkedHashMap<>();
    private String authority;

    /** Called once when the provider is created, to publish the first entries. */
    protected abstract void onCreateData();

    /** Called when the settings screen flips the switch of the entry with this key. */
    protected abstract boolean onCheckedChanged(String key, boolean checked);

    @Override
    public void attachInfo(android.content.Context context, ProviderInfo info) {
        super.attachInfo(context, info);
        authority = info != null ? info.authority : null;
    }

    @Override
    public boolean onCreate() {
        onCreateData();
        return true;
    }

    /** Publishes the entry, replacing the one with the same key. */
    protected void updateMenuData(DynamicMenuData data) {
        menus.put(data.getKey(), data);
    }

    /** The published entry for the key, or a new entry holding only the key. */
    protected DynamicMenuData getMenuData(String key) {
        DynamicMenuData data = menus.get(key);
        return data != null ? data : new DynamicMenuData.DynamicMenuDataBuilder().setKey(key).build();
    }

    /** Tells observers of this provider that the entry with the key changed. */
    protected void notifyMenuChanged(String key) {
        if (getContext() != null && authority != null) {
            getContext().getContentResolver().notifyChange(
                    Uri.parse("content://" + authority + "/" + key), null);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
