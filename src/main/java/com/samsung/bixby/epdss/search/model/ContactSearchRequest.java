/*
 * Carries a language code, which Lombok's setter and all-args constructor reject when null, and
 * the request infos to search.
 */
package com.samsung.bixby.epdss.search.model;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.NonNull;

/**
 * This class represents Contact Search Input Data
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ContactSearchRequest {
    @NonNull
    String languageCode;
    List<ContactSearchRequestInfo> searchRequestInfos;
}
