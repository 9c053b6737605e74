package com.samsung.bixby.epdss.search.model;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * This class represents Contact search request info
 * It contains request id and search Infos.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ContactSearchRequestInfo {
    /**
     * Both fields may be null; no constructor or setter checks them.
     */
    Integer requestId;
    List<ContactSearchInfo> searchInfos;
}
