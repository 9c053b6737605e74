/*
 * Describes the place sync domain for SyncDomainRegistry as a class-locked lazy singleton,
 * supplying the MyPlaceSync handler, the place table content URI and its action key. Unlike the
 * other two providers it also supplies one extra URI, PlmConstants.LOCATION_URI, added once when
 * the instance is built.
 */
package sync.providers;

import android.database.ContentObserver;
import android.net.Uri;

import app.sync.SyncDomainRegistry;
import app.prefs2.PlmConstants;
import app.sync.json.JsonComposer;
import app.sync.json.MyPlaceSyncAction;
import app.sync3.MyPlaceSync;
import app.sync3.SyncHandler;
import app.data.tables.MyPlaceTable;

import java.util.ArrayList;

public class MyPlaceSyncProvider implements SyncDomainRegistry.SyncDomainOverride {

    private static MyPlaceSyncProvider sInstance;

    private ArrayList<Uri> uris = new ArrayList<Uri>();

    private MyPlaceSyncProvider() {
        this.uris.add(PlmConstants.LOCATION_URI);
    }

    public static synchronized MyPlaceSyncProvider getInstance() {
        if (sInstance == null) {
            sInstance = new MyPlaceSyncProvider();
        }
        return sInstance;
    }

    @Override
    public SyncHandler getProvider() {
        return MyPlaceSync.getInstance();
    }

    @Override
    public ArrayList<Uri> getUris() {
        // Returns the field itself, so a caller that modifies the list changes what later callers
        // see.
        return uris;
    }

    @Override
    public Uri getUri() {
        return MyPlaceTable.contentUri;
    }

    public JsonComposer createHandler(){
        // Builds a new MyPlaceSyncAction on every call.
        return new MyPlaceSyncAction();
    }

    @Override
    public String getKey() {
        return SyncDomainRegistry.SyncAction.SYNC_ACTION_MYPLACE.getKey();
    }

    @Override
    public ContentObserver getObserver() {
        return null;
    }
}
