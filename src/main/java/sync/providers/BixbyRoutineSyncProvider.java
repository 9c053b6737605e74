/*
 * Describes the routines sync domain for SyncDomainRegistry as a lazily created singleton, guarded
 * by the class lock in getInstance. It supplies the routines sync handler, the routines table
 * content URI and the registry's action key, and offers no extra URIs or content observer.
 */
package sync.providers;

import android.database.ContentObserver;
import android.net.Uri;

import app.sync.SyncDomainRegistry;
import app.sync3.BixbyRoutinesSyncHandler;
import app.sync3.SyncHandler;
import app.data.tables.BixbyRoutinesTable;

import java.util.ArrayList;

public class BixbyRoutineSyncProvider implements SyncDomainRegistry.SyncDomainOverride {

    private static BixbyRoutineSyncProvider sInstance;

    private BixbyRoutineSyncProvider() {
    }

    public static synchronized BixbyRoutineSyncProvider getInstance() {
        if (sInstance == null) {
            sInstance = new BixbyRoutineSyncProvider();
        }
        return sInstance;
    }

    @Override
    public SyncHandler getProvider() {
        return BixbyRoutinesSyncHandler.getInstance();
    }

    @Override
    public ArrayList<Uri> getUris() {
        // Returns null rather than an empty list, so this domain adds no extra URIs.
        return null;
    }

    @Override
    public Uri getUri() {
        return BixbyRoutinesTable.contentUri;
    }

    @Override
    public String getKey() {
        return SyncDomainRegistry.SyncAction.SYNC_ACTION_BIXBY_ROUTINE.getKey();
    }

    @Override
    public ContentObserver getObserver() {
        return null;
    }
}
