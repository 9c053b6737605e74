package com.samsung.android.bixby.agent.hintsuggestion.engine.contextevent.repository;

import com.samsung.android.bixby.agent.hintsuggestion.data.context.HintContext;
import com.samsung.android.bixby.agent.hintsuggestion.engine.contextevent.data.Event;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Source of {@link Event} data.
 */
public interface ContextEventSource {

    /**
     * Collects the events of this {@link ContextEventSource} for the given hint context.
     *
     * @return {@link List} of {@link Event} events
     */
    List<Event> collectEvents(HintContext hintContext);

    /**
     * Refreshes the data of this source. Suspending; completes with {@link Unit}.
     */
    Object refresh(Continuation<? super Unit> continuation);
}
