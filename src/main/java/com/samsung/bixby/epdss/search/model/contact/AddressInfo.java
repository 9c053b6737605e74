/*
 * Contact address entry with Lombok accessors, equality, and empty and all-fields constructors;
 * the boxed isDefault may be null.
 */
package com.samsung.bixby.epdss.search.model.contact;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class AddressInfo {
    private String type;
    private String label;
    private String address;
    private Boolean isDefault;
}
