/*
 * Wraps a list as a raw Supplier that returns the same list reference on every get; it hands a
 * request batch to AttributeUpdateDelegator.
 */
package com.samsung.android.bixby.agent.mediaagent.player.mirroring.attribute;

import java.util.List;
import java.util.function.Supplier;

public final class ListSupplier implements Supplier {
    public final List list;

    public ListSupplier(List list) {
        this.list = list;
    }

    @Override
    public final Object get() {
        return this.list;
    }
}
