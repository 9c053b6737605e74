/*
 * Searches a contact list for one or more requests and returns one response per request id and
 * query origin, each listing matching contact ids. Contacts are first deduplicated by id. Each
 * request's search terms are split on ';' and query-filtered, then expanded into an original
 * variant and, where it differs, a concatenated one. Each variant runs phone-type filtering,
 * pre-filters, copying and tagging, SearchManagerService search and post-filtering, and its
 * results are grouped under their origin and merged. For languages in namePostFixFilterLanguages,
 * origins still without results get a second pass with the last name stripped, using
 * NamePostFixFilter in place of a normal search.
 */
package com.samsung.bixby.epdss.search.service;

import com.samsung.bixby.epdss.search.common.Constants;
import com.samsung.bixby.epdss.search.common.LoggingUtils;
import com.samsung.bixby.epdss.search.common.StringUtils;
import com.samsung.bixby.epdss.search.filter.postfilter.NamePostFixFilter;
import com.samsung.bixby.epdss.search.filter.postfilter.PhonemeDistanceFilter;
import com.samsung.bixby.epdss.search.filter.postfilter.PostFilter;
import com.samsung.bixby.epdss.search.filter.prefilter.DefaultGraphemeAliasFilter;
import com.samsung.bixby.epdss.search.filter.prefilter.PopulateConcatListFilter;
import com.samsung.bixby.epdss.search.filter.prefilter.PreFilter;
import com.samsung.bixby.epdss.search.filter.queryfilter.LastNameQueryFilter;
import com.samsung.bixby.epdss.search.filter.queryfilter.QueryFilter;
import com.samsung.bixby.epdss.search.filter.queryfilter.QueryLengthFilter;
import com.samsung.bixby.epdss.search.filter.queryfilter.StopWordQueryFilter;
import com.samsung.bixby.epdss.search.model.Contact;
import com.samsung.bixby.epdss.search.model.ContactSearchInfo;
import com.samsung.bixby.epdss.search.model.ContactSearchRequest;
import com.samsung.bixby.epdss.search.model.ContactSearchRequestInfo;
import com.samsung.bixby.epdss.search.model.ContactSearchResponse;
import com.samsung.bixby.epdss.search.model.ContactType;
import com.samsung.bixby.epdss.search.model.NormalMatchType;
import com.samsung.bixby.epdss.search.model.PhoneType;
import com.samsung.bixby.epdss.search.model.PhonemeDistanceFilterResources;
import com.samsung.bixby.epdss.search.model.QueryInfo;
import com.samsung.bixby.epdss.search.model.SearchElement;
import com.samsung.bixby.epdss.search.model.contact.PhoneInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;

public class ContactSearchService {
    private static final Logger logger = Logger.getLogger(ContactSearchService.class.getName());
    private final QueryFilter lengthFilter = new QueryLengthFilter();
    /**
     * Stop words are filtered only for ko-KR.
     */
    private final QueryFilter stopWordFilter = new StopWordQueryFilter(Arrays.asList("ko-KR"));
    private final QueryFilter lastNameFilter = new LastNameQueryFilter();

    private final PreFilter defaultGraphemeAliasFilter = new DefaultGraphemeAliasFilter();
    /**
     * Upper bound handed to PopulateConcatListFilter.
     */
    private final static Integer MAX_CONCAT_NUM = 4;
    private final PreFilter populateConcatListFilter = new PopulateConcatListFilter(
                                                               ContactSearchService.MAX_CONCAT_NUM);

    private final PhonemeDistanceFilterResources pdfResources =
            new PhonemeDistanceFilterResources()
                    .addLanguage("ko-KR", "ula/ko-KR")
                    .addLanguage("en-US")
                    .addLanguage("en-GB")
                    .addLanguage("en-IN");
    private final PostFilter phonemeDistanceFilter = new PhonemeDistanceFilter(pdfResources);

    /**
     * Besides configuring NamePostFixFilter, this list decides in search whether the last-name
     * pass runs at all.
     */
    private final List<String> namePostFixFilterLanguages = Arrays.asList("ko-KR");
    private final PostFilter namePostFixFilter = new NamePostFixFilter(namePostFixFilterLanguages);

