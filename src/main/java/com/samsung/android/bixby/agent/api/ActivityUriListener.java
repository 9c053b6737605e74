/*
 * Callbacks for an Activity starting or stopping and a Uri being created or destroyed.
 */
package com.samsung.android.bixby.agent.api;

import android.app.Activity;
import android.net.Uri;

public interface ActivityUriListener {
    void onActivityStart(Activity activity);

    void onActivityStop(Activity activity);

    void onUriCreate(Uri uri);

    void onUriDestroy(Uri uri);
}
