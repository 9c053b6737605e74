/*
 * Rewrites a shared /bixby link into an internal bixbyvoice link whose path is the featureName
 * query value and which carries only the param value. It then passes that link to the launcher
 * DeepLinkRouter finds for it. Links without featureName are treated as quick command shares, and
 * CapsuleResultShare links only show a not-supported toast.
 */
package com.samsung.android.bixby.assistanthome.deeplink.launchers;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.StringResources;

public class ShareDeepLinkLauncher extends DeepLinkLauncher {

    public ShareDeepLinkLauncher() {
        pathPrefix = "/bixby";
    }

    /**
     * The whole encoded query becomes the param value, e.g. a query abc turns into featureName
     * QuickCommandShare with param abc.
     */
    private Uri toQuickCommandShareUri(Uri uri) {
        return uri.buildUpon()
                .clearQuery()
                .appendQueryParameter("featureName", "QuickCommandShare")
                .appendQueryParameter("param", uri.getEncodedQuery())
                .build();
    }

    @Override
    public void launch(Context context, Uri uri) {
        LogModule.AssiHome.info("ShareDeepLinkLauncher", "launch() + " + uri);

        String featureName = uri.getQueryParameter("featureName");

        if ("CapsuleResultShare".equals(featureName)) {
            Toast.makeText(context, StringResources.result_share_no_longer_supported, Toast.LENGTH_LONG).show();
            LogModule.AssiHome.info("ShareDeepLinkLauncher", "CapsuleResultShare is not supported anymore!");
            return;
        }

        if (featureName == null) {
            uri = toQuickCommandShareUri(uri);
            featureName = uri.getQueryParameter("featureName");
        }


        // Every other query value is dropped, so only param reaches the target launcher.
        Uri convertedUri = new Uri.Builder()
                .scheme("bixbyvoice")
                .authority("com.samsung.android.bixby.agent")
                .path(featureName)
                .appendQueryParameter("param", uri.getQueryParameter("param"))
                .build();
        LogModule.AssiHome.debug("ShareDeepLinkLauncher", "convertedUri = " + convertedUri);

        DeepLinkLauncher launcher = DeepLinkRouter.findLauncher(convertedUri, true);
        // If no launcher matches, the link is logged and ignored.
        if (launcher == null) {
            LogModule.AssiHome.info("ShareDeepLinkLauncher", "DeepLinkLauncher not found for " + featureName);
            return;
        }

        launcher.launch(context, convertedUri);
    }
}
