/*
 * Builds the widget items the search screen lists: auto-complete suggestions, capsule results and
 * hint results. Each item gets tap callbacks that open a capsule detail screen, start a
 * conversation, post a new query or log an analytics event. The view model calls these static
 * builders with its current counts. Show-more and show-less behaviour comes in as consumers, so
 * the factory only decides which button appears. The class has no fields, so each call returns a
 * fresh list built only from its arguments.
 */
package com.samsung.android.bixby.assistanthome.marketplace.search.viewmodel;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.assistanthome.Drawables;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.market.base.EventLogger;
import com.samsung.android.bixby.assistanthome.marketplace.search.analytics.SearchLogEvent;
import com.samsung.android.bixby.assistanthome.marketplace.search.item.ButtonItem;
import com.samsung.android.bixby.assistanthome.marketplace.search.item.CapsuleAutoCompleteItem;
import com.samsung.android.bixby.assistanthome.marketplace.search.item.CapsuleInfoItem;
import com.samsung.android.bixby.assistanthome.marketplace.search.item.CapsuleSearchResult;
import com.samsung.android.bixby.assistanthome.marketplace.search.item.KeywordItem;
import com.samsung.android.bixby.assistanthome.marketplace.search.item.SearchItem;
import com.samsung.android.bixby.assistanthome.util.ConversationUtils;
import com.samsung.android.bixby.assistanthome.widget.WidgetItem;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.CapsuleSimple;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.SupportedDeviceType;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.search.CapsuleForSearch;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.search.HintForSearch;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.search.HintSimple;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.search.KeywordList;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.Device;
import com.samsung.android.bixby.callback.DeviceFilters;
import com.samsung.android.bixby.search.SearchRepository;

import androidx.core.util.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

class SearchItemFactory {

    /**
     * Reports only whether the network is available; the view model treats false as the no-network
     * state.
     */
    static boolean isSetupComplete(Context context) {

        return DeviceInfoUtils.isNetworkAvailable(context);
    }

    static void openCapsuleDetail(Context context, String capsuleId) {

        // Starts the capsule detail screen by implicit action, passing the capsule id and a flag
        // for how home-as-up behaves there.
        Intent intent = new Intent("com.samsung.android.bixby.assistanthome.CAPSULE_DETAIL");
        intent.putExtra("intent_extra_capsule_id", capsuleId);
        intent.putExtra("intent_extra_home_as_up_to_back", true);
        LaunchUtils.startActivity(context, intent);
    }


    /**
     * Assembles at most twelve suggestion rows in a fixed order: up to three capsules, three
     * quoted hints, three recent keywords containing the query and three server keywords. Each
     * counter is checked after its add, so a loop stops right after its third item; five capsules
     * from the server yield only the first three. Capsule and hint taps open the detail screen and
     * save a recent search. Keyword taps post the keyword to queryLiveData so its observer runs it
     * as a new query.
     */
    static List<WidgetItem> buildAutoCompleteItems(String query, KeywordList keywordList,
                                                   List<String> recentKeywords,
                                                   MutableLiveData<String> queryLiveData, SearchRepository recentKeywordStore) {
        List<WidgetItem> items = new ArrayList<>();

        int capsuleCount = 0;
        int hintCount = 0;
        int recentCount = 0;
        int popularKeywordCount  = 0;
        for (final CapsuleForSearch item : keywordList.getCapsuleList()) {
            WidgetItem widgetItem = new CapsuleAutoCompleteItem(query,
                    item.getCapsuleName(),
                    item.getIconUrl());

            // The lambda captures this iteration's item, so each row opens its own capsule and
            // saves that capsule's name as the recent search.
            widgetItem.registerCallback("CAPSULE", context -> {
                openCapsuleDetail(context, item.getCapsuleId());
                recentKeywordStore.saveRecentSearch(context, item.getCapsuleName());
                EventLogger.logEvent(SearchLogEvent.SELECT_AUTO_COMPLETE_CAPSULE);
            });

            items.add(widgetItem);
            capsuleCount++;
            if (capsuleCount >= 3) {
                break;
            }
        }

        for (final HintForSearch item : keywordList.getHintList()) {
            // Hints are displayed wrapped in quotes, but the unquoted hint text is what gets saved
            // as the recent search.
            WidgetItem widgetItem = new CapsuleAutoCompleteItem(query,
                    ConversationUtils.wrapInQuotes(item.getHint()),
                    item.getIconUrl());

            widgetItem.registerCallback("CAPSULE", context -> {
                openCapsuleDetail(context, item.getCapsuleId());
                recentKeywordStore.saveRecentSearch(context, item.getHint());
                EventLogger.logEvent(SearchLogEvent.SELECT_AUTO_COMPLETE_CAPSULE);
            });

            items.add(widgetItem);
            hintCount++;
            if (hintCount >= 3) {
                break;
            }
        }

        for (String item: recentKeywords) {
            // Plain case-sensitive substring match: with query "tim", "timer" and "set timer" pass
            // but "Timer" does not; skipped items do not count toward the limit of three.
            if (!item.contains(query)) {
                continue;
            }
            KeywordItem keywordItem = new KeywordItem(query, item, Drawables.assi_home_history_list_ic);
            keywordItem.registerCallback("SEARCH", context -> {
                queryLiveData.postValue(item);
                EventLogger.logEvent(SearchLogEvent.SEARCH_RECENT);
            });
            items.add(keywordItem);
            recentCount++;
            if (recentCount >= 3) {
                break;
            }
        }

        // A null server keyword list is treated as empty, so this section is simply omitted; these
        // rows use the search icon instead of the history icon.
        for (String item: Optional.ofNullable(keywordList.getKeywordList()).orElseGet(ArrayList::new)) {
            KeywordItem keywordItem = new KeywordItem(query, item, Drawables.assi_home_list_search_ic);

            keywordItem.registerCallback("SEARCH", context -> {
                queryLiveData.postValue(item);
                EventLogger.logEvent(SearchLogEvent.SELECT_AUTO_COMPLETE_KEYWORD);
            });

            items.add(keywordItem);
            popularKeywordCount++;
            if (popularKeywordCount >= 3) {
                break;
            }
        }

        return WidgetItem.decorate(items);
    }

