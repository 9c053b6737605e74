/*
 * Detects the context helper background path and resolves such URIs through the UriResolver held
 * in the ObjectRegistry.
 */
package com.samsung.android.bixby.agent.appbridge;

import android.net.Uri;

import com.samsung.android.bixby.agent.appbridge.data.ActionResult;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.ObjectRegistry;
import com.samsung.android.bixby.agent.coreservice.conversation.UriResolver;

public class SmartAssistActionUriHandler {
    /**
     * Matches only this exact path string, so a trailing slash or a different case fails; scheme
     * and authority are not checked.
     */
    static boolean isContextHelperBackground(Uri uri) {
        return "/bixby.contextHelper.GetIntelligenceContext/background".equals(uri.getPath());
    }

    /**
     * The resolver's string becomes the result message unchanged.
     */
    static ActionResult processIntelligenceContext(Uri uri) {
        UriResolver uriResolver = ObjectRegistry.getInstance().get(UriResolver.class);
        String response = uriResolver.resolveUri(uri);
        LogModule.CoreSvc.info("SmartAssistActionUriHandler",
                "process response : " + response);
        return ActionResult.ofMessage(response);
    }
}
