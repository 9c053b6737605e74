/*
 * Describes the place sync domain for DomainsConfig.Generator users: a key from
 * SYNC_ACTION_MYPLACE, the MyPlace content URI, a JSON composer, the shared MyplaceSyncHandler and
 * a URI list. Unlike the other configure classes shown, it returns a real URI list. That list
 * holds UploadDataConstants.MYPLACE_CONTENT_URI and is filled once, when the single lazily built
 * instance is constructed.
 */
package com.velrinor.upload.configure;

import android.database.ContentObserver;
import android.net.Uri;

import com.velrinor.upload.DomainsConfig;
import com.velrinor.upload.composer.IJSONComposer;
import com.velrinor.upload.composer.MyPlaceJsonComposer;
import com.velrinor.upload.database.UploadDataConstants;
import com.velrinor.upload.database.contract.MyPlace;
import com.velrinor.upload.receiver.SyncResultReceiver;
import com.velrinor.upload.synchandler.MyplaceSyncHandler;
import com.velrinor.upload.synchandler.SyncHandler;

import java.util.ArrayList;

public class MyPlaceConfigure implements DomainsConfig.Generator {
    private static MyPlaceConfigure mMyPlaceConfigure = null;
    /**
     * Filled in the constructor, and because the instance is a singleton, one list is shared by
     * every caller of getUriList.
     */
    private ArrayList<Uri> mySEMSPlaceUriList = new ArrayList<>();

    private MyPlaceConfigure() {
        mySEMSPlaceUriList.add(UploadDataConstants.MYPLACE_CONTENT_URI);
    }

    public static synchronized MyPlaceConfigure getInstance() {
        if (mMyPlaceConfigure == null) {
            mMyPlaceConfigure = new MyPlaceConfigure();
        }
        return mMyPlaceConfigure;
    }

    @Override
    public String getKey() {
        return DomainsConfig.SYNC_ACTION.SYNC_ACTION_MYPLACE.getKey();
    }

    @Override
    public IJSONComposer getJsonComposer() {
        return new MyPlaceJsonComposer();
    }

    @Override
    public SyncHandler getSyncHandler() {
        return MyplaceSyncHandler.getInstance();
    }

    @Override
    public Uri getLocalUri() {
        return MyPlace.CONTENT_URI;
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
        // Returns the field itself, not a copy, so any change a caller makes to the list is seen
        // by every later caller.
        return mySEMSPlaceUriList;
    }
}
