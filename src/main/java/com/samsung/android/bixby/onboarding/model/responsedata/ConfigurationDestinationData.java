/*
 * Pairs a destination string with a list of items of type T; EndpointsDetail uses it with
 * ServerUrl lists, and both fields start null.
 */
package com.samsung.android.bixby.onboarding.model.responsedata;

import java.util.List;

public class ConfigurationDestinationData<T> {
    private List<T> data;
    private String destination;

    public List<T> getData() {
        return data;
    }

    public String getDestination() {
        return destination;
    }

    public void setData(List<T> list) {
        data = list;
    }

    public void setDestination(String text) {
        destination = text;
    }
}
