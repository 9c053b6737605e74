/*
 * Singleton raw Function returning its argument cast to Integer, so any non-Integer input throws
 * ClassCastException.
 */
package com.samsung.phoebus.utils;

import java.util.function.Function;

public final class IntegerPassThrough implements Function {
    public static final IntegerPassThrough INSTANCE = new IntegerPassThrough();

    private IntegerPassThrough() {}

    @Override
    public final Object apply(Object object) {
        return (Integer)object;
    }
}
