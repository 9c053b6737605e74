/*
 * Describes the delivery-address sync domain for DomainsConfig.Generator users: its key from
 * SYNC_ACTION_DELIVERY_ADDRESS, the DeliveryAddress content URI, a JSON composer and the shared
 * DeliveryAddressSyncHandler. One lazily created instance is handed out, while the result
 * receiver, observer and URI list come back as null.
 */
package com.velrinor.upload.configure;

import android.database.ContentObserver;
import android.net.Uri;

import com.velrinor.upload.DomainsConfig;
import com.velrinor.upload.composer.DeliveryAddressJsonComposer;
import com.velrinor.upload.composer.IJSONComposer;
import com.velrinor.upload.database.contract.DeliveryAddress;
import com.velrinor.upload.receiver.SyncResultReceiver;
import com.velrinor.upload.synchandler.DeliveryAddressSyncHandler;
import com.velrinor.upload.synchandler.SyncHandler;

import java.util.ArrayList;

public class DeliveryAddressConfigure implements DomainsConfig.Generator {
    private static DeliveryAddressConfigure mDeliveryPlaceConfigure = null;

    private DeliveryAddressConfigure() {
    }

    /**
     * Synchronized lazy creation: the first call builds the instance, and every later call returns
     * that same object.
     */
    public static synchronized DeliveryAddressConfigure getInstance() {
        if (mDeliveryPlaceConfigure == null) {
            mDeliveryPlaceConfigure = new DeliveryAddressConfigure();
        }
        return mDeliveryPlaceConfigure;
    }

    @Override
    public String getKey() {
        return DomainsConfig.SYNC_ACTION.SYNC_ACTION_DELIVERY_ADDRESS.getKey();
    }

    @Override
    public IJSONComposer getJsonComposer() {
        // Builds a new composer on each call, unlike the sync handler, which is one shared
        // instance, so no composer state carries over between calls.
        return new DeliveryAddressJsonComposer();
    }

    @Override
    public SyncHandler getSyncHandler() {
        return DeliveryAddressSyncHandler.getInstance();
    }

    @Override
    public Uri getLocalUri() {
        return DeliveryAddress.CONTENT_URI;
    }

    @Override
    public SyncResultReceiver getSyncResultReceiver() {
        return null;
    }

    @Override
    public ContentObserver getObserver() {
        return null;
    }

    @Override
    public ArrayList<Uri> getUriList() {
        return null;
    }
}
