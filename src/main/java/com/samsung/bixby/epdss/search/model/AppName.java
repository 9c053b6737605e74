/*
 * Maps an app id and name to its alias strings; Lombok checks only the list reference for null,
 * not its elements.
 */
package com.samsung.bixby.epdss.search.model;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.NonNull;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class AppName {
    @NonNull
    private String id;
    @NonNull
    private String name;
    @NonNull
    private List<String> nameAliases;
}
