/*
 * Generic write contract for DAOs: batch insert returning ids, and single or batch delete.
 */
package com.samsung.android.bixby.agent.common.history;

import java.util.List;

/**
 * Define generic database operations.
 */
interface BaseDao<T> {

    List<Long> insertAndReturnIds(List<T> items);

    void delete(T item);

    void deleteAll(List<T> items);
}
