/*
 * Produces Discovery results of hints, capsule summaries and two page URLs, either directly from
 * the storage cache with loadDiscovery or asynchronously with requestDiscovery, which zips a hint
 * request, a capsule request and a web page request into one Single. Both paths write into one
 * builder field owned by the loader, and only the asynchronous path sets the URLs, so URLs found
 * by a request stay in the builder and show up in later loadDiscovery results too. Both paths map
 * entries the same way: missing hint fields become "", each capsule gets a random utterance, and a
 * star rating only when MarketplaceUi reports available.
 */
package com.samsung.android.bixby.discovery;

import com.samsung.android.bixby.feature.MarketplaceUi;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.base.CapsuleBase;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.configuration.WebPageInfo;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.Hint;
import com.samsung.android.bixby.companion.repository.service.ServiceAccessor;

import io.reactivex.Single;

import kotlin.random.Random;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class DiscoveryLoader {

    /**
     * Starts with empty lists and null URLs (mask 15) and is reused by every call; nothing resets
     * it between calls.
     */
    private final DiscoveryBuilder builder = new DiscoveryBuilder(null, null, null, null, 15, null);

    // Default-argument bridge: bit 0 of mask sets numOfHints to 3, bit 1 sets numOfCapsules to 6
    public static Single requestDiscovery$default(DiscoveryLoader loader, int numOfHints, int numOfCapsules,
                                             int mask, Object marker) {
        // Example: mask 1 with numOfCapsules 10 calls requestDiscovery(3, 10); mask 3 ignores both
        // ints and calls requestDiscovery(3, 6).
        return loader.requestDiscovery((mask & 1) != 0 ? 3 : numOfHints, (mask & 2) != 0 ? 6 : numOfCapsules);
    }

    /**
     * Sets both lists on the given builder and builds; that builder is the loader's own, so the
     * URLs already set by requestUrls carry into the result.
     */
    private static final Discovery combine(final List<Hint2> hints,
                                           final List<CapsuleSummary> capsule,
                                           final DiscoveryBuilder builder) {
        Intrinsics.checkNotNullParameter(hints, "hints");
        Intrinsics.checkNotNullParameter(capsule, "capsule");
        Intrinsics.checkNotNullParameter(builder, "builder");
        builder.setCapsules(capsule);
        builder.setHints(hints);
        return builder.build();
    }

    // Default-argument bridge: bit 0 of mask sets numOfHints to 3, bit 1 sets numOfCapsules to 6
    public static Discovery loadDiscovery$default(DiscoveryLoader loader, int numOfHints, int numOfCapsules,
                                                  int mask, Object marker) {
        // Same mask rules as requestDiscovery$default, for the cache-based path.
        return loader.loadDiscovery((mask & 1) != 0 ? 3 : numOfHints, (mask & 2) != 0 ? 6 : numOfCapsules);
    }

    private final List<CapsuleSummary> loadCapsules(final int numOfCapsules) {
        Iterable<CapsuleBase> cachedCapsules =
                ServiceAccessor.getStorageService().getCapsuleBasesFromCache(numOfCapsules);
        Intrinsics.checkNotNullExpressionValue(cachedCapsules, "provideServiceRepository().getCachedDiscoveryCapsuleList(numOfCapsules)");
        // collectionSizeOrDefault presizes the list to the source's size when it is a Collection,
        // and to 10 otherwise.
        ArrayList<CapsuleSummary> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cachedCapsules, 10));
        for (CapsuleBase cachedCapsule : cachedCapsules) {
            String id = cachedCapsule.getCapsuleId();
            // Each of id, name, iconUrl and utteranceList must be non-null; a null one throws here
            // and ends the whole load.
            Intrinsics.checkNotNullExpressionValue(id, "cachedCapsule.capsuleId");
            String name = cachedCapsule.getCapsuleName();
            Intrinsics.checkNotNullExpressionValue(name, "cachedCapsule.capsuleName");
            String iconUrl = cachedCapsule.getIconUrl();
            Intrinsics.checkNotNullExpressionValue(iconUrl, "cachedCapsule.iconUrl");
            List<String> utteranceList = cachedCapsule.getUtteranceList();
            Intrinsics.checkNotNullExpressionValue(utteranceList, "cachedCapsule.utteranceList");
            String hint = "";
            // Picks one utterance at random, so the same capsule can show a different hint on each
            // load; an empty list gives null and leaves hint as "".
            String utterance = CollectionsKt.randomOrNull(utteranceList, Random.Default);
            if (utterance != null) {
                hint = utterance;
            }
            // The rating is included only when MarketplaceUi reports available; otherwise score is
            // null.
            Float score = MarketplaceUi.INSTANCE.isAvailable() ? Float.valueOf(cachedCapsule.getStarRating()) : null;
            list.add(new CapsuleSummary(id, name, iconUrl, hint, score));
        }
        return list;
    }

    private final List<Hint2> loadHints(final int numOfHints) {
        Iterable<Hint> cachedHints =
                ServiceAccessor.getStorageService().getHintsFromCache(numOfHints);
        Intrinsics.checkNotNullExpressionValue(cachedHints, "provideServiceRepository().getCachedDiscoveryHintList(numOfHints)");
        ArrayList<Hint2> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cachedHints, 10));
        for (Hint cachedHint : cachedHints) {
            String utterance = cachedHint.getUtterance();
            // A null utterance or capsule id becomes "", since Hint2 rejects nulls.
            if (utterance == null) {
                utterance = "";
            }
            String capsuleId = cachedHint.getCapsuleId();
            if (capsuleId == null) {
                capsuleId = "";
            }
            list.add(new Hint2(utterance, capsuleId));
        }
        return list;
    }

    /**
     * Emits one Discovery once all three requests succeed; an error from any of them becomes the
     * error of the returned Single.
     */
    public final Single<Discovery> requestDiscovery(final int numOfHints, final int numOfCapsules) {
        // combine receives the hint list, the capsule list, and the builder from requestUrls,
        // which is always this loader's own builder.
        final Single zip = Single.zip(
                requestHints(numOfHints),
                requestCapsules(numOfCapsules),
                requestUrls(),
                (hints, capsule, builder) -> combine(hints, capsule, builder));
        Intrinsics.checkNotNullExpressionValue(zip, "zip(\n            requestHints(numOfHints),\n            requestCapsules(numOfCapsules),\n            requestUrls()\n        ) { hints, capsule, builder ->\n            builder.capsules(capsule)\n            builder.hints(hints)\n            builder.build()\n        }");
        return zip;
    }

    private final Single<List<CapsuleSummary>> requestCapsules(final int numOfCapsules) {
        // Maps the fetched capsule list with mapCapsules once it arrives; the count goes to the
        // storage service unchanged.
        final Single map =
                ServiceAccessor.getStorageService().getCapsuleBaseList(numOfCapsules).map(capsules -> mapCapsules(capsules));
        Intrinsics.checkNotNullExpressionValue(map, "provideServiceRepository().getDiscoveryCapsuleList(numOfCapsules)\n            .map { capsules ->\n                capsules.map { capsule ->\n                    CapsuleSummary(\n                        id = capsule.capsuleId,\n                        name = capsule.capsuleName,\n                        iconUrl = capsule.iconUrl,\n                        hint = capsule.utteranceList.randomOrNull() ?: \"\",\n                        score = if (FeatureCriteria.isCapsuleReviewSupported()) capsule.starRating else null\n                    )\n                }\n            }");
        return map;
    }

    public final Single<List<Hint2>> requestHints(final int numOfHints) {
        // Maps the fetched hint list with mapHints once it arrives.
        final Single map =
                ServiceAccessor.getStorageService().getHintList(numOfHints).map(hints -> mapHints(hints));
        Intrinsics.checkNotNullExpressionValue(map, "provideServiceRepository().getDiscoveryHintList(numOfHints)\n                .map { hints -> hints.map { Hint(it.utterance ?: \"\", it.capsuleId ?: \"\") } }");
        return map;
    }

    /**
     * Same mapping as loadCapsules, applied to the list from the asynchronous request; the random
     * utterance and the MarketplaceUi check run on each emission.
     */
    private static final List mapCapsules(List<CapsuleBase> capsules) {
        Intrinsics.checkNotNullParameter(capsules, "capsules");
        ArrayList<CapsuleSummary> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(capsules, 10));
        for (CapsuleBase capsule : capsules) {
            String id = capsule.getCapsuleId();
            Intrinsics.checkNotNullExpressionValue(id, "capsule.capsuleId");
            String name = capsule.getCapsuleName();
            Intrinsics.checkNotNullExpressionValue(name, "capsule.capsuleName");
            String iconUrl = capsule.getIconUrl();
            Intrinsics.checkNotNullExpressionValue(iconUrl, "capsule.iconUrl");
            List<String> utteranceList = capsule.getUtteranceList();
            Intrinsics.checkNotNullExpressionValue(utteranceList, "capsule.utteranceList");
            String hint = "";
            String utterance = CollectionsKt.randomOrNull(utteranceList, Random.Default);
            if (utterance != null) {
                hint = utterance;
            }
            Float score = MarketplaceUi.INSTANCE.isAvailable() ? Float.valueOf(capsule.getStarRating()) : null;
            list.add(new CapsuleSummary(id, name, iconUrl, hint, score));
        }
        return list;
    }

    /**
     * Same mapping as loadHints, for the asynchronous list.
     */
    private static final List mapHints(List<Hint> hints) {
        Intrinsics.checkNotNullParameter(hints, "hints");
        ArrayList<Hint2> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(hints, 10));
        for (Hint hint : hints) {
            String utterance = hint.getUtterance();
            if (utterance == null) {
                utterance = "";
            }
            String capsuleId = hint.getCapsuleId();
            if (capsuleId == null) {
                capsuleId = "";
            }
            list.add(new Hint2(utterance, capsuleId));
        }
        return list;
    }

    private final Single<DiscoveryBuilder> requestUrls() {
        // Fetches web page infos from the policy service and applies them to this loader's
        // builder, then emits that same builder.
        final Single map =
                ServiceAccessor.getPolicyService().getWebPageInfos().map(webPages -> applyWebPages(this, webPages));
        Intrinsics.checkNotNullExpressionValue(map, "provideConfigRepository().webPageInfoList\n                .map { webPages ->\n                    for (page in webPages) {\n                        if (!page.isWebPageReady) {\n                            continue\n                        }\n\n                        if (page.webPageName.startsWith(\"hint\")) {\n                            builder.moreHintsUrl(page.webPageUrl)\n                        }\n                        if (page.webPageName.startsWith(\"guide\")) {\n                            builder.tutorialUrl(page.webPageUrl)\n                        }\n                    }\n                    builder\n                }");
        return map;
    }

    private static final DiscoveryBuilder applyWebPages(DiscoveryLoader loader,
                                                        final List<WebPageInfo> webPages) {
        Intrinsics.checkNotNullParameter(loader, "this$0");
        Intrinsics.checkNotNullParameter(webPages, "webPages");
        for (WebPageInfo page : webPages) {
            // Pages that are not ready are skipped, so their URLs never reach the builder.
            if (!page.isWebPageReady()) {
                continue;
            }
            String webPageName = page.getWebPageName();
            Intrinsics.checkNotNullExpressionValue(webPageName, "page.webPageName");
            // Case-sensitive prefix test; when several ready pages start with "hint", the last one
            // in the list wins, so ready "hint_a" then "hint_b" leaves the URL of "hint_b". The
            // URL itself may be null and is stored as is.
            if (StringsKt.startsWith(webPageName, "hint", false)) {
                loader.builder.setMoreHintsUrl(page.getWebPageUrl());
            }
            String webPageName1 = page.getWebPageName();
            Intrinsics.checkNotNullExpressionValue(webPageName1, "page.webPageName");
            // Each page is tested against both prefixes on its own; no name can start with both,
            // so at most one URL is set per page.
            if (StringsKt.startsWith(webPageName1, "guide", false)) {
                loader.builder.setTutorialsUrl(page.getWebPageUrl());
            }
        }
        // When no ready page matches a prefix, that URL keeps whatever an earlier request left in
        // the builder, or null if none did.
        return loader.builder;
    }

    /**
     * Reads the cache directly rather than through a Single and never fetches URLs, so the URLs
     * are null unless an earlier requestDiscovery set them.
     */
    public final Discovery loadDiscovery(final int numOfHints, final int numOfCapsules) {
        builder.setHints(loadHints(numOfHints));
        builder.setCapsules(loadCapsules(numOfCapsules));
        return builder.build();
    }
}
