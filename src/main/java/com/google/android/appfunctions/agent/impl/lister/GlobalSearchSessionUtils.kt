/*
 * Drains an AppSearch SearchResults cursor page by page into one list, keeping only the results
 * that the caller's builder maps to a non-null value.
 */
package com.google.android.appfunctions.agent.impl.lister

import androidx.appsearch.app.SearchResult
import androidx.appsearch.app.SearchResults
import kotlinx.coroutines.guava.await

suspend inline fun <T> SearchResults.readAll(
    documentClassBuilder: (item: SearchResult) -> T?
): List<T> = buildList {
    var searchResults: List<SearchResult> = nextPageAsync.await()
    // An empty page means no results remain, which ends the loop.
    while (searchResults.isNotEmpty()) {
        searchResults.forEach { item ->
            val builtClass = documentClassBuilder(item)
            if (builtClass != null) {
                add(builtClass)
            }
        }
        searchResults = nextPageAsync.await()
    }
}
