/*
 * Describes one term to search for, with its phoneme form and optional filters for origin, phone
 * type, contact type and fuzziness; besides Lombok's all-args constructor, two copy constructors
 * clone an existing item, one swapping in a new term.
 */
package com.samsung.bixby.epdss.search.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NonNull;

/**
 * This class represents One Contact Search Info Item for search request
 */
@Data
@AllArgsConstructor
public class ContactSearchInfo {
    /**
     * Lombok rejects null here only through its generated setter and constructor; the hand-written
     * copy constructors assign directly.
     */
    @NonNull String searchTerm;
    @NonNull String searchTermPhoneme;
    String origin;
    String phoneType;
    String contactType;
    Boolean fuzziness;

    public ContactSearchInfo(ContactSearchInfo contactSearchInfo) {
        this.searchTerm = contactSearchInfo.getSearchTerm();
        this.searchTermPhoneme = contactSearchInfo.getSearchTermPhoneme();
        this.origin = contactSearchInfo.getOrigin();
        this.phoneType = contactSearchInfo.getPhoneType();
        this.contactType = contactSearchInfo.getContactType();
        this.fuzziness = contactSearchInfo.getFuzziness();
    }

    /**
     * Copies everything but the term, including the phoneme, so the copy's phoneme is the source's
     * and need not match the new term.
     */
    public ContactSearchInfo(ContactSearchInfo contactSearchInfo, String searchTerm) {
        this.searchTerm = searchTerm;
        this.searchTermPhoneme = contactSearchInfo.getSearchTermPhoneme();
        this.origin = contactSearchInfo.getOrigin();
        this.phoneType = contactSearchInfo.getPhoneType();
        this.contactType = contactSearchInfo.getContactType();
        this.fuzziness = contactSearchInfo.getFuzziness();
    }

}
