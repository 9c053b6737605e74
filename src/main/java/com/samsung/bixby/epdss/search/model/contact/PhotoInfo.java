/*
 * Holds a contact photo URL, with Lombok accessors, equality and both constructors.
 */
package com.samsung.bixby.epdss.search.model.contact;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class PhotoInfo {
    private String url;
}
