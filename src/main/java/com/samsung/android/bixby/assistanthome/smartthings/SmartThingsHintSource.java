/*
 * Loads SmartThings hints asynchronously and turns each one into a Hint2 holding its utterance and
 * capsule id. The HintSuggestion backend is built on first use and reused by every later load from
 * this instance.
 */
package com.samsung.android.bixby.assistanthome.smartthings;

import android.os.Bundle;

import com.samsung.android.bixby.agent.data.common.utils.PrefPermissionUtils;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.Hint;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.HintSuggestion;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.HintType;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.RequestParam;
import com.samsung.android.bixby.agent.conversationhint.SuggestionTrigger;
import com.samsung.android.bixby.assistanthome.dispatch.ItemSource;
import com.samsung.android.bixby.discovery.Hint2;

import io.reactivex.Single;

import io.reactivex.schedulers.Schedulers;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Supplies SmartThings hints as Hint2 lists, each holding only an utterance and a capsule id.
 */
public final class SmartThingsHintSource implements ItemSource {
    /**
     * kotlin.lazy defaults to synchronized initialisation, so concurrent first loads still create
     * only one HintSuggestion.
     */
    private final kotlin.Lazy hintSuggestionLazy = kotlin.LazyKt.lazy(HintSuggestionProvider.INSTANCE);

    private HintSuggestion getHintSuggestion() {
        return (HintSuggestion) hintSuggestionLazy.getValue();
    }

    @Override
    public Single<List<Hint2>> loadItems(int count) {
        // Callers get null, not an empty stream, when isDenied() reports true.
        if (PrefPermissionUtils.isDenied()) {
            return null;
        }

        // Single.create is cold. Each subscription starts a new thread, queries the backend there
        // and emits the converted list through onSuccess.
        return Single.create(it -> Schedulers.newThread().scheduleDirect(() -> {
            Bundle extras = new Bundle();
            // The requested count reaches the backend inside the request extras, under "count".
            extras.putInt("count", count);
            Iterable result = getHintSuggestion().getHints(HintType.SMART_THINGS, buildRequestParam(extras));
            // collectionSizeOrDefault returns the result's size when it is a Collection and 10
            // otherwise, and is used only as the initial capacity.
            List<Hint2> hintList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(result, 10));
            Iterator<Hint> iterator = result.iterator();
            while (iterator.hasNext()) {
                Hint hint = iterator.next();
                hintList.add(new Hint2(hint.getUtterance(), hint.getCapsuleId()));
            }
            it.onSuccess(hintList);
        }));
    }

    private RequestParam buildRequestParam(Bundle extras) {
        // The request uses the DELAYED trigger and false for its second argument.
        return new RequestParam(SuggestionTrigger.DELAYED, false, extras);
    }
}
