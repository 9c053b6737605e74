/*
 * Contact phone entry with Lombok accessors and constructors; isDefault is boxed, so an unset flag
 * stays null rather than false.
 */
package com.samsung.bixby.epdss.search.model.contact;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class PhoneInfo {
    private String type;
    private String number;
    private Boolean isDefault;
}
