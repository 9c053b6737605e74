/*
 * Concrete binding for the content guide layout that only locates views. It maps eleven view ids
 * to slots of a twelve-entry bindings array, hands them to ContentGuideBinding and keeps the root
 * ScrollView. With no variables or observed fields, each binding pass just clears dirtyFlags, so
 * hasPendingBindings is true only between invalidateAll and the next executeBindings.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.samsung.android.bixby.agent.mainui.MainUiViewIds;

public class ContentGuideBindingImpl extends ContentGuideBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here decide the casts in the private constructor; for example,
     * quick_command_view is slot 6 and becomes quickCommandView. Slot 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ScrollView scrollContainer;
    private long dirtyFlags;

    static {
        sViewsWithIds.put(MainUiViewIds.content_container, 1);
        sViewsWithIds.put(MainUiViewIds.guide_text_view, 2);
        sViewsWithIds.put(MainUiViewIds.you_can_say_view, 3);
        sViewsWithIds.put(MainUiViewIds.you_can_say_image_view, 4);
        sViewsWithIds.put(MainUiViewIds.you_can_say_text_view, 5);
        sViewsWithIds.put(MainUiViewIds.quick_command_view, 6);
        sViewsWithIds.put(MainUiViewIds.quick_command_image_view, 7);
        sViewsWithIds.put(MainUiViewIds.quick_command_text_view, 8);
        sViewsWithIds.put(MainUiViewIds.settings_view, 9);
        sViewsWithIds.put(MainUiViewIds.settings_image_view, 10);
        sViewsWithIds.put(MainUiViewIds.settings_text_view, 11);
    }


    public ContentGuideBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 is the slot count: the root at slot 0 plus the eleven ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, because nothing else ever marks this binding dirty.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the constructor registers zero local fields, so there is nothing to
        // observe.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Nothing is stored; the result is true whatever the id or value.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view properties are bound, so a pass only clears the pending flag, under the same
            // lock invalidateAll uses.
            dirtyFlags = 0;
        }
    }

    private ContentGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[2]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[3]
                , (ImageView) bindings[7]
                , (TextView) bindings[8]
                , (LinearLayout) bindings[6]
                , (ImageView) bindings[10]
                , (TextView) bindings[11]
                , (LinearLayout) bindings[9]
        );
        this.dirtyFlags = 0xFFFFFFFF;
        // Slot 0 is the root ScrollView. Its tag is cleared after lookup, and setRootTag then
        // associates root with this binding.
        this.scrollContainer = (ScrollView) bindings[0];
        this.scrollContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


}
