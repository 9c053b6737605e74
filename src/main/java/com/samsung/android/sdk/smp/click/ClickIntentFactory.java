/*
 * Turns the link bundles of a clicked marketing message into the Intent to start. Each link is
 * tried in order, and the first one that failed is used as a fallback. getClickResult parses every
 * Bundle into a FeedbackAction and dispatches on its type through resolveIntent to the app, url or
 * intent builders, which share the launchability checks and addFeedbackExtras. Non-button intents
 * carry a feedback path built from ids in SmpPrefs. A url link with a redirection URL is swapped
 * for a redirect intent, which also records the redirect in MarketingDatabase.
 */
package com.samsung.android.sdk.smp.click;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.database.MarketingDatabase;
import com.samsung.android.sdk.smp.internal.exception.InvalidArgumentException;
import com.samsung.android.sdk.smp.prefs.SmpPrefs;
import com.samsung.android.sdk.smp.util.DeviceUtils;
import com.samsung.android.sdk.smp.util.SmpLog;

import java.util.ArrayList;

public class ClickIntentFactory {
    private static final String TAG = "h";

    /**
     * Outcome of a click: handled is true only when an intent passed its launchability check, and
     * delete is true only for an ignore link, in which case intent is null.
     */
    public static class ClickResult {
        private Intent intent;
        private boolean handled;
        private boolean delete;

        public ClickResult(Intent intent, boolean handled, boolean delete) {
            this.intent = intent;
            this.handled = handled;
            this.delete = delete;
        }

        public Intent getIntent() {
            return intent;
        }

        public boolean isHandled() {
            return handled;
        }

        public boolean isDelete() {
            return delete;
        }
    }

    /**
     * Returns the first link that resolves with launch checks on, and an ignore link met before
     * that ends the search with a delete result. Otherwise the first failed link is resolved again
     * without the check. Example: links [custom-scheme url with no matching activity, app whose
     * package has no launch intent] both give null, so the url is rebuilt unchecked and returned
     * with handled false. An empty list leaves notLaunchableAction null and reaches the exception.
     */
    public static ClickResult getClickResult(Context context, String mid, ArrayList<Bundle> link,
            boolean isButton) throws InvalidArgumentException {
        SmpLog.infoTagged(TAG, mid, "get click intent. isButton: " + isButton);

        FeedbackAction notLaunchableAction = null;

        for (Bundle bundle : link) {
            FeedbackAction feedbackAction = FeedbackAction.fromBundle(bundle);

            if (isIgnoreType(feedbackAction.getType())) {
                SmpLog.infoTagged(TAG, mid, "click intent : switch to delete intent. link type:" +
                        feedbackAction.getType());
                return new ClickResult(null, true, true);
            }

            Intent intent = resolveIntent(context, mid, feedbackAction, true, isButton);
            if (intent != null) {
                // launch action
                return new ClickResult(intent, true, false);
            } else {
                // Only the first failing link is kept, so later failures never replace it in the
                // fallback.
                if (notLaunchableAction == null) {
                    notLaunchableAction = feedbackAction;
                }
            }
        }

        // it is not launchable, but still it can be opened
        Intent intent = resolveIntent(context, mid, notLaunchableAction, false, isButton);

        // Null here means even the unchecked retry failed, for example on a missing pkg or url, an
        // unknown type, or an app link, whose retry repeats the same lookup.
        if (intent == null) {
            SmpLog.errorTagged(TAG, mid, "fail to get click intent. nothing supported");
            throw new InvalidArgumentException("landing_page_error");
        } else {
            SmpLog.warnTagged(TAG, mid, "landing page may not be launchable");
            return new ClickResult(intent, false, false);
        }
    }

    /**
     * checkLaunchable reaches only the url and intent builders, because the app builder already
     * fails when the package manager gives no launch intent. Returns null for a null action or an
     * unknown type.
     */
    private static Intent resolveIntent(Context context, String mid, FeedbackAction feedbackAction,
            boolean checkLaunchable, boolean isButton) {
        if (feedbackAction == null) {
            SmpLog.errorTagged(TAG, mid, "fail to get click intent. link is null");
            return null;
        }

        if ("app".equals(feedbackAction.getType())) {
            return createAppIntent(context, mid, feedbackAction, isButton);
        } else if ("url".equals(feedbackAction.getType())) {
            return createUrlIntent(context, mid, feedbackAction, checkLaunchable, isButton);
        } else if ("intent".equals(feedbackAction.getType())) {
            return createIntentTypeIntent(context, mid, feedbackAction, checkLaunchable, isButton);
        } else {
            SmpLog.errorTagged(TAG, mid, "fail to get click intent. invalid type : " + feedbackAction.getType());
            return null;
        }
    }

