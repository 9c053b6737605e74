/*
 * Stateless singleton RxJava BiFunction that casts its arguments to an ActionItem and an Integer,
 * passes both to a static ActionCenterViewModel method, and returns that same item.
 */
package com.samsung.android.bixby.agent.mainui.viewmodel;

import com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionItem;

import io.reactivex.functions.BiFunction;

public final class CapsuleAccumulator implements BiFunction {
    public static final CapsuleAccumulator INSTANCE = new CapsuleAccumulator();

    private CapsuleAccumulator() {
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        ActionItem actionItem = (ActionItem) obj;
        ActionCenterViewModel.access$23900(actionItem, (Integer) obj2);
        return actionItem;
    }
}
