/*
 * Maps a sync group number to a new handler: 0 gives NoOpSyncHandler and 1 gives DataUploader,
 * both built with the caller's context and config. Any other number is logged and then rejected
 * with IllegalArgumentException.
 */
package app.sync2;

import android.content.Context;

import app.device.SyncLogger;
import app.core.sync.upload.remote.DataUploader;

class SyncHandlerFactory {
    private static final String TAG = SyncHandlerFactory.class.getSimpleName();

    static SyncHandler createHandler(Context context, int syncGroup, SyncConfig config) {
        SyncLogger.debug(TAG, "getHandler : " + syncGroup + " " + config);
        switch (syncGroup) {
            case 0:
                return new NoOpSyncHandler(context, config);
            case 1:
                return new DataUploader(context, config);
            default:
                throw new IllegalArgumentException("Unsupported syncGroup type " + syncGroup);
        }
    }
}
