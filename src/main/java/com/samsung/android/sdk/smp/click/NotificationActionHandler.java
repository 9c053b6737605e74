/*
 * Handles a user's clear or click on a marketing notification, identified by the intent's "mid"
 * extra. onClick and onFeedbackClick read up to five "click_link" bundles in order and turn each
 * into a FeedbackAction. Each action goes through launch to the app, url or intent launcher,
 * stopping at the first success or at an "ignore" link, and the outcome is recorded with
 * FeedbackManager. onClear records the message as ignored instead. Referrer labels from the action
 * are attached to each launch, as intent extras or, for URL launches, written into the URL by
 * addReferrer.
 */
package com.samsung.android.sdk.smp.click;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.samsung.android.sdk.smp.constants.CardEventType;
import com.samsung.android.sdk.smp.util.SmpLog;
import com.samsung.android.sdk.smp.notification.NotificationHandler;

public class NotificationActionHandler {
    private static final String TAG = "o";

    public NotificationActionHandler() {
    }

    /**
     * Builds a new URL string with key=value added as one more query parameter; Uri.Builder
     * percent-encodes the value and keeps every existing parameter, including one with the same
     * name.
     */
    private static String appendQueryParameter(String url, String key, String value) {
        return Uri.parse(url).buildUpon().appendQueryParameter(key, value).build().toString();
    }

    /**
     * Picks a launcher by the action type "app", "url" or "intent"; any other type, null included,
     * yields false so the caller moves on to the next link.
     */
    private static boolean launch(Context context, String mid, FeedbackAction action) {
        if ("app".equals(action.getType())) {
            return launchApp(context, mid, action);
        } else if ("url".equals(action.getType())) {
            return launchUrl(context, mid, action);
        } else {
            return "intent".equals(action.getType()) ? launchIntent(context, mid, action) : false;
        }
    }

    /**
     * This and isPlayStoreUrl are plain prefix tests telling addReferrer that a URL is a store
     * details link, whose referrer data must be packed into a single "referrer" query parameter.
     */
    private static boolean isMarketUrl(String url) {
        return url.startsWith("market://details?");
    }

    private static boolean isPlayStoreUrl(String url) {
        return url.startsWith("https://play.google.com/store/apps/details?") || url.startsWith("http://play.google.com/store/apps/details?");
    }

    /**
     * In addReferrer this runs only after both store tests fail, so store web links never take the
     * plain web-URL branch.
     */
    private static boolean isWebUrl(String url) {
        return url.startsWith("http://") || url.startsWith("https://");
    }

    private static boolean launchApp(Context context, String mid, FeedbackAction action) {
        if (TextUtils.isEmpty(action.getPkg())) {
            SmpLog.warnTagged(TAG, mid, "fail to launch app. pkg null");
            return false;
        } else {
            // The package manager returns null when the package is absent or has no launcher
            // activity, which is reported as a failed launch.
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(action.getPkg());
            if (launchIntent == null) {
                SmpLog.warnTagged(TAG, mid, "fail to launch app : " + action.getPkg());
                return false;
            } else {
                // The two labels go to separate extras, and each is added only when non-empty, so
                // the target may receive neither, one or both.
                String referrer = action.getLabelFor(context, mid);
                if (!TextUtils.isEmpty(referrer)) {
                    launchIntent.putExtra("smpReferrer", referrer);
                }

                referrer = action.getLabel(context);
                if (!TextUtils.isEmpty(referrer)) {
                    launchIntent.putExtra("smpAppFilterReferrer", referrer);
                }

                // NEW_TASK is required to start an activity from a non-Activity context; setFlags
                // also replaces any flags the launch intent already had.
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // Failures such as a missing activity are logged and returned as false, letting
                // onClick try the next link instead of crashing.
                try {
                    context.startActivity(launchIntent);
                    SmpLog.debugTagged(TAG, mid, "success to launch app : " + action.getPkg());
                    return true;
                } catch (Exception e) {
                    SmpLog.warnTagged(TAG, mid, "fail to launch app : " + action.getPkg() + ". " + e.toString());
                    return false;
                }
            }
        }
    }