    /**
     * Applied to each expanded search term in getSearchRequestInfos, and again to the origin
     * during the last-name pass.
     */
    private final List<QueryFilter> queryFilters = Arrays.asList(
            this.lengthFilter,
            this.stopWordFilter
    );
    private final List<PreFilter> preFilters = Arrays.asList(
            this.defaultGraphemeAliasFilter,
            this.populateConcatListFilter
    );
    private final List<PostFilter> postFilters = Arrays.asList(this.phonemeDistanceFilter);

    /**
     * This set is used only through lastNameFilterService.applyQueryFilters to strip the last
     * name; its post-filter is called directly in searchWithoutLastName rather than through the
     * service.
     */
    private final List<QueryFilter> nameQueryFilters = Arrays.asList(
            this.lastNameFilter
    );
    private final List<PreFilter> namePreFilters = Arrays.asList();
    private final List<PostFilter> namePostFilters = Arrays.asList(this.namePostFixFilter);

    private final FilterService filterService = new FilterService(queryFilters, preFilters, postFilters);
    private final FilterService lastNameFilterService = new FilterService(nameQueryFilters, namePreFilters, namePostFilters);

    private final SearchManagerService searchManagerService = new SearchManagerService();


    public ContactSearchService(Level logLevel) {
        LoggingUtils.setLoggingLevel(logLevel, logger);
    }

    public static void attachQueryInfo(QueryInfo queryInfo, SearchElement element) {
        element.setQueryInfo(queryInfo);
    }

    public static void setOriginFromSearchTerm(ContactSearchInfo searchInfo) {
        searchInfo.setOrigin(searchInfo.getSearchTerm());
    }

    /**
     * Looks the origin up without a default, so it depends on search having already created a
     * bucket for every variant's origin.
     */
    public static boolean hasNoResults(Map<String, List<SearchElement>> resultsMap, QueryInfo qI) {
        return resultsMap.get(qI.getQueryOrigin()).isEmpty();
    }

    /**
     * Static bridge so a stream lambda can reach the private getSearchElement.
     */
    public static SearchElement toSearchElement(ContactSearchService c, Contact contact) {
        return c.getSearchElement(contact);
    }

    /**
     * Called with each ';'-separated piece of a term as lang, adding one new info per piece.
     */
    public static void addLanguageSearchInfo(ArrayList<ContactSearchInfo> searchInfos, ContactSearchInfo searchInfo, String lang) {
        searchInfos.add(new ContactSearchInfo(searchInfo, lang));
    }

    /**
     * A contact passes when no phone type is requested. Otherwise it needs at least one phone
     * whose type equals the localized type name, ignoring case, and a contact with no phone list
     * is excluded.
     */
    private Boolean filterContact(Contact contact, String language, PhoneType phoneType, ContactType contactType) {
        // TODO : implement contactType
        if (phoneType == PhoneType.NONE) return true;
        String phoneTypeName = phoneType.getPhoneTypeName(language);
        List<PhoneInfo> phoneInfos = contact.getPhoneInfos();
        if (phoneInfos == null) {
            return false;
        }
        for (PhoneInfo phoneInfo: phoneInfos) {
            if (phoneTypeName.equalsIgnoreCase(phoneInfo.getType())) {
                return true;
            }
        }
        return false;
    }

    public static void applyQueryFilterToInfo(ContactSearchService c, String language, ContactSearchInfo searchInfo) {
        searchInfo.setSearchTerm(c.filterService.applyQueryFilters(searchInfo.getSearchTerm(), language));
    }

    /**
     * Order: phone-type filter, conversion, pre-filters, a copy of each, then tagging with this
     * variant.
     */
    private List<SearchElement> getCandidates(List<Contact> contactList, String language, QueryInfo queryInfo) {
        List<Contact> filteredContacts = contactList.stream().filter(contact ->
                filterContact(contact, language, queryInfo.getPhoneType(), queryInfo.getContactType()))
                .collect(Collectors.toList());
        List<SearchElement> elements = filteredContacts.stream().
                map(c -> toSearchElement(this, c)).collect(Collectors.toList());
        List<SearchElement> candidates = this.filterService.applyPreFilters(elements, language);
        // Tagging is applied to the copyInstance results rather than to the pre-filter output
        // itself.
        List<SearchElement> completedCandidates = candidates.stream().map(SearchElement::copyInstance).
                                                                          collect(Collectors.toList());
        completedCandidates.forEach(c -> attachQueryInfo(queryInfo, c));
        return completedCandidates;
    }

