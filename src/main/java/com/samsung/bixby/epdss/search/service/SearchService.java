/*
 * Entry point for app and contact searches. It parses one logging level from a string, shares it
 * with both sub-services, and delegates each request. Any exception is logged as SEVERE and turned
 * into an empty result.
 */
package com.samsung.bixby.epdss.search.service;

import com.samsung.bixby.epdss.search.common.LoggingUtils;
import com.samsung.bixby.epdss.search.model.App;
import com.samsung.bixby.epdss.search.model.AppSearchRequest;
import com.samsung.bixby.epdss.search.model.AppSearchResponse;
import com.samsung.bixby.epdss.search.model.Contact;
import com.samsung.bixby.epdss.search.model.ContactSearchRequest;
import com.samsung.bixby.epdss.search.model.ContactSearchResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SearchService {

    private final static Logger logger = Logger.getLogger(SearchService.class.getName());

    private final ContactSearchService contactSearchService;
    private final AppSearchService appSearchService;
    /**
     * The parsed level is applied both to this logger and to the two sub-services it creates.
     */
    public SearchService(String loggingLevel) {
        Level level = LoggingUtils.getLoggingLevel(loggingLevel);
        LoggingUtils.setLoggingLevel(level, logger);

        contactSearchService = new ContactSearchService(level);
        appSearchService = new AppSearchService(level);
    }

    /**
     * Any Exception from the app search is logged and replaced by a response wrapping an empty
     * list, so callers get an empty result instead of an exception.
     */
    public AppSearchResponse searchApp(List<App> appEntities, AppSearchRequest request) {
        try {
            return appSearchService.search(appEntities, request);
        } catch (Exception e) {
            logger.log(Level.SEVERE, "an exception was thrown during search", e);
        }
        return new AppSearchResponse(new ArrayList<>());
    }

    /**
     * Contact searches use the same guard: a failure is logged and an empty list is returned.
     */
    public List<ContactSearchResponse> searchContact(List<Contact> contactEntities, ContactSearchRequest request) {
        try {
            return contactSearchService.search(contactEntities, request);
        } catch (Exception e) {
            logger.log(Level.SEVERE, "an exception was thrown during search", e);
        }
        return new ArrayList<>();
    }
}
