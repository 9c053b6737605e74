/*
 * Reads the current on-device-testing state from a content provider in one synchronous call and
 * turns the returned bundle into an OdtState.
 */
package com.samsung.android.bixby.agent.app;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.samsung.android.bixby.bridge.OdtState;
import com.samsung.android.bixby.bridge.OdtStateProvider;

import kotlin.jvm.internal.Intrinsics;

public final class OnDeviceTestingStateProvider implements OdtStateProvider {
    private final Context context;

    public OnDeviceTestingStateProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public OdtState provideState() {
        ContentResolver contentResolver = this.context.getContentResolver();
        Uri uri = Uri.parse("content://com.samsung.android.bixby.agent.odt.OnDeviceTestingProvider");
        Bundle bundle = contentResolver.call(uri, "getState", null, null);
        if (bundle != null) {
            String state = bundle.getString("state");
            String revisionId = bundle.getString("revisionId");
            String cesHost = bundle.getString("cesHost");
            // Each missing key becomes an empty string, so OdtState gets no null argument; for
            // example, a bundle with only state set gives empty revisionId and cesHost.
            return new OdtState(
                    state == null ? "" : state,
                    revisionId == null ? "" : revisionId,
                    cesHost != null ? cesHost : "");
        }
        // A null bundle yields null rather than an empty state.
        return null;
    }
}
