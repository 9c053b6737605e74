/*
 * Supplies the routine-sync domain's settings to DomainsConfig.Generator callers: a sync key from
 * SYNC_ACTION_BIXBY_ROUTINE, the shared BixbyRoutinesSyncHandler and the BixbyRoutines content
 * URI. One lazily built instance serves every caller, and the composer, result receiver, observer
 * and URI list methods all return null.
 */
package com.velrinor.upload.configure;

import android.database.ContentObserver;
import android.net.Uri;

import com.velrinor.upload.DomainsConfig;
import com.velrinor.upload.composer.IJSONComposer;
import com.velrinor.upload.database.contract.BixbyRoutines;
import com.velrinor.upload.receiver.SyncResultReceiver;
import com.velrinor.upload.synchandler.BixbyRoutinesSyncHandler;
import com.velrinor.upload.synchandler.SyncHandler;

import java.util.ArrayList;

public class BixbyRoutinesConfigure implements DomainsConfig.Generator {
    private static BixbyRoutinesConfigure mConfig = null;

    private BixbyRoutinesConfigure() {
    }

    /**
     * Synchronized so that concurrent first calls build only one instance; every later call
     * returns that same object.
     */
    public static synchronized BixbyRoutinesConfigure getInstance() {
        if (mConfig == null) {
            mConfig = new BixbyRoutinesConfigure();
        }
        return mConfig;
    }

    @Override
    public String getKey() {
        return DomainsConfig.SYNC_ACTION.SYNC_ACTION_BIXBY_ROUTINE.getKey();
    }

    @Override
    public IJSONComposer getJsonComposer() {
        // Returns null, so this domain hands callers no JSON composer.
        return null;
    }

    @Override
    public SyncHandler getSyncHandler() {
        return BixbyRoutinesSyncHandler.getInstance();
    }

    @Override
    public Uri getLocalUri() {
        return BixbyRoutines.CONTENT_URI;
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
