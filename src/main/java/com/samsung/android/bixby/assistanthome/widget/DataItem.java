/*
 * Wraps one data value and a layout resource id as an IdWidgetItem. It starts expanded and with
 * edge All, so an ItemAdapter reports it as having no margins and rounded on all edges. Equality
 * and hashing use only the data and the layout id.
 */
package com.samsung.android.bixby.assistanthome.widget;

import com.samsung.android.bixby.agent.commonui.widget.AccessibilityMode.AppBarMode;

import kotlin.jvm.internal.Intrinsics;

public final class DataItem<T> extends IdWidgetItem {
    private final T data;
    private final int layoutResId;

    public DataItem(T data, int layoutResId) {
        super();
        this.data = data;
        this.layoutResId = layoutResId;
        setExpanded(true);
        setEdge(AppBarMode.All);
    }

    @Override
    public int getCount() {
        // Returns the layout resource id given to the constructor.
        return layoutResId;
    }

    public final T getData() {
        return data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DataItem)) {
            return false;
        }

        DataItem<?> that = (DataItem<?>)o;
        // Intrinsics.areEqual treats two null data values as equal.
        if (!Intrinsics.areEqual(this.data, that.data))
            return false;
        return this.layoutResId == that.layoutResId;
    }

    @Override
    public int hashCode() {
        T t = this.data;
        int dataHash = t == null ? 0 : t.hashCode();
        // Example: null data with layout id 7 gives 0 * 31 + 7 = 7.
        return dataHash * 31 + Integer.hashCode(this.layoutResId);
    }

    @Override
    public String toString() {
        return "DataItem(data=" + this.data + ", bindingLayoutResId=" + this.layoutResId + ")";
    }
}
