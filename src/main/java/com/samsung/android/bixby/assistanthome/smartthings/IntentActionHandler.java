/*
 * Supplies the dispatch layer's launch actions as functional objects: URI and intent launchers, a
 * fallback utterance launcher, and url and link actions. Each launcher runs its optional onSuccess
 * callback only after starting the target. The url and link actions log a screen event whichever
 * branch they take.
 */
package com.samsung.android.bixby.assistanthome.smartthings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.util.Consumer;

import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.assistanthome.dispatch.IntentLauncher;
import com.samsung.android.bixby.assistanthome.hints.HintsActivity;
import com.samsung.android.bixby.assistanthome.tutorial.util.TutorialLauncher;
import com.samsung.android.bixby.assistanthome.util.ConversationUtils;

import java.util.function.BiConsumer;

public final class IntentActionHandler implements IntentLauncher{
    @Override
    public BiConsumer<Context, String> createUriLauncher(Runnable onSuccess) {
        // The URI string is parsed and opened with an ACTION_VIEW intent; onSuccess may be null.
        return (context, uri) -> {
            LaunchUtils.startActivity(context, new Intent("android.intent.action.VIEW", Uri.parse(uri)));
            if (onSuccess != null)
                onSuccess.run();
        };
    }

    @Override
    public BiConsumer<Context, Intent> createIntentLauncher(Runnable onSuccess) {
        return (context, intent) -> {
            LaunchUtils.startActivity(context, intent);
            if (onSuccess != null)
                onSuccess.run();
        };
    }

    @Override
    public Consumer<Context> createUrlAction(String uri) {
        return (Consumer<Context>) (Context context) -> {
            // A URI is opened by ACTION_VIEW; a null URI opens HintsActivity instead.
            if (uri != null) {
                LaunchUtils.startActivity(context, new Intent("android.intent.action.VIEW", Uri.parse(uri)));
            } else {
                LaunchUtils.startActivity(context, new Intent(context, HintsActivity.class));
            }
            AnalyticsUiLog.logScreenEvent("510", "5103");
        };
    }

    @Override
    public Consumer<Context> createLinkAction(String uri) {
        return (Consumer<Context>) (Context context) -> {
            if (uri != null) {
                LaunchUtils.startActivity(context, new Intent("android.intent.action.VIEW", Uri.parse(uri)));
            } else {
                TutorialLauncher.launchTutorialList(context, ProvisionDataManager.getCachedProvisionValue());
            }
            AnalyticsUiLog.logScreenEvent("510", "5107");
        };
    }

    @Override
    public BiConsumer<Context, String> createFallbackLauncher(Runnable onSuccess) {
        return (context, utterance) -> {
            // The utterance is passed to ConversationUtils.showConversation rather than being
            // opened as a link.
            ConversationUtils.showConversation(context, utterance);
            if (onSuccess != null)
                onSuccess.run();
        };
    }
}
