/*
 * Recognizes URIs with the bixby-redirection scheme and answers them with a fixed result.
 */
package com.samsung.android.bixby.agent.appbridge;

import android.net.Uri;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.appbridge.data.ActionResult;
import com.samsung.android.bixby.agent.common.logging.LogModule;

public abstract class RedirectionUriHandler {
    /**
     * False for null or empty input; otherwise the parsed scheme is compared exactly, so
     * differently cased schemes do not match.
     */
    public static boolean isRedirectionUri(String uriString) {
        if (TextUtils.isEmpty(uriString)) {
            return false;
        }

        Uri uri = Uri.parse(uriString);
        String scheme = uri.getScheme();

        return "bixby-redirection".equals(scheme);
    }

    /**
     * The URI is only logged; every call returns the message redirection.
     */
    public static ActionResult processRedirection(Uri redirectUri) {
        LogModule.CoreSvc.debug("RedirectionUriHandler", "process() - " + redirectUri);
        ActionResult actionResult2 = ActionResult.ofMessage("redirection");

        return actionResult2;
    }

    public static String getRedirectionScheme() {
        return "bixby-redirection";
    }
}
