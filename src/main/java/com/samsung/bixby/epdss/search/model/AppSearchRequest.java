/*
 * Carries a search term with its phoneme form plus optional origin, language and fuzziness; the
 * two copy constructors let callers clone a request, keeping every setting or replacing only the
 * term.
 */
package com.samsung.bixby.epdss.search.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NonNull;

/**
 * Class requesting for search.
 */
@Data
@AllArgsConstructor
public class AppSearchRequest {
    public AppSearchRequest(AppSearchRequest appSearchRequest){
        searchTerm = appSearchRequest.getSearchTerm();
        searchTermPhoneme = appSearchRequest.getSearchTermPhoneme();
        origin = appSearchRequest.getOrigin();
        language = appSearchRequest.getLanguage();
        fuzziness = appSearchRequest.getFuzziness();
    }
    /**
     * The phoneme and other settings come from source unchanged, so the phoneme is not recomputed
     * for the new term.
     */
    public AppSearchRequest(AppSearchRequest source,String searchTerm){
        this.searchTerm = searchTerm;
        searchTermPhoneme = source.getSearchTermPhoneme();
        origin = source.getOrigin();
        language = source.getLanguage();
        fuzziness = source.getFuzziness();
    }
    @NonNull
    String searchTerm;
    @NonNull
    String searchTermPhoneme;
    String origin;
    String language;
    /**
     * Boxed, so null is possible alongside true and false.
     */
    Boolean fuzziness;
}
