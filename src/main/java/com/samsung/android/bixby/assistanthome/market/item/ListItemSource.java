/*
 * Contract for sources of ResultKey lists; toItems wraps each string in a new ResultKey in order,
 * and a null list throws.
 */
package com.samsung.android.bixby.assistanthome.market.item;

import com.samsung.android.bixby.assistanthome.key.ResultKey;

import java.util.List;
import java.util.stream.Collectors;

public interface ListItemSource {

    static List<ResultKey> toItems(List<String> value) {
        return value.stream().map(ResultKey::new).collect(Collectors.toList());
    }

    List<ResultKey> getItems();

    boolean hasItems();
}
