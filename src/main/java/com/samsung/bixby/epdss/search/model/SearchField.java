/*
 * Describes a named field, pairing a value getter on search elements with a getter for the
 * matching query text.
 */
package com.samsung.bixby.epdss.search.model;

import java.util.function.Function;

public interface SearchField<T> {
    String getFieldName();

    Function<SearchElement, T> getFieldGetter();

    Function<QueryInfo, String> getQueryFieldGetter();
}
