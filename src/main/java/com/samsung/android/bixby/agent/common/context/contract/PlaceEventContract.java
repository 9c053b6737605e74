/*
 * Builds the URI for current place events by appending a path to a private authority URI, so
 * callers can reach only the nested column class's URI.
 */
package com.samsung.android.bixby.agent.common.context.contract;

import android.net.Uri;
import android.provider.BaseColumns;

public class PlaceEventContract {

    private static final Uri CONTENT_URI = Uri.parse("content://com.samsung.android.rubin.context.placeevent");

    public static final class PlaceEventColumns implements BaseColumns {

        public static final Uri CONTENT_URI = Uri.withAppendedPath(PlaceEventContract.CONTENT_URI, "current_place_event");
    }
}
