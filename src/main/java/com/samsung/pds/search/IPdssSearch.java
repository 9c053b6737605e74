/*
 * Contract shared by search implementations: prepare loads data and reports success through its
 * callback, and find answers one request or a list of them. The batch form calls the single form
 * per request and concatenates the results in request order.
 */
package com.samsung.pds.search;

import com.samsung.phoebus.utils.Logger2;

import java.util.List;
import java.util.function.Consumer;
import java.util.logging.Level;
import java.util.stream.Collectors;

public interface IPdssSearch<Search, Result> {
    Level loggigLevel = Logger2.DEBUG ? Level.ALL : Level.INFO;
    String loggigLevelStr = loggigLevel.toString();

    default List<Result> find(List<Search> allRequest) {
        return allRequest.stream().flatMap(i -> find(i).stream()).collect(Collectors.toList());
    }

    List<Result> find(Search request);

    void prepare(Consumer<Boolean> prepareResult);
}
