/*
 * Maps four layout resources to their binding classes for data binding. A static SparseIntArray
 * turns a layout resource id into a small internal index. getDataBinder switches on that index,
 * checks the root view's tag against the expected tag and constructs the matching binding.
 * getLayoutId runs the reverse path from tag string to layout id through the LayoutTags map, and
 * collectDependencies adds two further mappers for layouts this class does not handle.
 */
package com.samsung.android.bixby.agent.commonui;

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
     * Indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
     * layout is not one of these four.
     */
    private static final int LAYOUT_ACTIONCENTERVIEWLAYOUT = 1;

    private static final int LAYOUT_COMMONUIWAKEUPREGISTRATION = 2;

    private static final int LAYOUT_CONVERSATIONLOGOLAYOUT = 3;

    private static final int LAYOUT_INPUTPANELVIEWLAYOUT = 4;

    /**
     * Capacity 4 matches the four entries put below; the array grows if more are added.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.action_center_view_layout, LAYOUT_ACTIONCENTERVIEWLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.common_ui_wake_up_registration, LAYOUT_COMMONUIWAKEUPREGISTRATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.conversation_logo_layout, LAYOUT_CONVERSATIONLOGOLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.input_panel_view_layout, LAYOUT_INPUTPANELVIEWLAYOUT);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Dependency order is the base adapters mapper first, then the recognizer module's mapper.
        ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(2);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new com.samsung.phoebus.recognizer.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: an unrelated layout id yields 0 and returns null, while
        // conversation_logo_layout yields 3 and reaches the IconLottieBindingImpl case.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // A missing tag throws for any of the four layouts before the switch runs.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case body either returns or throws, so no case falls through.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIONCENTERVIEWLAYOUT: {
                    // Only the exact tag ending in _0 is accepted; any other tag throws
                    // IllegalArgumentException naming the tag received.
                    if ("layout/action_center_view_layout_0".equals(tag)) {
                        return new com.samsung.android.bixby.agent.commonui.discover.ActionCenterViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for action_center_view_layout is invalid. Received: " + tag);
                }
                case LAYOUT_COMMONUIWAKEUPREGISTRATION: {
                    if ("layout/common_ui_wake_up_registration_0".equals(tag)) {
                        // The binding class name does not follow the layout name here, nor for
                        // input_panel_view_layout, which maps to DiscoverLayoutBinding.
                        return new com.samsung.android.bixby.agent.commonui.discover.ConversationProgressBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for common_ui_wake_up_registration is invalid. Received: " + tag);
                }
                case LAYOUT_CONVERSATIONLOGOLAYOUT: {
                    if ("layout/conversation_logo_layout_0".equals(tag)) {
                        return new com.samsung.android.bixby.agent.commonui.discover.IconLottieBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for conversation_logo_layout is invalid. Received: " + tag);
                }
                case LAYOUT_INPUTPANELVIEWLAYOUT: {
                    if ("layout/input_panel_view_layout_0".equals(tag)) {
                        return new com.samsung.android.bixby.agent.commonui.discover.DiscoverLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for input_panel_view_layout is invalid. Received: " + tag);
                }
            }
        }
        // null tells the data binding framework that this mapper has no binding for the layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty root array returns null before any lookup.
        if (views == null || views.length == 0) {
            return null;
        }

        // For a known layout only the first view's tag is checked; every path through this method
        // ends in null or the missing-tag exception.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Example: "layout/input_panel_view_layout_0" yields LayoutResources.input_panel_view_layout,
     * while a null or unknown tag yields 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutTags.idsByTag.get(tag);
        // The null check guards the unboxing, because HashMap.get returns null for an unknown tag.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The bindings of this module declare no variables, so no id has a name.
        return null;
    }

    /**
     * As a nested holder, its map is built when LayoutTags is first used, which is the first
     * getLayoutId call with a non-null tag.
     */
    private static class LayoutTags {
        static final HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(4);

        static {
            idsByTag.put("layout/action_center_view_layout_0", LayoutResources.action_center_view_layout);
            idsByTag.put("layout/common_ui_wake_up_registration_0", LayoutResources.common_ui_wake_up_registration);
            idsByTag.put("layout/conversation_logo_layout_0", LayoutResources.conversation_logo_layout);
            idsByTag.put("layout/input_panel_view_layout_0", LayoutResources.input_panel_view_layout);
        }
    }
}
