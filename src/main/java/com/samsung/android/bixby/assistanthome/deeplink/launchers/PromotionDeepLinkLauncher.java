/*
 * Routes promotion deep links by their action query value to the promotion detail, promotion list
 * or assistant home screen. It also builds matching links for callers through getPromotionUrl.
 * launch hands straight to launchPromotion, which checks the host, picks the target activity by
 * action and starts it with a single-top intent. Event detail links are followed only when their
 * embedded URL passes McsUtils.isMcsDomain.
 */
package com.samsung.android.bixby.assistanthome.deeplink.launchers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.data.promotion.util.McsUtils;
import com.samsung.android.bixby.assistanthome.main.AssistantHomeActivity;
import com.samsung.android.bixby.assistanthome.promotion.PromotionDetailActivity;
import com.samsung.android.bixby.assistanthome.promotion.PromotionListActivity;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.util.PromotionUtils;

public class PromotionDeepLinkLauncher extends DeepLinkLauncher {
    public PromotionDeepLinkLauncher() {
        pathPrefix = "/promotion";
    }

    private static String buildUrl(String baseUrl, String key, String value) {
        StringBuilder builder = new StringBuilder();
        // Picks the separator by whether baseUrl already has a query: a baseUrl containing ? gets
        // &key=value, otherwise ?key=value; the value is appended as given.
        builder.append(baseUrl).append(baseUrl.contains("?") ? "&" : "?").append(key).append("=").append(value);
        return builder.toString();
    }

    public static String getPromotionUrl(String type) {
        if ("coupons".equals(type)
                || "each_event".equals(type)
                || "event_list".equals(type)
                || "voice_main".equals(type)) {
            return buildActionUrl(type);
        }
        return null;
    }

    private static String buildActionUrl(String action) {
        return buildUrl("bixbyvoice://com.samsung.android.bixby.agent/promotion/launch", "action", action);
    }

    private void launchPromotion(Context context, Uri uri) {
        // The host is taken from the URI path; an empty result stops here without starting
        // anything.
        String host = McsUtils.getHostFromUrl(uri.getPath());
        if (TextUtils.isEmpty(host)) {
            LogModule.AssiHome.error("PromotionDeepLinkLauncher", "Invalid deeplink format");
            return;
        }

        Intent intent = new Intent();
        // SINGLE_TOP reuses the target activity if it is already at the top of the task instead of
        // stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        if ("launch".equals(host)) {
            String action = uri.getQueryParameter("action");
            if ("each_event".equals(action)) {
                intent.setClass(context, PromotionDetailActivity.class);
                String url = McsUtils.extractUrlParam(uri.toString());
                // The URL embedded in the deep link must pass the MCS domain check; otherwise the
                // link is logged and dropped.
                if (McsUtils.isMcsDomain(url)) {
                    intent.putExtra("url", McsUtils.extractUrlParam(uri.toString()));
                } else {
                    LogModule.AssiHome.error("PromotionDeepLinkLauncher", "Not permitted Host url - " + url);
                    return;
                }
            } else if ("coupons".equals(action)) {
                intent.setClass(context, PromotionDetailActivity.class);
                // Coupons open the same detail screen, with the URL from PromotionUtils, the
                // coupons title string and screen id 1220.
                intent.putExtra("url", PromotionUtils.getAssistantHomeKey(context));
                intent.putExtra("titleId", context.getString(StringResources.assi_home_promotion_list_coupons));
                intent.putExtra("screenId", "1220");
            } else if ("event_list".equals(action)) {
                intent.setClass(context, PromotionListActivity.class);
            } else if ("voice_main".equals(action)) {
                intent.setClass(context, AssistantHomeActivity.class);
            }
        }

        LaunchUtils.startActivity(context, intent);
    }

    @Override
    public void launch(Context context, Uri uri) {
        launchPromotion(context, uri);
    }
}