    private List<QueryInfo> getQueryInfos(ContactSearchRequestInfo searchRequestInfo){
        List<QueryInfo> queryInfos = new ArrayList<>();
        List<ContactSearchInfo> searchInfos = searchRequestInfo.getSearchInfos();
        Integer requestId = searchRequestInfo.getRequestId();

        for (ContactSearchInfo searchInfo: searchInfos) {
            String query = searchInfo.getSearchTerm();
            String queryPhoneme = searchInfo.getSearchTermPhoneme();
            String queryConcat = StringUtils.concatQueryString(query);
            String queryPhonemeConcat = StringUtils.concatQueryString(queryPhoneme);
            // Origin is the key results are grouped under. getSearchRequestInfos sets it on the
            // original infos from their unsplit, unfiltered term before splitting and filtering.
            String queryOrigin = searchInfo.getOrigin();
            PhoneType phoneType = PhoneType.convert(searchInfo.getPhoneType());
            ContactType contactType = ContactType.convert(searchInfo.getContactType());
            // Null fuzziness counts as true; only an explicit false turns it off.
            Boolean fuzziness = searchInfo.getFuzziness() == null || searchInfo.getFuzziness();

            QueryInfo queryInfo = null;
            queryInfo = new QueryInfo(query, queryPhoneme, Constants.FuzzySearch.QUERY_ORIGIN,
                                      queryOrigin, requestId, phoneType, contactType, fuzziness);
            queryInfos.add(queryInfo);

            // The concatenated variant keeps the same origin, so its results go into the same
            // bucket as the original's.
            if (!query.equals(queryConcat)) {
                queryInfo = new QueryInfo(queryConcat, queryPhonemeConcat, Constants.FuzzySearch.QUERY_CONCAT,
                        queryOrigin, requestId, phoneType, contactType, fuzziness);
                queryInfos.add(queryInfo);
            }
        }
        return queryInfos;
    }

    /**
     * Emits one response per request id and origin, following the insertion order of both
     * LinkedHashMaps; ids keep the order of each bucket's list.
     */
    private List<ContactSearchResponse> getResponseFromMap(Map<Integer, Map<String, List<SearchElement>>> resultsMap){
        List<ContactSearchResponse> results = new ArrayList<>();
        for (Map.Entry<Integer, Map<String, List<SearchElement>>> reqIdEntry: resultsMap.entrySet()) {
            Integer requestId = reqIdEntry.getKey();
            Map<String, List<SearchElement>> originMap = reqIdEntry.getValue();
            for (Map.Entry<String, List<SearchElement>> queryOriginEntry: originMap.entrySet()) {
                String queryOrigin = queryOriginEntry.getKey();
                List<String> formattedEntries = queryOriginEntry.getValue().stream()
                                        .map(SearchElement::getId).collect(Collectors.toList());
                results.add(new ContactSearchResponse(requestId, queryOrigin, formattedEntries));
            }
        }
        return results;
    }

    /**
     * The structured name becomes the element's name, alongside the stored grapheme and phoneme
     * aliases.
     */
    private SearchElement getSearchElement(Contact contact) {
        String id = contact.getId();
        String name = contact.getNameInfo().getStructuredName();
        String graphemeAlias = contact.getNameInfo().getGraphemeAlias();
        String phonemeAlias = contact.getNameInfo().getPhonemeAlias();
        return new SearchElement(id, name, graphemeAlias, phonemeAlias);
    }

