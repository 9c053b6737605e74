/*
 * Implements SyncHandler with no effect: upload, sync, remove and isOpen all return false, and
 * fetch returns null, which callers must handle. The constructor ignores its context and config.
 * SyncHandlerFactory returns it for sync group 0.
 */
package app.sync2;

import android.content.Context;

import app.sync.SyncStatusInfo;
import app.sync.UploadPayload;

class NoOpSyncHandler implements SyncHandler {
    NoOpSyncHandler(Context context, SyncConfig config) {
    }

    @Override
    public boolean upload(UploadPayload payload, String reason) {
        return false;
    }

    @Override
    public SyncStatusInfo fetch(UploadPayload payload, String reason) {
        return null;
    }

    @Override
    public boolean sync(boolean auto, String syncTag) {
        return false;
    }

    @Override
    public boolean remove(UploadPayload payload) {
        return false;
    }

    @Override
    public boolean isOpen() {
        return false;
    }
}
