/*
 * Keeps an ordered, statically built list of launchers, each paired with a flag for public
 * launches, and returns the first launcher whose flag equals the caller's and whose matches(uri)
 * is true. Because each launcher appears once, it is reachable from only one of the two entry
 * activities: DeepLinkActivity passes false and DeepLinkPublicActivity passes true.
 */
package com.samsung.android.bixby.assistanthome.deeplink.launchers;

import android.net.Uri;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link DeepLinkRouter} finds the {@link DeepLinkLauncher} that matches a deep link URI.
 */
public class DeepLinkRouter {
    // Each launcher is paired with whether it serves public launches
    private static final List<Pair<DeepLinkLauncher, Boolean>> LAUNCHERS = new ArrayList<>();

    static {
        // Order matters because the first match wins, so a launcher placed earlier takes a uri
        // that a later one would also accept.
        LAUNCHERS.add(new Pair<>(new CapsuleDeepLinkLauncher(), true));
        LAUNCHERS.add(new Pair<>(new GoToFeatureLauncher(), true));
        LAUNCHERS.add(new Pair<>(new HowToUseBixbyLauncher(), true));
        LAUNCHERS.add(new Pair<>(new NoticeLauncher(), true));
        LAUNCHERS.add(new Pair<>(new PerformUtteranceLauncher(), false));
        LAUNCHERS.add(new Pair<>(new QuickCommandDeepLinkLauncher(), false));
        LAUNCHERS.add(new Pair<>(new QuickCommandShareDeepLinkLauncher(), true));
        LAUNCHERS.add(new Pair<>(new EditQuickCommandDeepLinkLauncher(), false));
        LAUNCHERS.add(new Pair<>(new ChangeBixbyLanguageDeepLinkLauncher(), false));
        LAUNCHERS.add(new Pair<>(new ChangeBixbyVoiceStyleDeepLinkLauncher(), false));
        LAUNCHERS.add(new Pair<>(new SetFeatureEnableDeepLinkLauncher(), false));
        LAUNCHERS.add(new Pair<>(new PromotionDeepLinkLauncher(), true));
        LAUNCHERS.add(new Pair<>(new CapsuleSearchDeepLinkLauncher(), true));
        LAUNCHERS.add(new Pair<>(new MarketPlaceCapsuleListLauncher(), true));
        LAUNCHERS.add(new Pair<>(new TurnOffBixbyDeepLinkLauncher(), false));
        LAUNCHERS.add(new Pair<>(new PreferredCapsulesDeepLinkLauncher(), true));
        LAUNCHERS.add(new Pair<>(new DeviceSpecificLauncher(), true));
        LAUNCHERS.add(new Pair<>(new UtteranceShareDeepLinkLauncher(), true));
        LAUNCHERS.add(new Pair<>(new ShareDeepLinkLauncher(), true));
        LAUNCHERS.add(new Pair<>(new NoActionLauncher(), true));
    }

    public static DeepLinkLauncher findLauncher(Uri uri, boolean isPublicLaunch) {
        for (Pair<DeepLinkLauncher, Boolean> pair : LAUNCHERS) {
            // For example, with isPublicLaunch true, PerformUtteranceLauncher and
            // ChangeBixbyLanguageDeepLinkLauncher are skipped without being asked to match.
            if (pair.second != isPublicLaunch) {
                continue;
            }
            DeepLinkLauncher launcher = pair.first;
            if (launcher.matches(uri)) {
                return launcher;
            }
        }
        // Null means no launcher fits; the activity then finishes without launching anything.
        return null;
    }
}
