/*
 * Pairs a node id with a list of items. toJson serializes the whole object with Gson, so nodeId
 * and collection become the JSON keys and the static TAG is left out.
 */
package com.samsung.pds.data;

import com.google.gson.Gson;

import java.util.List;

/**
 * External data of a node
 */
public class ExternalData<T> {

    private static final String TAG = "ExternalData";

    public final String nodeId;

    public final List<T> collection;

    public ExternalData(String nodeId, List<T> collection) {
        this.nodeId = nodeId;
        this.collection = collection;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
