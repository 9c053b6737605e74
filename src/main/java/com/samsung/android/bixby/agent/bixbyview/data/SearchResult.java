package com.samsung.android.bixby.agent.bixbyview.data;

/**
 * One entry of a text search response: a result like those of a result list (id, ref, layouts).
 */
public class SearchResult extends Result {
}
