/*
 * Base for deeplink handlers: matches accepts a URI whose path starts with the subclass's prefix,
 * and launch acts on it.
 */
package com.samsung.android.bixby.agent.externalactor;

import android.content.Context;
import android.net.Uri;

public abstract class DeeplinkLauncher {

    public boolean matches(Uri deeplink) {
        String path = deeplink.getPath();
        return (path != null) && path.startsWith(getPathPrefix());
    }

    public abstract String getPathPrefix();

    public abstract void launch(Context context, Uri uri);
}
