package com.samsung.bixby.epdss.search.model;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * This class represents One Contact Search Result for search response
 */
@NoArgsConstructor
@AllArgsConstructor
@Data
public class ContactSearchResponse {
    private Integer requestId;
    private String searchTerm;
    /**
     * Unlike the other fields, contactIds has package access; its accessors are still public.
     */
    List<String> contactIds;
}
