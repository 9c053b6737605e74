/*
 * Defines what CoverWindowController expects from each cover. handleState receives each routed
 * state, getEvents supplies user events, and the three flags steer routing and window mode. Every
 * default does nothing, emits nothing or returns false.
 */
package com.samsung.android.bixby.agent.mainui.cover;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.bixby.agent.conversation.core.ConversationSingleton;
import com.samsung.android.bixby.agent.conversation3.ConversationState;

interface CoverStateHandler {
    default void handleState(Context context, ConversationState state, Bundle payload) {};

    default io.reactivex.Observable<ConversationSingleton> getEvents() {
        return io.reactivex.Observable.empty();
    };

    default boolean isWindowBased() {
        return false;
    }

    default boolean isCoverLocked() {
        return false;
    }

    default boolean isTouchHandler() {
        return false;
    }
}
