/*
 * Chooses a content-provider handler for a URI and package. Only the contacts handler is checked,
 * so any URI it rejects yields null, and callers must handle that null.
 */
package com.samsung.android.bixby.agent.appbridge.provider;

import android.content.Context;
import android.net.Uri;

import com.samsung.android.bixby.agent.common.logging.LogModule;

public class ContentProviderHandlerFactory {
    public static ContentProviderHandler create(Context context, Uri uri, String packageName) {
        LogModule.CoreSvc.info("ContentProviderHandlerFactory", "create() : " + uri + ", " + packageName);
        if (ContactsContentProviderHandler.canHandle(uri, packageName)) {
            return new ContactsContentProviderHandler(context, uri, packageName);
        }

        LogModule.CoreSvc.info("ContentProviderHandlerFactory", "create() - not found handler");
        return null;
    }
}
