/*
 * Pairs a data value and a state value with a layout resource id as an IdWidgetItem. Equality,
 * hashing and toString cover only these three fields, so a change in either value counts as a
 * content change.
 */
package com.samsung.android.bixby.assistanthome.widget;

import kotlin.jvm.internal.Intrinsics;

public final class StateDataItem<T, S> extends IdWidgetItem {
    private final T data;
    private final S state;
    private final int layoutResId;

    public StateDataItem(T data, S state, int layoutResId) {
        super();
        this.data = data;
        this.state = state;
        this.layoutResId = layoutResId;
    }

    @Override
    public int getCount() {
        // Returns the layout resource id given to the constructor.
        return layoutResId;
    }

    public final T getData() {
        return data;
    }

    public final S getState() {
        return state;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StateDataItem)) {
            return false;
        }

        @SuppressWarnings("rawtypes")
        StateDataItem that = (StateDataItem)o;
        // Two null values compare as equal here, for both data and state.
        if (!Intrinsics.areEqual(this.data, that.data))
            return false;
        if (!Intrinsics.areEqual(this.state, that.state))
            return false;
        return this.layoutResId == that.layoutResId;
    }

    @Override
    public int hashCode() {
        T t = this.data;
        int dataHash = t == null ? 0 : t.hashCode();
        int result = dataHash * 31;
        S s = this.state;
        // Example: a data hash of 2, a state hash of 3 and layout id 5 give (2 * 31 + 3) * 31 + 5
        // = 65 * 31 + 5 = 2020.
        return (result + (s != null ? s.hashCode() : 0)) * 31 + Integer.hashCode(this.layoutResId);
    }

    @Override
    public String toString() {
        return "StateDataItem(data=" + this.data + ", state=" + this.state + ", bindingLayoutResId=" + this.layoutResId + ")";
    }
}
