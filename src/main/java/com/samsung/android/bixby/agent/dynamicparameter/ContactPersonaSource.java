/*
 * Supplies frequent-contact persona values. queryContacts reads display name, confidence and
 * is-confident rows from the persona contact provider and sorts them by descending confidence.
 * selectTopContacts then keeps the leading non-blank names whose confidence is at least 0.04, up
 * to a count. loadPersonas finds the first place-category context among the current hint contexts,
 * using an empty name if there is none, and asks a memoized loader for five contacts keyed by that
 * name and count. A null resolver or cursor gives an empty list rather than an error.
 */
package com.samsung.android.bixby.agent.dynamicparameter;

import android.database.Cursor;
import android.net.Uri;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.hintsuggestion.data.context.HintContext;
import com.samsung.android.bixby.agent.hintsuggestion.data.context.HintContextHolder;
import com.samsung.android.bixby.agent.hintsuggestion.data.context.RunestoneContext;
import com.samsung.android.bixby.agent.hintsuggestion.parameter.data.RunestonePersonaContract;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class ContactPersonaSource extends PersonaSource {
    public static final Companion Companion = new Companion(null);

    /**
     * Orders triples by their Float second element, highest first, because it compares the second
     * argument against the first.
     */
    public static final class ConfidenceComparator<T> implements Comparator<T> {
        @Override // java.util.Comparator
        public final int compare(T first, T second) {
            return ComparisonsKt.compareValues((Float) ((Triple) second).getSecond(), (Float) ((Triple) first).getSecond());
        }
    }

    // Takes contacts with enough confidence, at most the given count, in order.
    private final List<String> selectTopContacts(String place, int count) {
        ArrayList<String> result = new ArrayList<>();
        if (count > 0) {
            // Candidates arrive sorted by descending confidence, so the break below can stop at
            // the first low-confidence entry without missing a later high one.
            Iterable<Triple<String, Float, Boolean>> candidates = loadContactCandidates();
            ArrayList<Triple<String, Float, Boolean>> namedCandidates = new ArrayList<>();
            for (Triple<String, Float, Boolean> candidate : candidates) {
                if (!StringsKt.isBlank(candidate.getFirst())) {
                    namedCandidates.add(candidate);
                }
            }
            ArrayList<Triple<String, Float, Boolean>> selected = new ArrayList<>();
            int taken = 0;
            for (Triple<String, Float, Boolean> candidate : namedCandidates) {
                boolean withinLimit;
                // With count 2 and confidences 0.9, 0.5, 0.3, the third candidate sees taken 2,
                // fails taken < count and ends the loop. With 0.9, 0.02 the loop ends at 0.02
                // after one name.
                if (candidate.getSecond().floatValue() >= 0.04f) {
                    int next = taken + 1;
                    withinLimit = taken < count;
                    taken = next;
                } else {
                    withinLimit = false;
                }
                if (!withinLimit) {
                    break;
                }
                selected.add(candidate);
            }
            Collection<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
            for (Triple<String, Float, Boolean> candidate : selected) {
                names.add(candidate.getFirst());
            }
            result.addAll(CollectionsKt.toList(names));
            return result;
        }
        return result;
    }

    private final List<Triple<String, Float, Boolean>> loadContactCandidates() {
        return queryContacts(RunestonePersonaContract.Contact.INSTANCE.getCONTENT_URI());
    }

    @Override
    public List<String> loadPersonas() {
        HintContext placeContext;
        // Scans the contexts in order and stops at the first RunestoneContext whose category is
        // PLACE; if none matches, placeContext stays null.
        Iterator<HintContext> it = HintContextHolder.getCurrentContext().iterator();
        while (true) {
            if (!it.hasNext()) {
                placeContext = null;
                break;
            }
            HintContext context = it.next();
            if ((context instanceof RunestoneContext) && ((RunestoneContext) context).getCategory() == RunestoneContext.Category.PLACE) {
                placeContext = context;
                break;
            }
        }
        String name = placeContext == null ? null : placeContext.getName();
        // A missing place, or a place without a name, becomes the empty string, so the memo key
        // never holds a null name.
        if (name == null) {
            name = "";
        }
        // Adapts selectTopContacts to a one-argument function that takes a (place, count) pair,
        // which is the shape memoize accepts.
        final class TopContactsLoader extends Lambda implements Function1 {
            TopContactsLoader() {
                super(1);
            }

            public final List<String> invoke(Pair<String, Integer> it) {
                return selectTopContacts(it.getFirst(), it.getSecond().intValue());
            }

            @Override
            public Object invoke(Object o) {
                return invoke((Pair<String, Integer>) o);
            }
        }
        // Requests at most five contacts for the place name found above.
        return (List) memoize(new TopContactsLoader()).invoke(new Pair<>(name, 5));
    }

    public final List<Triple<String, Float, Boolean>> queryContacts(Uri uri) {
        List<Triple<String, Float, Boolean>> list = null;
        // queryCursor returns null when no ContentResolver is available; that case falls through
        // to the empty list at the end.
        Cursor cursor = queryCursor(uri);
        if (cursor != null) {
            Throwable failure = null;
            try {
                // An empty cursor yields an empty list; otherwise every row is read, starting from
                // the first.
                if (cursor.getCount() > 0) {
                    list = new ArrayList<>();
                    int nameIndex = cursor.getColumnIndex("display_name");
                    int confidenceIndex = cursor.getColumnIndex("confidence");
                    int isConfidentIndex = cursor.getColumnIndex("is_confident");
                    cursor.moveToFirst();
                    do {
                        list.add(new Triple<>(cursor.getString(nameIndex), Float.valueOf(cursor.getFloat(confidenceIndex)), Boolean.valueOf(cursor.getInt(isConfidentIndex) > 0)));
                    } while (cursor.moveToNext());
                    if (list.size() > 1) {
                        CollectionsKt.sortWith(list, new ConfidenceComparator());
                    }
                    LogModule.HintSuggestion.info("PreferredContact", "preferredContacts: " + list);
                } else {
                    list = CollectionsKt.emptyList();
                }
            } catch (Throwable e) {
                failure = e;
                throw e;
            } finally {
                // closeFinally closes the cursor whether the block ends normally or throws; if
                // closing also fails during an exception, the close error is attached to the
                // original as suppressed.
                CloseableKt.closeFinally(cursor, failure);
            }
        }
        return list == null ? CollectionsKt.emptyList() : list;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