    private static boolean launchUrl(Context context, String mid, FeedbackAction action) {
        if (TextUtils.isEmpty(action.getUrl())) {
            SmpLog.warnTagged(TAG, mid, "fail to launch url. url null");
            return false;
        } else {
            String referrer = action.getLabelFor(context, mid);
            String appFilterReferrer = action.getLabel(context);
            Intent intent = new Intent("android.intent.action.VIEW");
            // addReferrer may rewrite the action's URL, so both referrer steps must finish before
            // the URL is parsed into the intent below.
            if (!TextUtils.isEmpty(referrer)) {
                addReferrer(action, intent, referrer, "smpReferrer");
            }

            if (!TextUtils.isEmpty(appFilterReferrer)) {
                addReferrer(action, intent, appFilterReferrer, "smpAppFilterReferrer");
            }

            intent.setData(Uri.parse(action.getUrl()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            try {
                context.startActivity(intent);
                SmpLog.debugTagged(TAG, mid, "success to launch browser : " + action.getUrl());
                return true;
            } catch (Exception e) {
                SmpLog.warnTagged(TAG, mid, "fail to launch browser:" + e.toString());
                return false;
            }
        }
    }

    private static boolean launchIntent(Context context, String mid, FeedbackAction action) {
        if (TextUtils.isEmpty(action.getPkg())) {
            SmpLog.warnTagged(TAG, mid, "fail to launch intent. pkg null");
            return false;
        } else {
            Intent intent = new Intent();
            intent.setPackage(action.getPkg());
            // Data implies a VIEW action, but a non-empty explicit action set just below overrides
            // it.
            if (!TextUtils.isEmpty(action.getData())) {
                intent.setData(Uri.parse(action.getData()));
                intent.setAction("android.intent.action.VIEW");
            }

            if (!TextUtils.isEmpty(action.getAction())) {
                intent.setAction(action.getAction());
            }

            // With a class the intent becomes explicit for that component; without one only the
            // package restricts which activity resolves.
            if (!TextUtils.isEmpty(action.getCls())) {
                intent.setComponent(new ComponentName(action.getPkg(), action.getCls()));
            }

            if (action.getExtras() != null && !action.getExtras().isEmpty()) {
                intent.putExtras(action.getExtras());
            }

            String referrer = action.getLabelFor(context, mid);
            if (!TextUtils.isEmpty(referrer)) {
                intent.putExtra("smpReferrer", referrer);
            }

            referrer = action.getLabel(context);
            if (!TextUtils.isEmpty(referrer)) {
                intent.putExtra("smpAppFilterReferrer", referrer);
            }

            try {
                // Only component value 1 is started as an activity; any other value fails after
                // the intent is built, and the link counts as not launched.
                if (action.getComponent() == 1) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    SmpLog.debugTagged(TAG, mid, "success to launch intent");
                    return true;
                } else {
                    SmpLog.warnTagged(TAG, mid, "fail to launch intent. invalid component");
                    return false;
                }
            } catch (Exception e) {
                SmpLog.warnTagged(TAG, mid, "fail to launch intent. " + e.toString());
                return false;
            }
        }
    }

    public static void onClear(Context context, Intent intent) {
        String mid = intent.getStringExtra("mid");
        if (TextUtils.isEmpty(mid)) {
            SmpLog.error(TAG, "fail to handle clear. mid null");
        } else {
            String marketingType = intent.getStringExtra("marketingType");
            // The -1 default means a missing display id skips the handler call, because only
            // positive ids pass the check below.
            int displayId = intent.getIntExtra("display_id", -1);
            SmpLog.infoTagged(TAG, mid, "onClear. type:" + marketingType + ", displayId : " + displayId);
            NotificationHandler handler = NotificationHandler.createForType(marketingType);
            if (handler != null && displayId > 0) {
                handler.canDisplay(context, displayId);
            }

            // Unlike onClick, the message is marked gone with false, and the feedback is always
            // IGNORED with no detail.
            MarketingMessage.markGone(context, mid, false);
            FeedbackManager.addFeedback(context, mid, CardEventType.IGNORED, null);
        }
    }

    public static void onClick(Context context, Intent intent) {
        String mid = intent.getStringExtra("mid");
        if (TextUtils.isEmpty(mid)) {
            SmpLog.error(TAG, "fail to handle click event. mid null");
        } else {
            // The message is marked gone before any link is tried, so its state changes even when
            // no link can be launched.
            MarketingMessage.markGone(context, mid, true);

            // try the click links in order until one of them can be launched
            for (int index = 0; index < 5; ++index) {
                // Keys run click_link0 to click_link4; the first missing index ends the search, so
                // links after a gap are never read.
                Bundle linkBundle = intent.getBundleExtra("click_link" + index);
                if (linkBundle == null) {
                    break;
                }

                FeedbackAction action = FeedbackAction.fromBundle(linkBundle);
                // An "ignore" link records IGNORED rather than CLICKED and stops without trying
                // later links.
                if ("ignore".equals(action.getType())) {
                    FeedbackManager.addFeedback(context, mid, CardEventType.IGNORED, null);
                    return;
                }

                if (launch(context, mid, action)) {
                    // The feedback detail is the launched action type, e.g. when link 0 fails and
                    // link 1 is a url that opens, the record is CLICKED with "url".
                    FeedbackManager.addFeedback(context, mid, CardEventType.CLICKED, action.getType());
                    return;
                }
            }

            // Reached when there are no links at all or when every link failed to launch.
            FeedbackManager.addFeedback(context, mid, CardEventType.CLICKED, "fail_to_connect_target");
        }
    }

    /**
     * Walks the same link list as onClick but does not mark the message gone and records the event
     * type taken from "feedback_event", with 0 as its default.
     */
    public static void onFeedbackClick(Context context, Intent intent) {
        String mid = intent.getStringExtra("mid");
        if (TextUtils.isEmpty(mid)) {
            SmpLog.error(TAG, "fail to handle click event. mid null");
        } else {
            CardEventType eventType = CardEventType.fromValue(intent.getIntExtra("feedback_event", 0));

            for (int index = 0; index < 5; ++index) {
                Bundle linkBundle = intent.getBundleExtra("click_link" + index);
                if (linkBundle == null) {
                    break;
                }

                FeedbackAction action = FeedbackAction.fromBundle(linkBundle);
                // An "ignore" link still records IGNORED, whatever event type the intent carried.
                if ("ignore".equals(action.getType())) {
                    FeedbackManager.addFeedback(context, mid, CardEventType.IGNORED, null);
                    return;
                }

                if (launch(context, mid, action)) {
                    FeedbackManager.addFeedback(context, mid, eventType, action.getType());
                    return;
                }
            }

            FeedbackManager.addFeedback(context, mid, eventType, "fail_to_connect_target");
        }
    }

    /**
     * For a store link the value is encoded and nested, giving referrer=smpReferrer%3D<encoded>; a
     * plain web URL gains smpReferrer=<encoded> directly; any other scheme keeps its URL and the
     * raw value goes out as an intent extra. When both labels are set, a store link ends up with
     * two referrer parameters.
     */
    private static void addReferrer(FeedbackAction action, Intent intent, String value, String key) {
        // The encoded form is used only inside URLs; the extra branch below puts the unencoded
        // value.
        String encoded = Base64.encodeToString(value.getBytes(), 8);
        if (!isMarketUrl(action.getUrl()) && !isPlayStoreUrl(action.getUrl())) {
            if (isWebUrl(action.getUrl())) {
                action.setUrl(appendQueryParameter(action.getUrl(), key, encoded));
            } else {
                intent.putExtra(key, value);
            }
        } else {
            // store links carry it inside their referrer parameter
            action.setUrl(appendQueryParameter(action.getUrl(), "referrer", key + "=" + encoded));
        }

    }
}
