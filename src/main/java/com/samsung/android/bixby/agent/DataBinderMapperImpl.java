/*
 * Maps data-binding layout ids and view tags to binding objects for one layout, fragment_summary,
 * and lists three other mappers for everything else. A layout id is translated to a local index
 * through layoutIdMap, and only index 1 yields a binding, when the root view's tag is exactly
 * layout/fragment_summary_0. getLayoutId works the reverse way, from tag to layout id.
 */
package com.samsung.android.bixby.agent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.summary2.SummaryItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    private static final SparseIntArray layoutIdMap = new SparseIntArray(1);

    static {
        layoutIdMap.put(LayoutIds.fragment_summary, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.samsung.android.bixby.agent.commonui.DataBinderMapperImpl());
        result.add(new com.samsung.phoebus.recognizer.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray returns 0 for a missing key, so an unmapped layoutId falls through to the
        // null return.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // Any other tag, such as one for a different variant of this layout, reaches
                    // the IllegalArgumentException below.
                    if ("layout/fragment_summary_0".equals(tag)) {
                        return new SummaryItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_summary is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Throws only when the first view of a mapped layout has no tag; otherwise it returns
        // null.
        if(views != null && views.length > 0) {
            int localizedLayoutId = layoutIdMap.get(layoutId);
            if(localizedLayoutId > 0) {
                final Object tag = views[0].getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutTagHolder.layoutTagMap.get(tag);
        // A null or unknown tag gives 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Only id 28, the current value of BuildVersion.sdkLevel, maps to a name; every other id
     * yields null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The one variable this module's bindings declare is the summary item.
        return localId == BuildVersion.sdkLevel ? "summaryItem" : null;
    }

    /**
     * Its map is built on the first getLayoutId call, not when the outer class loads.
     */
    private static class LayoutTagHolder {
        final static HashMap<String, Integer> layoutTagMap = new HashMap<>(1);

        static {
            layoutTagMap.put("layout/fragment_summary_0", LayoutIds.fragment_summary);
        }

    }
}