    private List<ContactSearchRequestInfo> getSearchRequestInfos(ContactSearchRequest searchRequest, String language) {
        // The ArrayList copy holds the request's own ContactSearchRequestInfo objects, so setting
        // origins below changes the infos inside the request.
        ArrayList<ContactSearchRequestInfo> searchRequestInfos = new ArrayList<>(searchRequest.getSearchRequestInfos());
        ArrayList<ContactSearchRequestInfo> finalSearchRequestInfos = new ArrayList<>();

        searchRequestInfos.stream()
                .map(ContactSearchRequestInfo::getSearchInfos) // Stream of Lists<ContactSearchInfo>
                .flatMap(List::stream) // Stream of all search infos (from all Lists)
                .forEach(ContactSearchService::setOriginFromSearchTerm);

        for (ContactSearchRequestInfo requestInfo: searchRequestInfos) {
            Integer requestId = requestInfo.getRequestId();
            List<ContactSearchInfo> searchInfos = requestInfo.getSearchInfos();
            ArrayList<ContactSearchInfo> finalInfos = new ArrayList<>();

            for (ContactSearchInfo searchInfo: searchInfos) {
                String query = searchInfo.getSearchTerm();
                if (query.contains(";")) {
                    // Runs of semicolons act as one separator after trimming: " a;;b " gives ["a",
                    // "b"]. A trailing ";" adds nothing, while a leading one yields an empty first
                    // piece.
                    String[] splitQueries = query.trim().split(";+");
                    List<String> queryList = Arrays.asList(splitQueries);
                    queryList.forEach(q -> ContactSearchService.addLanguageSearchInfo(finalInfos, searchInfo, q));
                } else {
                    // A term without ';' is copied as a single info.
                    finalInfos.add(new ContactSearchInfo(searchInfo));
                }
            }
            // Each request keeps its id; only its infos are replaced by the expanded list.
            finalSearchRequestInfos.add(new ContactSearchRequestInfo(requestId, finalInfos));
        }

        // Query filters run after splitting, so each piece is filtered on its own.
        finalSearchRequestInfos.stream()
                .map(ContactSearchRequestInfo::getSearchInfos) // Stream of Lists<ContactSearchInfo>
                .flatMap(List::stream) // Stream of all search infos (from all Lists)
                .forEach(c -> ContactSearchService.applyQueryFilterToInfo(this, language, c));

        return finalSearchRequestInfos;
    }

    /**
     * The set keeps insertion order and drops elements that are equal by equals/hashCode. The
     * string passed as language becomes the search term, and the caller passes the query origin
     * there.
     */
    public static void collectExactMatch(String language, LinkedHashSet<SearchElement> exact, SearchElement s){
        s.setMatchType(NormalMatchType.EXACT_PARTIAL);
        s.setSearchTerm(language);
        exact.add(s);
    }

    /**
     * The tag carries only the query and the origin kind, with no phoneme.
     */
    public static void attachOriginQueryInfo(String qO, SearchElement s) {
        QueryInfo queryInfoOrigin = new QueryInfo(qO, null, Constants.FuzzySearch.QUERY_ORIGIN);
        attachQueryInfo(queryInfoOrigin, s);
    }

    /**
     * No SearchManagerService search happens here. Copies of the candidates are tagged with the
     * last-name-stripped query, NamePostFixFilter decides which survive, and survivors are marked
     * EXACT_PARTIAL under the original query.
     */
    private Set<SearchElement> searchWithoutLastName(List<SearchElement> candidateList, String query,
                                                     String filteredQuery, String language) {
        LinkedHashSet<SearchElement> exactMatchResults = new LinkedHashSet<>();
        List<SearchElement> completedCandidates = candidateList.stream().map(SearchElement::copyInstance)
                                                                        .collect(Collectors.toList());
        completedCandidates.forEach(s -> attachOriginQueryInfo(filteredQuery, s));

        List<SearchElement> filteredResults2IgnoreLastName =
                this.namePostFixFilter.filter(completedCandidates, language);
        filteredResults2IgnoreLastName.forEach(s -> collectExactMatch(query, exactMatchResults, s));

        return exactMatchResults;
    }

    /**
     * Keeps one contact per id, choosing the longest grapheme alias; on equal length the earlier
     * one stays. The kept contact takes the position where its id first appeared: [1:"Kim",
     * 2:"Lee", 1:"Kim Minsu"] gives [1:"Kim Minsu", 2:"Lee"].
     */
    public List<Contact> filterByGraphemeAlias(List<Contact> contactList){
        Map<String, Contact> contactMap = new LinkedHashMap<>();
        for (Contact contact: contactList) {
            String id = contact.getId();
            if (contactMap.containsKey(id)) {
                String curGraphemeAlias = contact.getNameInfo().getGraphemeAlias();
                String prevGraphemeAlias = contactMap.get(id).getNameInfo().getGraphemeAlias();
                if (curGraphemeAlias.length() > prevGraphemeAlias.length()) {
                    contactMap.put(id, contact);
                }
            } else {
                contactMap.put(id, contact);
            }
        }
        return new ArrayList<>(contactMap.values());
    }

