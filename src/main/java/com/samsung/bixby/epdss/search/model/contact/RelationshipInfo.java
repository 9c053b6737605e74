/*
 * Contact relationship as a type and name; Lombok supplies accessors, equality, and empty and full
 * constructors.
 */
package com.samsung.bixby.epdss.search.model.contact;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class RelationshipInfo {
    private String type;
    private String name;
}
