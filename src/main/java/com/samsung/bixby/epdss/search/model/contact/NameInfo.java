/*
 * Contact name parts plus grapheme and phoneme aliases. The Lombok all-args constructor takes nine
 * Strings in declared order, so reordering fields silently shifts callers' arguments.
 */
package com.samsung.bixby.epdss.search.model.contact;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class NameInfo {
    private String graphemeAlias;
    private String phonemeAlias;
    private String structuredName;
    private String firstName;
    private String middleName;
    private String lastName;
    private String namePrefix;
    private String nameSuffix;
    private String nickName;
}