    /**
     * Builds the capsule section: a header with the total count, the first capsuleCount capsules
     * held in capsuleList, and at most one toggle button. A null or empty list returns an empty
     * list even when capsuleTotalCount is nonzero.
     */
    static List<WidgetItem> buildCapsuleItems(List<CapsuleSimple> capsuleList, int capsuleTotalCount,
                                       int capsuleCount,
                                       Consumer<Context> moreAction, Consumer<Context> lessAction,
                                       String query) {
        List<WidgetItem> items = new ArrayList<>();

        if(capsuleList != null && !capsuleList.isEmpty()) {
            /**In case if there are capsules add the capsule results to Item as
             *  Capsule Item
             *   |_ Capsule 1 Item
             *   |_ Capsule 2 Item
             *   |        .
             *   |        .
             *   |_ Show More / Show Less Button
             */
            CapsuleSearchResult capsuleSearchResult =
                    new CapsuleSearchResult(StringResources.assi_home_capsule_info, capsuleTotalCount);
            items.add(capsuleSearchResult);

            //Add the seed of capsule items
            for (int i = 0; i < capsuleList.size() && i < capsuleCount; ++i) {
                // Both loop bounds matter because capsuleCount can exceed the entries already
                // downloaded; a count of 7 with 5 loaded shows 5.
                CapsuleSimple item = capsuleList.get(i);
                CapsuleInfoItem widgetItem = new CapsuleInfoItem(item, query);
                widgetItem.registerCallback("CAPSULE", ctx -> {
                    openCapsuleDetail(ctx, item.getCapsuleId());
                    // The capsule name is logged as the event detail alongside the action id.
                    EventLogger.logEventWithDetail(SearchLogEvent.SELECT_SEARCHED_CAPSULE, item.getCapsuleName());
                });
                items.add(widgetItem);
            }


            /**If there are more capsules to be shown add Show More Button
             *    Capsule Item
             *   |_ Show More Button
             *
             * If more than the minimum capsules are shown add Show Less Button
             *    Capsule Item
             *   |_ Show Less Button
             *
             * Else, no button is added
             */
            //Add Show More/Show Less Button
            ButtonItem capsuleButton = null;
            // View more wins whenever some capsules are hidden; view less appears only when all
            // are shown and more than the first two are visible. For total 3, count 2 gives view
            // more and count 3 gives view less; total 2 with count 2 gives no button.
            if (capsuleTotalCount > capsuleCount) {
                capsuleButton = new ButtonItem(StringResources.common_ui_view_more);
                capsuleButton.registerCallback("BUTTON", moreAction);
            } else if (capsuleCount > 2) {
                capsuleButton = new ButtonItem(StringResources.common_ui_view_less);
                capsuleButton.registerCallback("BUTTON", lessAction);
            }

            Optional.ofNullable(capsuleButton).ifPresent(items::add);
        }
        return items;
    }

