/*
 * Opens the marketplace main screen for a deep link and passes the link's type query parameter on
 * as the intent's "type" extra.
 */
package com.samsung.android.bixby.assistanthome.deeplink.launchers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.assistanthome.marketplace.main.MarketplaceMainActivity;

/**
 * Opens the marketplace for a "ShowMarketPlaceCapsuleList?type=..." link; the type is passed on
 * as an extra.
 */
public class MarketPlaceCapsuleListLauncher extends DeepLinkLauncher {

    public MarketPlaceCapsuleListLauncher() {
        pathPrefix = "/ShowMarketPlaceCapsuleList";
    }

    @Override
    public void launch(Context context, Uri uri) {
        Intent intent = new Intent(context, MarketplaceMainActivity.class);
        // A link without type stores a null extra; no default is chosen here.
        intent.putExtra("type", uri.getQueryParameter("type"));
        // Android requires a new task to start an activity from a context that is not an Activity,
        // and the context here may be any kind.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        LaunchUtils.startActivity(context, intent);
    }
}
