/*
 * Answers the provider call "isBixbyRunning" with a Bundle holding the boolean "isRunning". The
 * boolean is read from the ConversationStateListener registered in ObjectRegistry, and it is true
 * when that listener's current state is ongoing. The table operations all return null or 0, and
 * any other call method goes to the default ContentProvider handling.
 */
package com.samsung.android.bixby.agent.uicontroller.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.ObjectRegistry;
import com.samsung.android.bixby.agent.conversation3.ConversationState;
import com.samsung.android.bixby.agent.conversation3.ConversationStateListener;

public class BixbyStatusProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public int delete(Uri uri, String s, String[] strings) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String s,
                      String[] strings) {
        return 0;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if ("isBixbyRunning".equals(method)) {
            return buildStatusBundle();

        }

        return super.call(method, arg, extras);
    }

    private Bundle buildStatusBundle() {
        boolean isBixbyRunning = false;
        // When nothing is registered the NOOP listener is returned, and its NONE state yields
        // false.
        final ConversationStateListener listener = ObjectRegistry.getInstance().getOrDefault(ConversationStateListener.class, ConversationStateListener.NOOP);


        if (null != listener) {
            final ConversationState state =  listener.getState();
            // For example, LISTENING or STAND_BY gives true, while FINISH or RESULT_DONE gives
            // false.
            isBixbyRunning = state.isOngoing();
        }

        LogModule.CoreSvc.info("BixbyStatusProvider", "Is Bixby running? " + isBixbyRunning);

        Bundle ret = new Bundle();
        ret.putBoolean("isRunning", isBixbyRunning);
        return ret;
    }

}
