/*
 * Searches a caller-supplied list of apps for one search term and returns the matching app ids.
 * The term yields one or two query variants. For each variant, the apps are rebuilt as search
 * elements, passed through the pre-filters, tagged with the variant, searched by
 * SearchManagerService and post-filtered. Results of all variants are merged by FilterService and
 * reduced to distinct ids. The filter objects are static and shared by every instance, while each
 * instance owns its FilterService and SearchManagerService.
 */
package com.samsung.bixby.epdss.search.service;

import com.samsung.bixby.epdss.search.common.Constants;
import com.samsung.bixby.epdss.search.common.LoggingUtils;
import com.samsung.bixby.epdss.search.common.StringUtils;
import com.samsung.bixby.epdss.search.filter.postfilter.PhonemeDistanceFilter;
import com.samsung.bixby.epdss.search.filter.postfilter.PostFilter;
import com.samsung.bixby.epdss.search.filter.prefilter.DefaultGraphemeAliasFilter;
import com.samsung.bixby.epdss.search.filter.prefilter.PreFilter;
import com.samsung.bixby.epdss.search.filter.prefilter.SplitListFilter;
import com.samsung.bixby.epdss.search.filter.queryfilter.QueryFilter;
import com.samsung.bixby.epdss.search.model.App;
import com.samsung.bixby.epdss.search.model.AppSearchRequest;
import com.samsung.bixby.epdss.search.model.AppSearchResponse;
import com.samsung.bixby.epdss.search.model.PhonemeDistanceFilterResources;
import com.samsung.bixby.epdss.search.model.QueryInfo;
import com.samsung.bixby.epdss.search.model.SearchElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;

public class AppSearchService {
    private static final Logger logger = Logger.getLogger(AppSearchService.class.getName());

    /**
     * Apps use no query filters, so the FilterService gets an empty list here.
     */
    private static final List<QueryFilter> queryFilters = Arrays.asList();

    private static final PreFilter defaultGraphemeAliasFilter = new DefaultGraphemeAliasFilter();
    private static final PreFilter splitListFilter = new SplitListFilter();

    /**
     * Phoneme distance is configured for four languages, and only ko-KR is given a second
     * argument.
     */
    private static final PhonemeDistanceFilterResources pdfResources =
            new PhonemeDistanceFilterResources()
                    .addLanguage("ko-KR", "ula/ko-KR")
                    .addLanguage("en-US")
                    .addLanguage("en-GB")
                    .addLanguage("en-IN");
    private static final PostFilter phonemeDistanceFilter = new PhonemeDistanceFilter(pdfResources);

    /**
     * Pre-filters run in list order, so the alias filter sees the elements before the split filter
     * does.
     */
    private static final List<PreFilter> preFilters = Arrays.asList(
            defaultGraphemeAliasFilter,
            splitListFilter
    );
    private static final List<PostFilter> postFilters = Arrays.asList(
            phonemeDistanceFilter
    );

    private final FilterService filterService = new FilterService(queryFilters, preFilters, postFilters);
    private final SearchManagerService searchManagerService = new SearchManagerService();

    public AppSearchService(Level logLevel) {
        LoggingUtils.setLoggingLevel(logLevel, logger);
    }

    public static SearchElement toSearchElement(App app) {
        return new SearchElement(app.getId(),
                                 app.getName(),
                                 app.getGraphemeAlias(),
                                 app.getPhonemeAlias());
    }

    public static void attachQueryInfo(QueryInfo queryInfo, SearchElement element) {
        element.setQueryInfo(queryInfo);
    }

    /**
     * Elements are rebuilt from appList on every call, and the pre-filter output is then tagged in
     * place with the given variant.
     */
    private List<SearchElement> getCandidates(List<App> appList, String language, QueryInfo queryInfo) {
        List<SearchElement> elements = appList.stream().map(AppSearchService::toSearchElement).collect(Collectors.toList());
        List<SearchElement> candidates = this.filterService.applyPreFilters(elements, language);
        candidates.forEach(c -> attachQueryInfo(queryInfo, c));
        return candidates;
    }

    private List<QueryInfo> getQueryInfos(AppSearchRequest searchRequest){
        List<QueryInfo> queryInfos = new ArrayList<>();

        String query = searchRequest.getSearchTerm();
        String queryPhoneme = searchRequest.getSearchTermPhoneme();
        // Fuzziness is passed on as given, null included; the contact search defaults null to true
        // instead.
        Boolean fuzziness = searchRequest.getFuzziness();

        String queryConcat = StringUtils.concatQueryString(query);
        String queryPhonemeConcat = StringUtils.concatQueryString(queryPhoneme);

        // The original variant records the raw term as its origin, and request id, phone type and
        // contact type are left null for apps.
        QueryInfo basicQueryInfo = new QueryInfo(query, queryPhoneme, Constants.FuzzySearch.QUERY_ORIGIN,
                                                 query, null, null, null, fuzziness);
        queryInfos.add(basicQueryInfo);

        // A second, concatenated variant is searched only when concatQueryString changes the term,
        // and its origin is null.
        if (!query.equals(queryConcat)) {
            QueryInfo queryInfo = new QueryInfo(queryConcat, queryPhonemeConcat, Constants.FuzzySearch.QUERY_CONCAT,
                                                null, null, null, null, fuzziness);
            queryInfos.add(queryInfo);
        }
        return queryInfos;
    }

    public AppSearchResponse search(List<App> appList, AppSearchRequest searchRequest) {
        logger.info("app search start");
        String language = searchRequest.getLanguage();

        List<QueryInfo> queryInfos = getQueryInfos(searchRequest);

        List<SearchElement> allResults = new ArrayList<>();
        for (QueryInfo queryInfo : queryInfos) {
            List<SearchElement> candidates = getCandidates(appList, language, queryInfo);
            List<SearchElement> searchResults = this.searchManagerService.search(queryInfo, candidates, language);
            // Post-filtering happens per variant, before the results of different variants are
            // combined.
            List<SearchElement> filteredResults = this.filterService.applyPostFilter(searchResults, language);
            allResults.addAll(filteredResults);
        }

        Collection<SearchElement> mergedResults = this.filterService.mergeResults(allResults);
        // Several variants can return the same app, so ids are deduplicated; distinct keeps the
        // first occurrence in the order mergeResults yields.
        List<String> formattedResult = mergedResults.stream().map(SearchElement::getId).distinct().collect(Collectors.toList());
        AppSearchResponse appSearchResponse = new AppSearchResponse(formattedResult);
        logger.info("app search complete");
        // The detailed log uses the merged elements, not just the returned ids.
        logger.fine(LoggingUtils.getLogJsonString("app search", searchRequest, mergedResults));
        return appSearchResponse;
    }
}
