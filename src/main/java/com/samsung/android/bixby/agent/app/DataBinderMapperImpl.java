/*
 * Serves as this module's data-binding mapper. Its lookup tables are empty, so its own lookups
 * find no layout. Bindings are then resolved by the mappers returned from collectDependencies.
 */
package com.samsung.android.bixby.agent.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Empty, so get returns 0 for every layout id and the tag checks below never throw.
     */
    private static final SparseIntArray layoutTagFlags;

    static {
        layoutTagFlags = new SparseIntArray(0);
    }

    private static class LayoutIdHolder {
        /**
         * The nested holder class creates the map on first use of getLayoutId; because it is
         * empty, any tag maps to 0.
         */
        static final HashMap<String, Integer> idsByName = new HashMap<>(0);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Returns eight mappers, the base adapters plus seven module mappers, which data binding's
        // merged mapper consults for layouts this one does not know.
        ArrayList<DataBinderMapper> result = new ArrayList<>(8);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.samsung.android.bixby.agent.DataBinderMapperImpl());
        result.add(new com.samsung.android.bixby.agent.commonui.DataBinderMapperImpl());
        result.add(new com.samsung.android.bixby.agent.conversation.DataBinderMapperImpl());
        result.add(new com.samsung.android.bixby.agent.data.DataBinderMapperImpl());
        result.add(new com.samsung.android.bixby.agent.mainui.DataBinderMapperImpl());
        result.add(new com.samsung.android.bixby.assistanthome.DataBinderMapperImpl());
        result.add(new com.samsung.android.bixby.onboarding.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // With the empty flag table this is 0, so the tag check is skipped and null is returned
        // for any layout.
        int localizedLayoutId = layoutTagFlags.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty views array returns null before views[0] is read.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutTagFlags.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdHolder.idsByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }


    @Override
    public String convertBrIdToString(int localId) {
        // This module's own table is empty; variable names come from the dependency mappers.
        return null;
    }
}
