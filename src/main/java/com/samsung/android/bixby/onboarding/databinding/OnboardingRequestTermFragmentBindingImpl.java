/*
 * Builds the terms-request binding in two steps: the view-only constructor has
 * ViewDataBinding.mapBindings collect the inflated views into a 13-slot array, and the array
 * constructor casts each slot and passes it up to the parent's fields. Binding state is one
 * dirty-flag word guarded by synchronized(this): invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports whether it is nonzero, and executeBindings clears it.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.wear.widget.SwipeDismissFrameLayout;

import com.samsung.android.bixby.onboarding.R;

public class OnboardingRequestTermFragmentBindingImpl extends OnboardingRequestTermFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.terms_container, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.mandatory_description, 3);
        sViewsWithIds.put(R.id.optional_terms_description, 4);
        sViewsWithIds.put(R.id.consent_description, 5);
        sViewsWithIds.put(R.id.terms, 6);
        sViewsWithIds.put(R.id.agree_to_all, 7);
        sViewsWithIds.put(R.id.agree_to_all_checkbox, 8);
        sViewsWithIds.put(R.id.agree_to_all_title, 9);
        sViewsWithIds.put(R.id.positive_button, 10);
        sViewsWithIds.put(R.id.negative_button, 11);
        sViewsWithIds.put(R.id.progress_bar, 12);
    }

    /**
     * The size 13 is the twelve ids in sViewsWithIds plus slot 0 for the root.
     */
    public OnboardingRequestTermFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must match the view type in the layout or construction throws ClassCastException;
     * for example slot 10 must be an AppCompatButton because it becomes positiveButton.
     */
    public OnboardingRequestTermFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[7]
                , (AppCompatCheckBox) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (AppCompatButton) bindings[11]
                , (TextView) bindings[4]
                , (AppCompatButton) bindings[10]
                , (ProgressBar) bindings[12]
                , (SwipeDismissFrameLayout) bindings[0]
                , (RecyclerView) bindings[6]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[2]
        );
        this.swipeDismissFrameLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, so the flag ends at 1
        // and a first bind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings first runs, since the flag is 1 after
     * invalidateAll and returns to 0 only in a bind.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable id is accepted, so every call returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
