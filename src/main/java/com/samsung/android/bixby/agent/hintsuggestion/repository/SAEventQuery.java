/*
 * Declares one event lookup over a start-to-end time range, shaped as a Kotlin suspend call that
 * takes a continuation and returns an Object result.
 */
package com.samsung.android.bixby.agent.hintsuggestion.repository;

import com.samsung.android.bixby.agent.hintsuggestion.data.SAEvent;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface SAEventQuery {

    Object queryEvents(long startTime, long endTime, Continuation<? super List<SAEvent>> continuation);
}
