/*
 * Contact email entry with Lombok accessors, equality, and both constructors; the boxed isDefault
 * can be null.
 */
package com.samsung.bixby.epdss.search.model.contact;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class EmailInfo {
    private String type;
    private String address;
    private Boolean isDefault;
}
