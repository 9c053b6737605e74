/*
 * Supplies Hint2 items as a Single emitting one list, given maxCount.
 */
package com.samsung.android.bixby.assistanthome.dispatch;

import com.samsung.android.bixby.discovery.Hint2;

import io.reactivex.Single;

import java.util.List;

public interface ItemSource {
    Single<List<Hint2>> loadItems(final int maxCount);
}
