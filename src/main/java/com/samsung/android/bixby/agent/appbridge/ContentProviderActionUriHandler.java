/*
 * Runs a content-provider action URI by getting a handler from ContentProviderHandlerFactory,
 * executing it and then releasing it.
 */
package com.samsung.android.bixby.agent.appbridge;

import android.content.Context;
import android.net.Uri;

import com.samsung.android.bixby.agent.appbridge.data.ActionResult;
import com.samsung.android.bixby.agent.appbridge.provider.ContentProviderHandler;
import com.samsung.android.bixby.agent.appbridge.provider.ContentProviderHandlerFactory;
import com.samsung.android.bixby.agent.common.logging.LogModule;

public abstract class ContentProviderActionUriHandler {

    public static String getInternalScheme() {
        return "bixby-internal";
    }

    /**
     * Returns -4 when the factory gives no handler for this URI and caller; otherwise returns the
     * handler's own result, captured before release is called.
     */
    public static ActionResult processContentProviderUri(Context context, Uri uri, String callerPkgName) {
        LogModule.CoreSvc.info("ContentProviderActionUriHandler", "process()");

        ContentProviderHandler handle = ContentProviderHandlerFactory.create(context, uri, callerPkgName);
        if(handle == null){
            return ActionResult.ofCode(-4);
        }

        ActionResult ret = handle.execute();

        handle.release();

        return ret;
    }
}
