/*
 * Carries one query's grapheme, phoneme and type code, plus an optional origin, request id, phone
 * type, contact type and fuzziness flag; Lombok supplies accessors and an all-fields constructor.
 */
package com.samsung.bixby.epdss.search.model;

import com.samsung.bixby.epdss.search.common.Constants;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class QueryInfo {
    private String queryGrapheme;
    private String queryPhoneme;
    private Integer type;
    private String queryOrigin;
    private Integer requestId;
    private PhoneType phoneType;
    private ContactType contactType;
    private Boolean fuzziness;

    /**
     * The fields these shorter constructors do not set stay null.
     */
    public QueryInfo(String queryGrapheme, String queryPhoneme, Integer type) {
        this.queryGrapheme = queryGrapheme;
        this.queryPhoneme = queryPhoneme;
        this.type = type;
    }

    public QueryInfo(String queryGrapheme, String queryPhoneme, Integer type, String queryOrigin) {
        this.queryGrapheme = queryGrapheme;
        this.queryPhoneme = queryPhoneme;
        this.type = type;
        this.queryOrigin = queryOrigin;
    }

    /**
     * Returns "original" only when type equals the origin constant and "concat" for every other
     * code; type must not be null here.
     */
    public String convertQueryTypeToString() {
        if (type.equals(Constants.FuzzySearch.QUERY_ORIGIN)) {
            return "original";
        } else {
            return "concat";
        }
    }
}