    private static Intent createAppIntent(Context context, String mid, FeedbackAction feedbackAction,
            boolean isButton) {
        if (TextUtils.isEmpty(feedbackAction.getPkg())) {
            SmpLog.warnTagged(TAG, mid, "fail to get click intent(type:app). pkg null");
            return null;
        }

        // Null when the package is not installed or has no launcher activity, so no separate
        // launchability check is needed here.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(feedbackAction.getPkg());

        if (intent == null) {
            SmpLog.warnTagged(TAG, mid, "fail to get click intent(type:app) : " + feedbackAction.getPkg());
            return null;
        } else {
            // setFlags replaces any flags the package manager put on the launch intent rather than
            // adding to them.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            addFeedbackExtras(context, mid, intent, feedbackAction.getType(), isButton);

            SmpLog.infoTagged(TAG, mid, "click intent : app");
            return intent;
        }
    }

    private static Intent createIntentTypeIntent(Context context, String mid,
            FeedbackAction feedbackAction, boolean checkLaunchable, boolean isButton) {
        if (TextUtils.isEmpty(feedbackAction.getPkg())) {
            SmpLog.warnTagged(TAG, mid, "fail to launch intent(type:intent). pkg null");
            return null;
        }

        // Only a component value of 1 is accepted, and any other value rejects the link.
        if (feedbackAction.getComponent() != 1) {
            SmpLog.warnTagged(TAG, mid, "fail to launch intent(type:intent). invalid component");
            return null;
        }

        Intent intent = new Intent();
        intent.setPackage(feedbackAction.getPkg());

        if (!TextUtils.isEmpty(feedbackAction.getData())) {
            intent.setData(Uri.parse(feedbackAction.getData()));
            // ACTION_VIEW is only a default for data links; a non-empty action from the link is
            // applied next and overrides it.
            intent.setAction(Intent.ACTION_VIEW);
        }

        if (!TextUtils.isEmpty(feedbackAction.getAction())) {
            intent.setAction(feedbackAction.getAction());
        }

        if (!TextUtils.isEmpty(feedbackAction.getCls())) {
            // A class name makes the intent explicit; without it the intent stays limited to the
            // package and is matched by action and data.
            intent.setComponent(new ComponentName(feedbackAction.getPkg(), feedbackAction.getCls()));
        }

        if (feedbackAction.getExtras() != null && !feedbackAction.getExtras().isEmpty()) {
            intent.putExtras(feedbackAction.getExtras());
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The check runs before the feedback extras are added, so a rejected intent never gets
        // them; extras play no part in activity matching anyway.
        if (checkLaunchable && !isLaunchable(context, intent)) {
            SmpLog.warnTagged(TAG, mid, "fail to get click intent(type:intent). " +
                    feedbackAction.getPkg() + " is not launchable");
            return null;
        }
        SmpLog.infoTagged(TAG, mid, "click intent : intent");
        addFeedbackExtras(context, mid, intent, feedbackAction.getType(), isButton);

        return intent;
    }

    /**
     * Builds the plain view intent for the link url; both callers are reached only after the url
     * was checked to be non-empty.
     */
    private static Intent createViewIntent(FeedbackAction feedbackAction) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(feedbackAction.getUrl()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        return intent;
    }

    /**
     * Returns null when the link has no redirection URL or no web id is stored, so the caller
     * keeps the original intent. needToBrowsable is true for non-http urls, which must also
     * resolve with the browsable category before a redirect is built.
     */
    private static Intent createRedirectIntent(Context context, String mid,
            FeedbackAction feedbackAction, boolean needToBrowsable) {
        if (TextUtils.isEmpty(feedbackAction.getRedirectionUrl())) {
            return null;
        }

        String webId = SmpPrefs.getInstance(context).getWebId();
        if (TextUtils.isEmpty(webId)) {
            SmpLog.warnTagged(TAG, mid, "fail to get redirection intent. webid is null");
            return null;
        }

        if (needToBrowsable && !isBrowsableLaunchable(context, createViewIntent(feedbackAction))) {
            SmpLog.warnTagged(TAG, mid, "fail to get redirection intent. not launchable when adding browsable category");
            return null;
        }

        Uri baseUri = Uri.parse(feedbackAction.getRedirectionUrl());
        // The stored web id is appended as a webid query parameter after any parameters already in
        // the redirection URL.
        Uri redirectUri = baseUri.buildUpon().appendQueryParameter("webid", webId).build();
        SmpLog.verboseTest(TAG, "redirection url : " + redirectUri.toString());

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(redirectUri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The message is marked as redirected when the intent is built, before anything is
        // launched, and the database handle is closed right after.
        MarketingDatabase db = MarketingDatabase.getInstance(context);
        if (db != null) {
            db.setLandingRedirected(mid, Boolean.TRUE);
            db.close();
        }
        return intent;
    }

    private static Intent createUrlIntent(Context context, String mid, FeedbackAction feedbackAction,
            boolean checkLaunchable, boolean isButton) {
        if (TextUtils.isEmpty(feedbackAction.getUrl())) {
            SmpLog.warnTagged(TAG, mid, "fail to get click intent(type:url). url null");
            return null;
        }

        Intent intent = createViewIntent(feedbackAction);

        boolean storeClickFeedback = !isHttpUrl(feedbackAction.getUrl());
        if (storeClickFeedback) {
            if (checkLaunchable && !isLaunchable(context, intent)) {
                SmpLog.warnTagged(TAG, mid, "fail to get click intent(type:url). " +
                        feedbackAction.getUrl() + " is not launchable");
                return null;
            }
            addFeedbackExtras(context, mid, intent, feedbackAction.getType(), isButton);
        }

        // When a redirect intent is returned, the original intent and any feedback extras added to
        // it are dropped.
        Intent redirectIntent = createRedirectIntent(context, mid, feedbackAction, storeClickFeedback);
        if (redirectIntent == null) {
            SmpLog.infoTagged(TAG, mid, "click intent : url (original)");
            return intent;
        } else {
            SmpLog.infoTagged(TAG, mid, "click intent : url (redirect)");
            return redirectIntent;
        }
    }

    private static boolean isHttpUrl(String url) {
        url = url.toLowerCase();
        return (url.startsWith("http://") || url.startsWith("https://"));
    }

    private static boolean isLaunchable(Context context, Intent intent) {
        // Launchable means at least one activity matches the intent when queried with no flags.
        return context.getPackageManager().queryIntentActivities(intent, 0).size() > 0;
    }

    private static boolean isBrowsableLaunchable(Context context, Intent intent) {
        // Adds the category to the caller's intent itself; createRedirectIntent passes a
        // separately built view intent, so the url intent it may return is untouched.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);

        return isLaunchable(context, intent);
    }

    private static boolean isIgnoreType(String linkType) {
        return "ignore".equals(linkType);
    }

    /**
     * Attaches the feedback path, sender package, message id and link type so the receiving app
     * can report the click. A missing aid, web id or smp id skips all four extras, and the intent
     * is still returned and usable without them.
     */
    private static void addFeedbackExtras(Context context, String mid, Intent intent, String linkType,
            boolean isButton) {
        if (isButton) {
            // we don't need extra for button's intent
            return;
        }

        SmpPrefs smpPrefs = SmpPrefs.getInstance(context);
        String aid = smpPrefs.getAid();
        if (TextUtils.isEmpty(aid)) {
            SmpLog.error(TAG, "fail to put click feedback path. aid is null");
            return;
        }

        Uri.Builder builder = Uri.parse("").buildUpon();
        builder.appendPath("v3");
        builder.appendPath("feedback");
        builder.appendQueryParameter("aid", aid);
        builder.appendQueryParameter("mid", mid);

        // The id parameter chosen below follows the version reported for intent.getPackage(), so
        // it depends on what package the builder left on the intent.
        int sdkVersion = DeviceUtils.getSdkVersionInt(context, intent.getPackage());
        SmpLog.info(TAG, "sdk version of " + intent.getPackage() + " : " + sdkVersion);

        // older receiving SDKs identify the device by web id, newer ones by smp id
        if (sdkVersion < 3020200) {
            String webId = smpPrefs.getWebId();
            if (TextUtils.isEmpty(webId)) {
                SmpLog.error(TAG, "fail to put click feedback path. webid is null");
                return;
            }
            builder.appendQueryParameter("webid", webId);
        } else {
            String smpid = smpPrefs.getSmpid();
            if (TextUtils.isEmpty(smpid)) {
                SmpLog.error(TAG, "fail to put click feedback path. smpid is null");
                return;
            }
            builder.appendQueryParameter("smpid", smpid);
        }

        // The query holds aid and mid followed by exactly one of webid or smpid.
        String feedbackPath = builder.toString();
        SmpLog.info(TAG, "put click feedback path extra : " + feedbackPath);

        intent.putExtra("com.samsung.android.sdk.smp.EXTRA_FEEDBACK_PATH", feedbackPath);
        intent.putExtra("com.samsung.android.sdk.smp.EXTRA_SENDER_PACKAGE", context.getPackageName());
        intent.putExtra("com.samsung.android.sdk.smp.EXTRA_MID", mid);
        intent.putExtra("com.samsung.android.sdk.smp.LINK_TYPE", linkType);
    }
}
