/*
 * Supplies three dispatch components: a screen event listener, an item source and an intent
 * launcher. Each public getter asks the matching overridable provide method and falls back to a
 * built-in default only when that method returns null. The default listener ignores events, and
 * the default launcher starts activities directly through the Context given at call time.
 */
package com.samsung.android.bixby.assistanthome.dispatch;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.util.Consumer;

import com.samsung.android.bixby.discovery.Hint2;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

public class ComponentFactory {
    private final ScreenEventListener createDefaultScreenEventListener() {
        return new ComponentFactory.NoOpScreenEventListener();
    }

    private final ItemSource createDefaultItemSource() {
        return new ComponentFactory.NoOpItemSource();
    }

    private final IntentLauncher createDefaultIntentLauncher() {
        return new ComponentFactory.DefaultIntentLauncher();
    }

    /**
     * Example: a provider returning null yields a new NoOpScreenEventListener on each call, while
     * a non-null provider result is returned as is.
     */
    public final ScreenEventListener getScreenEventListener() {
        final ScreenEventListener listener = this.provideScreenEventListener();
        return listener != null ? listener : this.createDefaultScreenEventListener();
    }

    public final ItemSource getItemSource() {
        final ItemSource itemSource = this.provideItemSource();
        return itemSource != null ? itemSource : this.createDefaultItemSource();
    }

    public final IntentLauncher getIntentLauncher() {
        final IntentLauncher launcher = this.provideIntentLauncher();
        return launcher != null ? launcher : this.createDefaultIntentLauncher();
    }

    public ScreenEventListener provideScreenEventListener() {
        throw null;
    }

    public ItemSource provideItemSource() {
        throw null;
    }

    public IntentLauncher provideIntentLauncher() {
        throw null;
    }


    public static final class NoOpScreenEventListener implements ScreenEventListener {
        @Override
        public void sendScreenEvent(String screenId, String eventId, Map<String, String> data) {
        }

        NoOpScreenEventListener() {
        }
    }

    public static final class NoOpItemSource implements ItemSource {
        @Override
        public Single<List<Hint2>> loadItems(int maxCount) {
            return null;
        }

        NoOpItemSource() {
        }
    }

    /**
     * Launchers start activities on the Context passed when they are invoked; if startActivity
     * throws, the exception reaches the caller and the post-execution callback does not run.
     */
    public static final class DefaultIntentLauncher implements IntentLauncher {
        @Override
        public BiConsumer<Context, String> createUriLauncher(final Runnable onPostExecution) {
            return new BiConsumer<Context, String>() {
                public void accept(Context context, String uri) {
                    startViewUriAndRun(onPostExecution, context, uri);
                }
            };
        }

        @Override
        public BiConsumer<Context, Intent> createIntentLauncher(final Runnable onPostExecution) {
            return new BiConsumer<Context, Intent>() {
                public void accept(Context context, Intent intent) {
                    startIntentAndRun(onPostExecution, context, intent);
                }
            };
        }

        @Override
        public Consumer<Context> createUrlAction(final String url) {
            // A null url yields a null action, not one that does nothing, so callers must check
            // before invoking.
            return url != null ? context -> startViewUrl(url, context) : null;
        }

        @Override
        public Consumer<Context> createLinkAction(final String link) {
            // Mirrors createUrlAction; the ACTION_VIEW intent is built each time the action runs,
            // not when it is created.
            return link != null ? context -> startViewLink(link, context) : null;
        }

        @Override
        public BiConsumer<Context, String> createFallbackLauncher(Runnable onPostExecution) {
            return null;
        }

        private static final void startIntentAndRun(Runnable post, Context context, Intent intent) {
            context.startActivity(intent);
            // Runs only after startActivity returns normally.
            if (post != null) {
                post.run();
            }
        }

        private static final void startViewUriAndRun(Runnable post, Context context, String uri) {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(uri)));
            if (post != null) {
                post.run();
            }
        }

        private static final void startViewUrl(String url, Context c) {
            c.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        }

        private static final void startViewLink(String link, Context c) {
            c.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link)));
        }

        DefaultIntentLauncher() {
        }
    }
}
