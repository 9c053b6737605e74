/*
 * Supplies interest-keyword persona values from the persona keyword provider. queryKeywords reads
 * keyword, source and time rows and sorts them newest first. loadPersonas counts how often each
 * keyword occurs across those rows, sorts the keywords by ascending count and returns the ones at
 * even positions in that order. A missing resolver, a null cursor or an empty cursor gives an
 * empty result.
 */
package com.samsung.android.bixby.agent.dynamicparameter;

import android.database.Cursor;
import android.net.Uri;

import com.samsung.android.bixby.agent.hintsuggestion.parameter.data.RunestonePersonaContract;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.io.CloseableKt;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class KeywordPersonaSource extends PersonaSource {

    /**
     * Sorts by the Integer count in ascending order, so the least frequent keyword comes first.
     * The sort is stable, so tied keywords keep their first-seen order.
     */
    public static final class CountComparator<T> implements Comparator<T> {
        @Override // java.util.Comparator
        public final int compare(T first, T second) {
            return ComparisonsKt.compareValues((Integer) ((Pair) first).getSecond(), (Integer) ((Pair) second).getSecond());
        }
    }

    /**
     * Sorts by the Long third element, the row time, in descending order, because it compares the
     * second argument against the first.
     */
    public static final class PairTimeComparator<T> implements Comparator<T> {
        @Override // java.util.Comparator
        public final int compare(T first, T second) {
            return ComparisonsKt.compareValues((Long) ((Triple) second).getThird(), (Long) ((Triple) first).getThird());
        }
    }

    @Override
    public List<String> loadPersonas() {
        // A LinkedHashMap keeps keywords in the order first seen, which after the time sort means
        // by most recent row.
        Map keywordCounts = new LinkedHashMap();
        for (Triple<String, String, Long> triple : queryKeywords(RunestonePersonaContract.Keyword.INSTANCE.getCONTENT_URI())) {
            Object count = keywordCounts.get(triple.getFirst());
            if (count == null) {
                count = 0;
                keywordCounts.put(triple.getFirst(), count);
            }
            keywordCounts.put(triple.getFirst(), Integer.valueOf(((Number) count).intValue() + 1));
            // Counting stops right after the 100th distinct keyword is added, so all later rows
            // are ignored, even rows for keywords already counted.
            if (keywordCounts.size() >= 100) {
                break;
            }
        }
        List sortedCounts = CollectionsKt.sortedWith(MapsKt.toList(keywordCounts), new CountComparator());
        ArrayList evenEntries = new ArrayList();
        int index = 0;
        // Keeps the entries at indexes 0, 2, 4 and so on. With counts a=3, b=1 and c=2, the sorted
        // order is b, c, a and the result is b, a. The negative-index check guards against int
        // overflow of the counter.
        for (Object entry : sortedCounts) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (index % 2 == 0) {
                evenEntries.add(entry);
            }
            index = nextIndex;
        }
        ArrayList<String> keywords = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(evenEntries, 10));
        Iterator it = evenEntries.iterator();
        while (it.hasNext()) {
            keywords.add((String) ((Pair) it.next()).getFirst());
        }
        return keywords;
    }

    public final List<Triple<String, String, Long>> queryKeywords(Uri uri) {
        List<Triple<String, String, Long>> list = null;
        Cursor cursor = queryCursor(uri);
        if (cursor != null) {
            Throwable failure = null;
            try {
                if (cursor.getCount() > 0) {
                    list = new ArrayList<>();
                    int keywordIndex = cursor.getColumnIndex("keyword");
                    int sourceIndex = cursor.getColumnIndex("source");
                    int timeIndex = cursor.getColumnIndex("time");
                    cursor.moveToFirst();
                    do {
                        list.add(new Triple<>(cursor.getString(keywordIndex), cursor.getString(sourceIndex), Long.valueOf(cursor.getLong(timeIndex))));
                    } while (cursor.moveToNext());
                    // Sorting is skipped for a single row, which is already in order.
                    if (list.size() > 1) {
                        CollectionsKt.sortWith(list, new PairTimeComparator());
                    }
                } else {
                    list = CollectionsKt.emptyList();
                }
            } catch (Throwable e) {
                failure = e;
                throw e;
            } finally {
                CloseableKt.closeFinally(cursor, failure);
            }
        }
        return list == null ? CollectionsKt.emptyList() : list;
    }
}
