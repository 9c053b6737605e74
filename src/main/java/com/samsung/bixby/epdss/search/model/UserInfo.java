/*
 * Holds request identifiers and a language code; Lombok generates accessors and only an all-fields
 * constructor, taking arguments in declared order.
 */
package com.samsung.bixby.epdss.search.model;

import lombok.AllArgsConstructor;
import lombok.Data;

@AllArgsConstructor
@Data
public class UserInfo {

    private String guid;
    private String svcId;
    private String conversationId;
    private String requestId;
    private String languageCode;
}
