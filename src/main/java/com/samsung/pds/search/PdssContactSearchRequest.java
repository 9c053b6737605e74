/*
 * Immutable-looking request carrying a request id and one or more search terms, built only through
 * Builder because the constructor is private. Builder writes straight into one request instance,
 * and build returns that same instance after checking that at least one SearchInfo was added, so a
 * builder with no terms throws IllegalArgumentException. Calling addSearchInfo after build also
 * changes the request already returned. ContactSearch.find reads the id and the terms list and
 * combines every term into one search.
 */
package com.samsung.pds.search;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class PdssContactSearchRequest {
    private final List<SearchInfo> searchInfos = new ArrayList<>();
    private int requestId;

    private PdssContactSearchRequest() {
    }

    public int getRequestId() {
        return requestId;
    }

    public List<SearchInfo> getSearchInfos() {
        return searchInfos;
    }

    public static class SearchInfo {
        private final String searchTerm;
        private final String phoneType;
        private final String contactType;
        private final boolean fuzziness;

        /**
         * No phone type or contact type, and fuzziness off.
         */
        public SearchInfo(String searchTerm) {
            this(searchTerm, null, null, false);
        }

        public SearchInfo(String searchTerm, String phoneType, String contactType,
                          boolean fuzziness) {
            this.searchTerm = searchTerm;
            this.phoneType = phoneType;
            this.contactType = contactType;
            this.fuzziness = fuzziness;
        }

        public String getContactType() {
            return contactType;
        }

        public String getPhoneType() {
            return phoneType;
        }

        public String getSearchTerm() {
            return searchTerm;
        }

        public boolean isFuzziness() {
            return fuzziness;
        }
    }

    public static class Builder {
        private final PdssContactSearchRequest request = new PdssContactSearchRequest();

        public Builder(int requestId) {
            this.request.requestId = requestId;
        }

        public Builder addSearchInfo(SearchInfo info) {
            this.request.searchInfos.add(info);
            return this;
        }

        public PdssContactSearchRequest build() {
            // A request must carry at least one term; an empty list is rejected here rather than
            // producing an empty search.
            if (this.request.searchInfos.size() <= 0) {
                throw new IllegalArgumentException("No SearchInfo");
            }
            return this.request;
        }
    }
}
