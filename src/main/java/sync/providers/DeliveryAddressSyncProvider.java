/*
 * Describes the delivery address sync domain for SyncDomainRegistry as a singleton created on the
 * first getInstance call under the class lock. It points the registry at the DeliveryAddressSync
 * handler, the address table content URI and the delivery address action key. No extra URI list or
 * content observer is supplied; both of those getters return null.
 */
package sync.providers;

import android.database.ContentObserver;
import android.net.Uri;

import app.sync.SyncDomainRegistry;
import app.sync.json.DeliveryJsonComposer;
import app.sync.json.JsonComposer;
import app.sync3.DeliveryAddressSync;
import app.sync3.SyncHandler;
import app.data.tables.AddressTable;

import java.util.ArrayList;

public class DeliveryAddressSyncProvider implements SyncDomainRegistry.SyncDomainOverride {
    private static DeliveryAddressSyncProvider sInstance;

    private DeliveryAddressSyncProvider() {
    }

    public static synchronized DeliveryAddressSyncProvider getInstance() {
        if (sInstance == null) {
            sInstance = new DeliveryAddressSyncProvider();
        }
        return sInstance;
    }

    @Override
    public SyncHandler getProvider() {
        return DeliveryAddressSync.getInstance();
    }

    @Override
    public ArrayList<Uri> getUris() {
        return null;
    }

    @Override
    public Uri getUri() {
        return AddressTable.contentUri;
    }

    /**
     * Builds a new DeliveryJsonComposer on every call; nothing is cached.
     */
    public JsonComposer createHandler(){
        return new DeliveryJsonComposer();
    }

    @Override
    public String getKey() {
        return SyncDomainRegistry.SyncAction.SYNC_ACTION_DELIVERY_ADDRESS.getKey();
    }

    @Override
    public ContentObserver getObserver() {
        return null;
    }
}
