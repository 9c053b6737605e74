/*
 * Represents one searchable candidate: its identity and display data, the grapheme and phoneme
 * aliases or lists it is matched on, and the query and match category that produced it. Copies
 * come from the copy constructor through copyInstance, which ScoredResult calls so that each
 * scored result holds its own element. Equality and hashing look only at id, query grapheme and
 * search term. The same candidate reached by two different queries therefore counts as two
 * results.
 */
package com.samsung.bixby.epdss.search.model;

import com.samsung.bixby.epdss.search.common.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;


import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@AllArgsConstructor
@ToString
public class SearchElement {
    @Getter @Setter private String searchTerm;
    @Getter @Setter private String type;
    @Getter @Setter private String id;
    @Getter @Setter private String displayName;

    /**
     * These query fields record which query matched this element; setQueryInfo fills the grapheme,
     * phoneme and type.
     */
    @Getter @Setter private String queryGrapheme;
    @Getter @Setter private String queryPhoneme;
    @Getter @Setter private String graphemeAlias;
    @Getter @Setter private String phonemeAlias;
    @Getter @Setter private List<String> graphemeList;
    @Getter @Setter private List<String> phonemeList;

    @Getter @Setter private MatchType matchType;

    @Getter @Setter private Integer queryType;

    public SearchElement(String type, String id, String displayName, String graphemeAlias, String phonemeAlias) {
        this.type = type;
        this.id = id;
        this.displayName = displayName;
        this.graphemeAlias = graphemeAlias;
        this.phonemeAlias = phonemeAlias;
    }

    public SearchElement(String id, String displayName, String graphemeAlias, String phonemeAlias) {
        this.id = id;
        this.displayName = displayName;
        this.graphemeAlias = graphemeAlias;
        this.phonemeAlias = phonemeAlias;
    }

    /**
     * Builds an element tied to a specific query and leaves type, display name and search term
     * null.
     */
    public SearchElement(String id, String queryGrapheme, String queryPhoneme, String graphemeAlias, String phonemeAlias, Integer queryType) {
        this.id = id;
        this.queryGrapheme = queryGrapheme;
        this.queryPhoneme = queryPhoneme;
        this.graphemeAlias = graphemeAlias;
        this.phonemeAlias = phonemeAlias;
        this.queryType = queryType;
    }

    public SearchElement(SearchElement other) {
        this.searchTerm = other.getSearchTerm();
        this.type = other.getType();
        this.id = other.getId();
        this.displayName = other.getDisplayName();

        this.queryGrapheme = other.getQueryGrapheme();
        this.queryPhoneme = other.getQueryPhoneme();
        this.graphemeAlias = other.getGraphemeAlias();
        this.phonemeAlias = other.getPhonemeAlias();
        
        // The lists are copied into new ArrayLists so each copy can change its own lists; the
        // strings inside them and matchType are shared.
        if (other.getGraphemeList() != null) {
            this.graphemeList = new ArrayList<>(other.getGraphemeList());
        }
        if (other.getPhonemeList() != null) {
            this.phonemeList = new ArrayList<>(other.getPhonemeList());
        }

        this.matchType = other.getMatchType();

        this.queryType = other.getQueryType();
    }


    /**
     * Copies through the copy constructor, so the result is always a plain SearchElement.
     */
    public SearchElement copyInstance() {
        return new SearchElement(this);
    }

    /**
     * Copies only grapheme, phoneme and type; origin, phone type and the other QueryInfo fields
     * are not kept.
     */
    public void setQueryInfo(QueryInfo queryInfo) {
        this.queryGrapheme = queryInfo.getQueryGrapheme();
        this.queryPhoneme = queryInfo.getQueryPhoneme();
        this.queryType = queryInfo.getType();
    }

    /**
     * Hashes the string id:grapheme:term, with a null grapheme or term treated as empty, which
     * agrees with equals; for example id "7", grapheme "kim" and no term give "7:kim:".
     */
    @Override
    public int hashCode() {
        String grapheme = Optional.ofNullable(this.queryGrapheme).orElse("");
        String term = Optional.ofNullable(this.searchTerm).orElse("");
        StringBuilder builder = new StringBuilder();
        builder.append(this.id).append(":").append(grapheme).append(":");
        String key = builder.append(term).toString();
        return Objects.hash(key);
    }

    /**
     * queryGrapheme and searchTerm are compared with null and empty counted as the same. id is always
     * compared and must not be null here.
     */
    @Override
    public boolean equals(Object obj) {
        boolean isEqual = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchElement)) {
            return false;
        }
        SearchElement other = (SearchElement) obj;
        if (StringUtils.isNotEmpty(this.queryGrapheme)) {
            isEqual = this.queryGrapheme.equals(other.getQueryGrapheme());
        } else {
            isEqual = !StringUtils.isNotEmpty(other.getQueryGrapheme());
        }
        if (StringUtils.isNotEmpty(this.searchTerm)) {
            isEqual = this.searchTerm.equals(other.getSearchTerm()) && isEqual;
        } else {
            isEqual = !StringUtils.isNotEmpty(other.getSearchTerm()) && isEqual;
        }
        // The id comparison comes last, and all three checks must pass for the elements to be
        // equal.
        isEqual = isEqual && this.id.equals(other.getId());
        return isEqual;
    }

}
