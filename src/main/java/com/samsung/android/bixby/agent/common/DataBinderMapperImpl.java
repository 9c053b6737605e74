/*
 * Turns an inflated view into its generated binding object for two layouts. A static
 * SparseIntArray maps each layout resource id to a local index, 1 or 2. getDataBinder checks the
 * root view's tag against the exact tag string expected for that layout, builds the binding from
 * the bound views, and attaches it to the view. Unknown ids give null. getLayoutId works in the
 * other direction, from a tag string to an id, and collectDependencies adds the base adapters
 * mapper.
 */
package com.samsung.android.bixby.agent.common;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bindings.AskParentDialogBindingImpl;
import bindings.NiceMinorAuthorizationActivityBindingImpl;

import databinding.DataBinderMapper;
import databinding.DataBindingComponent;
import databinding.ViewDataBinding;

import bindingres.BindingIds;

import java.util.ArrayList;
import java.util.List;

import res.LayoutIdLookup;
import res.Layouts;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats 0 as a layout it does not own.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(Layouts.ask_parent_dialog, 1);
        layoutIds.put(Layouts.nice_minor_authorization_activity, 2);
    }

    @Override
    public final List collectDependencies() {
        ArrayList result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int resId) {
        int localizedLayoutId = layoutIds.get(resId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A layout this mapper owns must carry a tag; a missing tag throws instead of
            // returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // A tag that differs from the expected string, for example layout/ask_parent_dialog_1,
            // throws IllegalArgumentException.
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/ask_parent_dialog_0".equals(tag)) {
                        // Requests four slots, which matches the casts below: index 0 is the root
                        // LinearLayout and indices 1 to 3 are the text views.
                        Object[] boundViews = ViewDataBinding.s(view, 4, null, AskParentDialogBindingImpl.VIEWS_WITH_IDS);
                        AskParentDialogBindingImpl binding = new AskParentDialogBindingImpl(null, view,
                                (TextView) boundViews[1], (TextView) boundViews[2], (TextView) boundViews[3],
                                (LinearLayout) boundViews[0]);
                        // Setting -1 turns on every dirty bit before invalidateAll.
                        binding.dirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        // Stores the binding on the view under the dataBinding tag id, so it can
                        // be fetched from the view later.
                        view.setTag(BindingIds.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for ask_parent_dialog is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/nice_minor_authorization_activity_0".equals(tag)) {
                        Object[] boundViews = ViewDataBinding.s(view, 2, null,
                                NiceMinorAuthorizationActivityBindingImpl.VIEWS_WITH_IDS);
                        NiceMinorAuthorizationActivityBindingImpl binding =
                                new NiceMinorAuthorizationActivityBindingImpl(null, view, (WebView) boundViews[1]);
                        binding.dirtyFlags = -1L;
                        ((RelativeLayout) boundViews[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for nice_minor_authorization_activity is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int resId) {
        // Multi-view layouts are not built here: after the empty check and the tag check, every
        // path returns null.
        if (views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(resId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // Null and unknown tags both map to 0; for example, a tag absent from LayoutIdLookup.keys
        // gives 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = (Integer) LayoutIdLookup.keys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }
}