    /**
     * Same layout as the capsule section, but each hint's tap depends on the device. Hints allowed
     * on the attached device start a conversation with the hint text; others open the hint's
     * capsule detail. The boolean passed to SearchItem records which of the two applies.
     */
    static List<WidgetItem> buildHintItems(List<HintSimple> hints, int hintTotalCount,
                                    int hintCount,
                                    Consumer<Context> moreAction, Consumer<Context> lessAction,
                                    Device device,
                                    String query) {
        List<WidgetItem> items = new ArrayList<>();
        //Check if the hint list is empty, if yes, don't add the items
        if (hints != null && !hints.isEmpty()) {
            /**In case if there are hints add the hints results to Item as
             *  Hint Item
             *   |_ Hint 1 Item
             *   |_ Hint 2 Item
             *   |        .
             *   |        .
             *   |_ Show More / Show Less Button
             */
            CapsuleSearchResult hintSearchResult =
                    new CapsuleSearchResult(StringResources.assi_home_capsule_hint, hintTotalCount);
            items.add(hintSearchResult);

            List<WidgetItem> hintItems = new ArrayList<>();
            //Add the seed of hint items
            for (int i = 0; i < hints.size() && i < hintCount; ++i) {
                HintSimple item = hints.get(i);
                WidgetItem widgetItem;
                if (isHintAllowed(device, item)) {
                    widgetItem = new SearchItem(item.getHint(), query, true);
                    widgetItem.registerCallback("HINT", ctx -> {
                        ConversationUtils.showConversation(ctx, item.getHint());
                        EventLogger.logEvent(SearchLogEvent.SEARCHED_HINT);
                    });
                } else {
                    widgetItem = new SearchItem(item.getHint(), query, false);
                    widgetItem.registerCallback("HINT", ctx -> {
                        openCapsuleDetail(ctx, item.getCapsuleId());
                        EventLogger.logEvent(SearchLogEvent.SEARCHED_HINT);
                    });
                }
                hintItems.add(widgetItem);
            }
            items.addAll(hintItems);

            /**If there are more hints to be shown add Show More Button
             *    Hint Item
             *   |_ Show More Button
             *
             * If more than the minimum hints are shown add Show Less Button
             *    Hint Item
             *   |_ Show Less Button
             *
             * Else, no button is added
             */
            //Add Show More/Show Less Button
            ButtonItem hintButton = null;
            // The threshold 4 matches the first hint page the view model requests. For total 20,
            // counts 4 and 14 show view more and count 20 shows view less; for total 3 at count 3
            // no button is added.
            if (hintTotalCount > hintCount) {
                hintButton = new ButtonItem(StringResources.common_ui_view_more);
                hintButton.registerCallback("BUTTON", moreAction);
            } else if (hintCount > 4) {
                hintButton = new ButtonItem(StringResources.common_ui_view_less);
                hintButton.registerCallback("BUTTON", lessAction);
            }

            Optional.ofNullable(hintButton).ifPresent(items::add);
        }
        return items;
    }

    /**
     * Returns true only if a device is known, the current device type equals one of the hint's
     * supported subtypes, and the model filter accepts the device. A null device, or a hint with
     * no matching subtype, yields false; the first subtype that passes ends the search.
     */
    static boolean isHintAllowed(Device device, HintSimple hint) {
        if (device == null) {
            return false;
        }
        String deviceSubtype = DeviceInfoUtils.getDeviceType();
        for (SupportedDeviceType supportedDeviceType : hint.getSupportedDeviceSubtypes()) {
            if (deviceSubtype.equals(supportedDeviceType.getDeviceSubtype())) {
                // Missing allowed or blocked lists become empty lists before matching, so
                // DeviceFilters.matchesModel never receives null from here.
                List<String> allowed = Optional.ofNullable(hint.getAllowedDeviceModels())
                        .orElse(Collections.emptyList());

                List<String> blocked = Optional.ofNullable(hint.getBlockedDeviceModels())
                        .orElse(Collections.emptyList());
                if (DeviceFilters.matchesModel(device, allowed, blocked)) {
                    return true;
                }
            }
        }
        return false;
    }
}
