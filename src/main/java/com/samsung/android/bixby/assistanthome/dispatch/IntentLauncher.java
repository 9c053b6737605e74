/*
 * Creates context-taking actions that start activities from a URI string, an Intent, a URL or a
 * link, some running a callback after launch, plus a fallback launcher.
 */
package com.samsung.android.bixby.assistanthome.dispatch;

import android.content.Context;
import android.content.Intent;

import androidx.core.util.Consumer;

import java.util.function.BiConsumer;

public interface IntentLauncher {
    BiConsumer<Context, String> createUriLauncher(Runnable onPostExecution);

    BiConsumer<Context, Intent> createIntentLauncher(Runnable onPostExecution);

    Consumer<Context> createUrlAction(String url);

    Consumer<Context> createLinkAction(String link);

    BiConsumer<Context, String> createFallbackLauncher(Runnable onPostExecution);
}
