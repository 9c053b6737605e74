/*
 * Binds the wake-up-less command layout, which has no variables. mapBindings fills six slots, the
 * constructor casts slots 1 to 5 into the base class's fields, and the dirty flag only records
 * whether a rebind is pending. invalidateAll marks the flag and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reads it, each under the binding's lock.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.samsung.android.bixby.agent.mainui.MainUiViewIds;

public class WakeupLessHintBindingImpl extends WakeupLessCommandBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * The slot numbers stored here must match the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;

    static {
        // Slot 0 is the root, found by its tag; these views are found by id.
        sViewsWithIds.put(MainUiViewIds.wakeup_less_greeting_view, 1);
        sViewsWithIds.put(MainUiViewIds.wakeup_less_command_view_layout, 2);
        sViewsWithIds.put(MainUiViewIds.wakeup_less_listening_view, 3);
        sViewsWithIds.put(MainUiViewIds.wakeup_less_hint_layout, 4);
        sViewsWithIds.put(MainUiViewIds.wakeup_less_hint, 5);
    }

    public WakeupLessHintBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 covers the root in slot 0 and the five views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WakeupLessHintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor: slot 2 (command view layout id) becomes
        // commandViewLayout, 4 contentLayout, 1 greetingView, 5 hintText, and 3, the view with the
        // listening view id, becomes logoView.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[2]
                , (LinearLayout) bindings[4]
                , (LottieAnimationView) bindings[1]
                , (TextView) bindings[5]
                , (LottieAnimationView) bindings[3]
        );
        // This all-ones value is replaced by 1 when invalidateAll runs at the end of this
        // constructor.
        this.dirtyFlags = 0xFFFFFFFF;
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding after its layout tag was cleared, so a later bind on the
        // root finds this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings has run.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit stands for rebinding everything, as there are no variables to track
            // separately.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions, so clearing the flag is the whole binding pass.
            dirtyFlags = 0;
        }
    }
}
