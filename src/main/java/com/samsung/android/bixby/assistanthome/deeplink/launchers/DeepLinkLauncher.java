/*
 * Base for deep link handlers: each subclass sets pathPrefix, matches tests the URI path by
 * prefix, and launch acts on the URI.
 */
package com.samsung.android.bixby.assistanthome.deeplink.launchers;

import android.content.Context;
import android.net.Uri;

public abstract class DeepLinkLauncher {
    protected String pathPrefix = "__&*!@#$%__";

    public boolean matches(Uri uri) {
        String path = uri.getPath();
        return path != null && path.startsWith(pathPrefix);
    }

    public abstract void launch(Context context, Uri uri);
}
