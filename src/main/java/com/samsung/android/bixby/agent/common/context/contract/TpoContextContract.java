/*
 * Defines URIs for a TPO context provider: one authority URI, and under it an event path and a
 * snapshot path, with _ID inherited from BaseColumns.
 */
package com.samsung.android.bixby.agent.common.context.contract;

import android.net.Uri;
import android.provider.BaseColumns;

public final class TpoContextContract {

    public static final Uri CONTENT_URI = Uri.parse("content://com.samsung.android.rubin.context.tpocontext");

    public static final class TpoContextColumns implements BaseColumns {

        public static final Uri EVENT_URI = Uri.withAppendedPath(TpoContextContract.CONTENT_URI, "tpo_context_event");

        /**
         * Adds a "snapshot" segment below the event path rather than branching directly from the
         * authority.
         */
        public static final Uri SNAPSHOT_URI = Uri.withAppendedPath(TpoContextContract.CONTENT_URI, "tpo_context_event/snapshot");
    }
}
