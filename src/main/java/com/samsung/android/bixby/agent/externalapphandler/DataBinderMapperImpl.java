/*
 * Data binding mapper that resolves layout ids through layoutIdMap, turns tag strings into layout
 * ids through LayoutIdLookup, and lists two further mappers that the binding framework also
 * consults.
 */
package com.samsung.android.bixby.agent.externalapphandler;

import bindings.LayoutIdLookup;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIdMap = new SparseIntArray(0);

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view, int layoutId) {
        // SparseIntArray.get yields 0 for an unknown key, so unmapped layouts fall through to
        // null; a positive mapping with an untagged view throws instead of binding.
        switch (layoutIdMap.get(layoutId)) {
            default:
                if (layoutIdMap.get(layoutId) <= 0 || view.getTag() != null) {
                    return null;
                }
                throw new RuntimeException("view must have a tag");
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views, int layoutId) {
        // Same rule for a view array, checked on its first view only; an empty array returns null.
        if (views.length == 0 || layoutIdMap.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.samsung.android.bixby.agent.common.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final int getLayoutId(String str) {
        Integer num;
        // A null tag, or one absent from the lookup, yields 0.
        if (str == null || (num = (Integer) LayoutIdLookup.layoutIdsByTag.get(str)) == null) {
            return 0;
        }
        return num;
    }
}
