/*
 * Concrete binding for the animated icon layout that maps eight view ids to slots 1 to 8 and the
 * root to slot 0. It casts each slot into the parent constructor. The layout has no variables or
 * observed fields, so the binding cycle only sets and clears a dirty flag.
 */
package com.samsung.android.bixby.agent.commonui.discover;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.samsung.android.bixby.agent.commonui.CommonUiIds;
import com.samsung.android.bixby.agent.commonui.conversationlogo.ClippingLayout;

public class IconLottieBindingImpl extends IconLottieBinding {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings is true until executeBindings first runs.
     */
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(CommonUiIds.lottie_container, 1);
        viewsWithIds.put(CommonUiIds.processingLottieView, 2);
        viewsWithIds.put(CommonUiIds.defaultLottieView, 3);
        viewsWithIds.put(CommonUiIds.highLottieView, 4);
        viewsWithIds.put(CommonUiIds.translation_bg, 5);
        viewsWithIds.put(CommonUiIds.translationLottieView, 6);
        viewsWithIds.put(CommonUiIds.hidden_layout, 7);
        viewsWithIds.put(CommonUiIds.logo, 8);
    }

    public IconLottieBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 9 slots are the root plus the eight ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private IconLottieBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Mapping examples: slot 3 (defaultLottieView) becomes defaultLottie, slot 0 becomes
        // rootLayout, and slot 1 (lottie_container) becomes lottieContainer.
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[3],
                (RelativeLayout) bindings[7],
                (LottieAnimationView) bindings[4],
                (LottieAnimationView) bindings[8],
                (ClippingLayout) bindings[1],
                (RelativeLayout) bindings[0],
                (LottieAnimationView) bindings[2],
                (RelativeLayout) bindings[5],
                (LottieAnimationView) bindings[6]);
        // rootLayout is read from the parent field, so this line must run after super has assigned
        // it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass has no expressions, so clearing the flag completes it.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as accepted, and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
