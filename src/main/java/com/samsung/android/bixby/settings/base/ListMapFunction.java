/*
 * A single-instance RxJava mapper: it casts its input to a List, passes it to
 * SettingsBasePresenter.sanitizeList and returns that same list instance.
 */
package com.samsung.android.bixby.settings.base;

import io.reactivex.functions.Function;

import java.util.List;

public final class ListMapFunction implements Function {
    public static final ListMapFunction INSTANCE = new ListMapFunction();

    private ListMapFunction() {
    }

    @Override
    public final Object apply(Object o) {
        List list = (List) o;
        SettingsBasePresenter.sanitizeList(list);
        return list;
    }
}