    public List<ContactSearchResponse> search(List<Contact> contactList, ContactSearchRequest searchRequest) {
        logger.info("contact search start");

        // Deduplication happens once, before any request is processed, so every variant searches
        // the same list.
        List<Contact> formattedContactList = filterByGraphemeAlias(contactList);

        // 1. preliminary processing of request
        String language = searchRequest.getLanguageCode();
        List<ContactSearchRequestInfo> requestInfos = getSearchRequestInfos(searchRequest, language);
        // Results are bucketed by request id, then by origin, and the LinkedHashMaps keep response
        // order equal to first appearance.
        Map<Integer, Map<String, List<SearchElement>>> idResultsMap = new LinkedHashMap<>();
        ArrayList<QueryInfo> noResultQueryInfos = new ArrayList<>();

        for (ContactSearchRequestInfo requestInfo: requestInfos) {
            Integer requestId = requestInfo.getRequestId();
            // putIfAbsent lets repeated request ids share one bucket map.
            idResultsMap.putIfAbsent(requestId, new LinkedHashMap<>());
            Map<String, List<SearchElement>> originResultsMap = idResultsMap.get(requestId);

            List<QueryInfo> queryInfos = getQueryInfos(requestInfo);

            for (QueryInfo queryInfo : queryInfos) {
                // Candidates are rebuilt for each variant because the phone-type filter and the
                // tagging depend on the variant.
                List<SearchElement> candidates = getCandidates(formattedContactList, language, queryInfo);
                List<SearchElement> results = this.searchManagerService.search(queryInfo, candidates, language);
                List<SearchElement> filteredResults = this.filterService.applyPostFilter(results, language);

                String queryOrigin = queryInfo.getQueryOrigin();
                originResultsMap.putIfAbsent(queryOrigin, new ArrayList<>());
                originResultsMap.get(queryOrigin).addAll(filteredResults);
            }
            // This check runs after all variants of the request, so an origin is kept here only if
            // neither its original nor its concatenated variant found anything. Both variants of
            // such an origin are collected.
            List<QueryInfo> searchableQueryInfos = queryInfos.stream().filter(q ->
                    ContactSearchService.hasNoResults(originResultsMap, q)).collect(Collectors.toList());

            noResultQueryInfos.addAll(searchableQueryInfos);
            for (Map.Entry<String, List<SearchElement>> entry : originResultsMap.entrySet()) {
                String key = entry.getKey();
                List<SearchElement> value = entry.getValue();
                // Replacing the value of an existing key is not a structural change, so doing it
                // while iterating entrySet does not throw ConcurrentModificationException.
                originResultsMap.put(key, new ArrayList<>(this.filterService.mergeResults(value)));
            }
        }
        // 2. search without lastname
        if (!namePostFixFilterLanguages.contains(language)) {
            List<ContactSearchResponse> results = getResponseFromMap(idResultsMap);
            logger.info("contact search complete");
            logger.fine(LoggingUtils.getLogJsonString("contact search", searchRequest, results));
            return results;
        }
        logger.info("search without lastName start");
        // Both variants carry the same origin, so this loop can meet one origin twice; the
        // emptiness check on the bucket skips the second once the first has filled it.
        for (QueryInfo queryInfo : noResultQueryInfos) {
            Integer requestId = queryInfo.getRequestId();
            String query = queryInfo.getQueryOrigin();
            // The origin is filtered here the same way search terms were, then concatenated and
            // stripped of the last name.
            String filteredQuery = this.filterService.applyQueryFilters(query, language);
            String queryConcat = StringUtils.concatQueryString(filteredQuery);
            String filteredQueryWithoutLastName = this.lastNameFilterService.applyQueryFilters(filteredQuery, language);
            Map<String, List<SearchElement>> originResultMap = idResultsMap.get(requestId);
            List<SearchElement> originResults = originResultMap.getOrDefault(query, new ArrayList<>());
            // The pass runs only for an empty bucket, and only when stripping the last name
            // changed the query relative to its concatenated form.
            if(originResults.isEmpty() && !filteredQueryWithoutLastName.equals(queryConcat)){
                // Candidates come from this variant, so its phone-type filter still applies.
                List<SearchElement> candidates = getCandidates(formattedContactList, language, queryInfo);
                ArrayList<SearchElement> lastNameRemovedResults = new ArrayList<>(
                searchWithoutLastName(candidates, query, filteredQueryWithoutLastName, language));
                // The bucket is replaced outright, and these results are not merged through
                // FilterService.
                idResultsMap.get(requestId).put(query, lastNameRemovedResults);
            }
        }
        // 3. reformat result from map to list
        List<ContactSearchResponse> results = getResponseFromMap(idResultsMap);
        logger.info("contact search complete");
        logger.fine(LoggingUtils.getLogJsonString("contact search", searchRequest, results));
        return results;
    }
}
