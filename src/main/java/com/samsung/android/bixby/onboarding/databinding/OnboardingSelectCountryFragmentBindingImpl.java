/*
 * Builds the country-selection binding from an inflated view tree. The view-only constructor lets
 * ViewDataBinding.mapBindings fill a 17-slot array, and the array constructor casts each slot and
 * passes it to the parent in that class's parameter order. The root RelativeLayout from slot 0 is
 * kept here in mboundView0 because the parent has no field for it. A single dirty-flag word,
 * guarded by synchronized(this), tracks whether a bind is pending; the layout declares no
 * variables or observable fields.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.onboarding.R;

public class OnboardingSelectCountryFragmentBindingImpl extends OnboardingSelectCountryFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.country_title, 1);
        sViewsWithIds.put(R.id.country_desc, 2);
        sViewsWithIds.put(R.id.other_container, 3);
        sViewsWithIds.put(R.id.other_country_container, 4);
        sViewsWithIds.put(R.id.other_radio, 5);
        sViewsWithIds.put(R.id.other_country_name, 6);
        sViewsWithIds.put(R.id.other_device_list, 7);
        sViewsWithIds.put(R.id.current_container, 8);
        sViewsWithIds.put(R.id.current_country_container, 9);
        sViewsWithIds.put(R.id.current_radio, 10);
        sViewsWithIds.put(R.id.current_country_name, 11);
        sViewsWithIds.put(R.id.current_device_icon, 12);
        sViewsWithIds.put(R.id.current_device_name, 13);
        sViewsWithIds.put(R.id.country_warning, 14);
        sViewsWithIds.put(R.id.next, 15);
        sViewsWithIds.put(R.id.progress, 16);
    }

    /**
     * 17 is the sixteen mapped ids plus slot 0 for the root.
     */
    public OnboardingSelectCountryFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    /**
     * The 0 passed to the parent means no observable fields are watched, which matches
     * onFieldChange returning false.
     */
    public OnboardingSelectCountryFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[14]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[11]
                , (ImageView) bindings[12]
                , (TextView) bindings[13]
                , (AppCompatRadioButton) bindings[10]
                , (ImageButton) bindings[15]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[6]
                , (RecyclerView) bindings[7]
                , (AppCompatRadioButton) bindings[5]
                , (ProgressBar) bindings[16]
        );
        // The root is cast to RelativeLayout; a different root type in the layout would throw
        // ClassCastException here.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings next runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings write under, so it sees
        // their latest value.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears every pending bit at once; only a value of 0 makes hasPendingBindings return false.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public final RelativeLayout mboundView0;
}
